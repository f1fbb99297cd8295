/*
 * Pairs a paper id with a correct flag; both are set at construction and stay public.
 */
package com.common.base.event.re;

public class EvaluationAnswerEvent {
    public long paperId;
    public boolean correct;

    public EvaluationAnswerEvent(long paperId, boolean correct) {
        this.paperId = paperId;
        this.correct = correct;
    }
}
