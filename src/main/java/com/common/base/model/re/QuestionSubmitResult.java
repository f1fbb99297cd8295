/*
 * Carries the outcome of one answer submission across Android Parcels: writeToParcel writes the
 * seven fields in a fixed order, and the protected Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order. A field added or moved must change
 * both methods together, or every later value is read from the wrong place.
 */
package com.common.base.model.re;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QuestionSubmitResult implements Parcelable {
    public boolean correct;
    public boolean finishedQuestion;
    public List<Integer> rightAnswerNumber;
    public String answerAnalysis;
    public String answeredQuestion;
    public int rightQuestionCount;
    public long paperId;

    public QuestionSubmitResult() {
    }

    protected QuestionSubmitResult(Parcel in) {
        // Booleans travel as one byte each, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        this.correct = in.readByte() != 0;
        this.finishedQuestion = in.readByte() != 0;
        // Reads back the list that writeList stored, loading its elements with Integer's class
        // loader.
        this.rightAnswerNumber = in.readArrayList(Integer.class.getClassLoader());
        this.answerAnalysis = in.readString();
        this.answeredQuestion = in.readString();
        this.rightQuestionCount = in.readInt();
        this.paperId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.correct ? (byte) 1 : (byte) 0);
        dest.writeByte(this.finishedQuestion ? (byte) 1 : (byte) 0);
        dest.writeList(this.rightAnswerNumber);
        dest.writeString(this.answerAnalysis);
        dest.writeString(this.answeredQuestion);
        dest.writeInt(this.rightQuestionCount);
        dest.writeLong(this.paperId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuestionSubmitResult> CREATOR = new Creator<QuestionSubmitResult>() {
        @Override
        public QuestionSubmitResult createFromParcel(Parcel source) {
            return new QuestionSubmitResult(source);
        }

        @Override
        public QuestionSubmitResult[] newArray(int size) {
            return new QuestionSubmitResult[size];
        }
    };
}
