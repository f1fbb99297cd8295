/*
 * Keeps the shown finding names in its own list and rebuilds the flow layout's adapter from that
 * list after every change, so the list alone decides what is displayed. Names arrive through
 * setList or addAbnormalTag and leave through a tap on their tag. getAllList hands out a copy, and
 * the input box is exposed so callers can watch it and search with it.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.model.cases.AbnormalStandardBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Abnormal-finding tags of a check report above the input that searches for more. Tapping a tag
 * removes it; a name is held once.
 */
public class CaseTagViewV4 extends LinearLayout {

    private final List<String> tags = new ArrayList<>();
    private final TagFlowLayout tagLayout;
    private final EditText symptomInput;
    private String gender;
    private String age;
    private String department;

    public CaseTagViewV4(Context context) {
        this(context, null);
    }

    public CaseTagViewV4(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tagLayout = new TagFlowLayout(context, null);
        addView(tagLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        symptomInput = new EditText(context);
        symptomInput.setSingleLine(true);
        addView(symptomInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A tap removes the tapped tag at once. removeTag returns true, so the flow layout treats
        // the click as handled.
        tagLayout.setOnTagClickListener((view, position, parent) -> removeTag(position));
        refresh();
    }

    public EditText getSymptomInput() {
        return symptomInput;
    }

    public void setTextWatch(TextWatcher watcher) {
        symptomInput.addTextChangedListener(watcher);
    }

    /**
     * Copies the entries instead of keeping the caller's list, so later changes to that list do
     * not reach this view. A null list clears all tags, and duplicates in the given list are kept
     * as given.
     */
    public void setList(List<String> list) {
        tags.clear();
        if (list != null) {
            tags.addAll(list);
        }
        refresh();
    }

    public List<String> getAllList() {
        return new ArrayList<>(tags);
    }

    /**
     * Adds the finding's name and clears the input. Returns false, adding nothing, for a finding
     * without a name or one already shown.
     */
    public boolean addAbnormalTag(AbnormalStandardBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.name) || tags.contains(bean.name)) {
            return false;
        }
        tags.add(bean.name);
        // Clearing the input only after a successful add leaves it ready for the next search.
        symptomInput.setText("");
        refresh();
        return true;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPatientInfo(String age, String gender, String department) {
        this.age = age;
        this.gender = gender;
        this.department = department;
    }

    private boolean removeTag(int position) {
        // A stale position at or past the end is ignored instead of throwing.
        if (position < tags.size()) {
            tags.remove(position);
            refresh();
        }
        return true;
    }

    private void refresh() {
        // A new adapter on every refresh makes the flow layout rebuild all tag views. The adapter
        // wraps the live list, so the list should change only together with another refresh.
        tagLayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView view = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.common_item_widget_tag, parent, false);
                view.setText(tag);
                return view;
            }
        });
    }
}
