/*
 * Edits the products a case has used as tags on AnimationTagView, following the symptom view's
 * flow but without any network calls. Suggestions come only from setContent, minus tags already
 * chosen, with an 'other product' tag appended last. Opening the input row and pressing Done adds
 * a custom product. Tags whose showCategory is 3 are drawn disabled and ignore clicks. Removals
 * and clearTags are reported to contentChangeListener.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.app.SessionStore;
import com.common.base.model.cases.CaseTag;
import com.common.base.util.TextViewUtils;
import com.lorvario.dcloudnx.healthRecord.R;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CaseClinicalUsedProductView extends AnimationTagView<CaseTag> {
    /**
     * Both exist only after onHiddenTagRemoved has inflated the input row; addCustomProduct and
     * hideSearchList rely on them.
     */
    private EditText addTagEditText;
    private RecyclerView searchRecyclerView;

    public CaseClinicalUsedProductView(Context context) {
        this(context, null);
    }

    public CaseClinicalUsedProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalUsedProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Moving a tag triggers no follow-up here.
     */
    @Override
    protected void onTagMoved() {

    }

    /**
     * A selected tag gets the edit layout with only cancel and remove buttons, so no detail is
     * edited. Any other tag gets a chip with its value, and that chip is disabled when
     * showCategory is 3.
     */
    @Override
    protected View createTagView(final int position, final CaseTag tag) {
        View selectedView;
        int paddingDp5 = DensityUtil.dip2px(getContext(), 5);
        if (tag.isSelected) {
            selectedView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_edit_past_history_view, null);
            TopViewHolder holder = new TopViewHolder(selectedView);
            TextViewUtils.setTextOrEmpty(holder.tvTag, tag.value);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(paddingDp5, paddingDp5, paddingDp5, paddingDp5);
            selectedView.setLayoutParams(layoutParams);
            holder.tvCancel.setOnClickListener(v -> cancelEditTag(tag, v));
            holder.ivRemove.setOnClickListener(v -> removeTag(position, tag, v));
        } else {
            selectedView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView textView = selectedView.findViewById(R.id.tv_symptom_tag_content);
            textView.setBackground(getResources().getDrawable(R.drawable.case_bg_shape_radius_e1f5f5));
            TextViewUtils.setTextOrEmpty(textView, tag.value);

            //是否置灰（禁止点击修改）
            if (3 == tag.showCategory) {
                selectedView.setEnabled(false);
            }
        }
        return selectedView;
    }

    private void cancelEditTag(CaseTag caseTag, View view) {
        caseTag.isSelected = false;
        refreshEditGroup();
    }

    /**
     * Removes by the index captured when the view was built, then passes that tag and index to
     * contentChangeListener.
     */
    private void removeTag(int pos, CaseTag tag, View view) {
        editContent.remove(pos);
        refreshEditGroup();
        if (contentChangeListener != null) {
            contentChangeListener.changeContent(tag, pos);
        }
    }

    @Override
    protected void bindTagView(TextView tagName, CaseTag value) {
        TextViewUtils.setTextOrEmpty(tagName, value.value);
    }

    /**
     * Inflates and wires the input row, with the product hint, only while llBottom is empty, so
     * listeners attach once. Each call refocuses the field and shows the keyboard.
     */
    @Override
    protected void onHiddenTagRemoved() {
        if (holder.llBottom.getChildCount() == 0) {
            View searchView = LayoutInflater.from(getContext()).inflate(R.layout.case_edit_text_and_recycleview, null);
            addTagEditText = searchView.findViewById(R.id.et_add_tag);
            addTagEditText.setHint(R.string.case_input_used_product);
            searchRecyclerView = searchView.findViewById(R.id.rv_symptom_search);
            setupInputListeners(addTagEditText);
            holder.llBottom.addView(searchView);
        }
        addTagEditText.requestFocus();
        KeyboardUtils.showSoftInput(addTagEditText, getContext());
        holder.llBottom.setVisibility(VISIBLE);
    }

    /**
     * Appends the 'other product' tag, sets showAll to false and hides the input row.
     */
    private void addOtherProduct() {
        showAll = false;
        showContent.add(new CaseTag(getContext().getString(R.string.case_other_product_name), false));
        showAdapter.notifyDataChanged();
        holder.llBottom.setVisibility(GONE);
    }

    private void hideSearchList() {
        searchRecyclerView.setVisibility(GONE);
    }

    /**
     * Done adds the trimmed text and closes the row even when the add is rejected. The keyboard
     * watcher acts only while this field has focus: when the keyboard hides, it clears the text
     * and closes the row. Losing focus hides the hit list.
     */
    private void setupInputListeners(EditText input) {
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    String keyword = input.getText().toString().trim();
                    addCustomProduct(keyword);
                    addOtherProduct();
                    if (keyBoardListener != null) {
                        keyBoardListener.onVisibility(false, input);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        new KeyboardUtils.KeyboardStateWatcher().bindView(this).setListener(new KeyboardUtils.OnKeyboardStateListener() {
            @Override
            public void onKeyboardStateChanged(boolean show) {
                if (input.isFocused()) {
                    if (show) {
                        input.requestFocus();
                    } else {
                        input.clearFocus();
                        input.setText("");
                        addOtherProduct();
                    }
                    if (keyBoardListener != null) {
                        keyBoardListener.onVisibility(show, input);
                    }
                }
            }
        });
        input.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Text changes start no search in this view.
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            hideSearchList();
        }
    }

    /**
     * Removes from targets, in place, each element equal by CaseTag.equals to a chosen tag;
     * List.remove drops one match per chosen tag.
     */
    private void toInspectionItems(List<CaseTag> targets) {
        if (ListUtils.isEmpty(targets)) {
            return;
        }
        for (CaseTag tag : editContent) {
            if (tag != null && targets.contains(tag)) {
                targets.remove(tag);
            }
        }
    }

    /**
     * The given list has chosen tags removed in place before it is shown; a null or empty list
     * leaves only the 'other product' tag.
     */
    public void setContent(List<CaseTag> symptoms) {
        if (ListUtils.isEmpty(symptoms)) {
            setDefaultTags(new ArrayList<>());
        } else {
            toInspectionItems(symptoms);
            setDefaultTags(symptoms);
        }
    }

    /**
     * Replaces showContent, drops chosen tags again and puts the 'other product' tag last.
     */
    private void setDefaultTags(List<CaseTag> suggestions) {
        showContent.clear();
        showContent.addAll(suggestions);
        toInspectionItems(showContent);
        showContent.add(new CaseTag(getResources().getString(R.string.case_other_product_name), false));
        showAdapter.notifyDataChanged();
    }

    /**
     * 新增自定义产品
     */
    public boolean addCustomProduct(String value) {
        // Rejects empty text and exact duplicates of a chosen value with a toast. Otherwise it
        // appends the product, redraws, clears the field and hides the keyboard, which needs
        // addTagEditText from onHiddenTagRemoved.
        if (TextUtils.isEmpty(value)) {
            ToastUtils.showToast(SessionStore.getInstance().getString(R.string.health_record_please_input_content));
            return false;
        }
        for (CaseTag action : editContent) {
            if (null != action && TextUtils.equals(action.value, value)) {
                ToastUtils.showToast(getContext().getString(R.string.case_repeat_product_name));
                return false;
            }
        }
        CaseTag action = new CaseTag();
        action.value = value;
        action.isSelected = false;
        editContent.add(editContent.size(), action);
        refreshEditGroup();
        addTagEditText.setText("");
        addTagEditText.clearFocus();
        KeyboardUtils.hideSoftInput(addTagEditText, getContext());
        return true;
    }


    /**
     * Each call inflates and adds another alert view to llMid.
     */
    public void showMidAlert() {
        View midAlertView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_mid_alert, null);
        holder.llMid.addView(midAlertView);
        holder.llMid.setVisibility(VISIBLE);
    }

    @Override
    protected void onTagClicked(final CaseTag caseTag, final int pos) {
        //是否置灰（禁止点击修改）
        if (3 == caseTag.showCategory) {
            return;
        }

        // The selected flag makes createTagView show the edit layout on refresh.
        caseTag.isSelected = true;
        refreshEditGroup();
    }

    /**
     * 清空所有产品tag
     */
    public void clearTags() {
        // Reports a null tag and index 0, whereas removeTag passes the removed tag and its index.
        editContent.clear();
        refreshEditGroup();
        if (contentChangeListener != null) {
            contentChangeListener.changeContent(null, 0);
        }
    }

    /**
     * Views of the selected-tag edit layout, filled by ButterKnife.bind through the matching
     * _ViewBinding class.
     */
    static class TopViewHolder {
        @BindView(R.id.iv_remove)
        ImageView ivRemove;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;

        TopViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
