/*
 * Lets the user pick abnormal standards. Candidate entries sit in the inherited showContent list
 * and chosen ones in editContent. createTagView draws an entry as an editing card while it is
 * flagged selected, and as a one-line summary otherwise. Candidates come from countMatches,
 * refreshList or the related-standards request; these build lists from server data and/or the
 * local indicators of HealthTableDataManager and end them with an 'other standard' entry. A search
 * box and a check-report row sit under the tags, and a picked search result goes through
 * addAbnormal. Requests read the patient fields and symptom tags stored by setPatientInfo and
 * countMatches.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.app.SessionStore;
import com.common.base.model.cases.AbnormalBody;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.CaseTag;
import com.common.base.net.RetrofitManager;
import com.common.base.util.DownloadUtils;
import com.common.base.util.SpannableUtil;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.util.popup.GroupSelectPopup;
import com.common.base.util.support.InspectionChecker;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.view.adapter.InspectionElementSearchAdapter;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtable.HealthTableDataManager;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 按标准添加异常——异常选择view
 */
public class CaseClinicalAbnormalView extends AnimationTagView<AbnormalStandardBean> {

    /**
     * Backing list handed to InspectionElementSearchAdapter at construction. onSearchItemClick
     * indexes into it by the clicked position, and it is cleared once a result is added.
     */
    private List<AbnormalStandardBean> searchResults = new ArrayList<>();

    /**
     * Stored by countMatches. Their value strings become symptomNames in every related-standards
     * request, and null just sends an empty list.
     */
    private List<CaseTag> symptomTags;

    private InspectionElementSearchAdapter searchAdapter;
    private EditText searchEditText;
    private RecyclerView searchRecycler;
    private View searchLayout;
    private ImageView midIcon;
    private TextView midTitle;
    private View midView;
    /**
     * Patient fields set by setPatientInfo. The related-standards request sends all four; keyword
     * searches send only age, ageUnit and gender.
     */
    private String userId;
    private String gender;
    private int age;
    private String ageUnit;

    /**
     * Incremented for each search request sent, and a response is applied only if no newer request
     * went out after it. Example: typing 'a' then 'ab' sends sequences 1 and 2, so a late reply
     * for 1 is ignored because the counter is already 2.
     */
    private int searchSequence = 0;
    /**
     * Keyword of the last request sent, so an unchanged keyword does not query again. It is reset
     * to null when the box is emptied.
     */
    private String searchKeyword;

    /**
     * Constraint type, compared ignoring case, that gets the popup choice card; any other type
     * gets the free-input card.
     */
    private String choiceType = "CHOICE";
    /**
     * Label currently picked in a choice card. It is one field shared by all choice cards, written
     * when a card is built or a popup option is chosen, and passed to the popup, which shows the
     * 'please select' text when it is empty.
     */
    private String selectedValue ="";
    /**
     * One request body, reused and overwritten on every requestAbnormalStandards call.
     */
    private AbnormalBody abnormalBody = new AbnormalBody();

    public CaseClinicalAbnormalView(Context context) {
        this(context, null);
    }

    public CaseClinicalAbnormalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaseClinicalAbnormalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initSearchViews runs before initMidView, so the search layout comes before the
        // check-report row in holder.llBottom.
        notifyEditOnEnd = true;
        //创建输入框/搜索框view
        initSearchViews();
        //创建查看检查报告view
        initMidView();
    }

    /**
     * A selected entry of the CHOICE constraint type gets a card with a popup picker, any other
     * selected entry gets a typed-value card, and an unselected entry gets a read-only 'name:
     * value' tag. Each card commits through Sure, which clears the selected flag; from then on
     * this method builds the read-only tag for that entry. position is captured here and later
     * passed to editContent.remove and to contentChangeListener.
     */
    @Override
    protected View createTagView(final int position, final AbnormalStandardBean entity) {
        View itemView = null;
        // 5dp converted to pixels, used as the margin on all four sides of either card.
        int margin5 = DensityUtil.dip2px(getContext(), 5);
        if (entity.isSelected()) {
            // 选中状态 需要根据不同的类型添加不同的view
            if (choiceType.equalsIgnoreCase(entity.getConstraintType())) {
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_tag_abnormal_standard, null);
                final ChoiceViewHolder choiceViewHolder = new ChoiceViewHolder(itemView);
                ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin5, margin5, margin5, margin5);
                itemView.setLayoutParams(lp);

                TextViewUtils.setTextOrEmpty(choiceViewHolder.tvContentTagStandard, entity.name);
                // The remove icon drops the entry from editContent at the captured position, so
                // that index must still match the entry when it is clicked.
                choiceViewHolder.ivRemove.setOnClickListener(v -> removeSelected(position, entity, v));
                choiceViewHolder.tvCancel.setOnClickListener(v -> onCancelChoice(entity, v));
                // Three views of the same options. kvDatas lists the labels in order for the
                // popup, childValue maps a label to its stored value for Sure, and disPlay maps a
                // stored value back to its label for the current text. Example: an option labelled
                // 'High' with value 'H' on an entity whose value is 'H' shows 'High'. With
                // duplicate labels, the last option's value wins in childValue.
                List<AbnormalStandardBean.ConstraintValueItemsBean> constraintValueItems = entity.getConstraintValueItems();
                List<String> kvDatas = new ArrayList<>();
                HashMap<String, String> disPlay = new HashMap<>();
                HashMap<String, String> childValue = new HashMap<>();
                if (constraintValueItems != null) {
                    for (AbnormalStandardBean.ConstraintValueItemsBean bean : constraintValueItems) {
                        kvDatas.add(bean.getLabel());
                        childValue.put(bean.getLabel(), bean.getValue());
                    }

                    for (AbnormalStandardBean.ConstraintValueItemsBean bean : constraintValueItems) {
                        disPlay.put(bean.getValue(), bean.getLabel());
                    }

                }

                // Null when the entity's value matches no option value, including when there are
                // no options. In that case Sure and Cancel start disabled and greyed, and picking
                // an option later re-enables only Sure.
                selectedValue = disPlay.get(entity.getValue());
                if (!StringFormatUtils.isEmptyOrNull(selectedValue)) {
                    TextViewUtils.setTextOrEmpty(choiceViewHolder.tvStandardValue, selectedValue);
                } else {
                    choiceViewHolder.tvSure.setEnabled(false);
                    choiceViewHolder.tvCancel.setEnabled(false);
                    choiceViewHolder.tvCancel.setTextColor(getResources().getColor(R.color.common_ccc));
                    choiceViewHolder.tvSure.setTextColor(getResources().getColor(R.color.common_ccc));
                }
                // With no options the value row gets no click listener; Sure and Cancel are then
                // also disabled, so only the remove icon does anything.
                if (kvDatas.size() > 0) {
                    choiceViewHolder.clSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The popup receives the labels and the value TextView, and the
                            // callback's value is cast to String before it is stored in
                            // selectedValue.
                            GroupSelectPopup.showGroupPopupPlain(CaseClinicalAbnormalView.this.getContext(), TextUtils.isEmpty(selectedValue) ? getContext().getString(R.string.common_please_select) : selectedValue, kvDatas, choiceViewHolder.tvStandardValue, new ValueCallback2() {
                                @Override
                                public void call(Object value) {
                                    onSelected((String) value);
                                }

                                public void onSelected(String value) {
                                    selectedValue = value;
                                    TextViewUtils.setTextOrEmpty(choiceViewHolder.tvStandardValue, value);
                                    choiceViewHolder.tvSure.setEnabled(true);
                                    choiceViewHolder.tvSure.setTextColor(getResources().getColor(R.color.common_109c9a));
                                }
                            });
                        }
                    });
                }
                // childValue is captured so that Sure can turn the displayed label back into the
                // value to store.
                choiceViewHolder.tvSure.setOnClickListener(v -> onChoiceSure(choiceViewHolder, entity, childValue, position, v));

            } else {
                // Free-input card, used for every selected entry whose constraint type is not
                // CHOICE, including a null type.
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_tag_abnormal_standard_input, null);
                final InputViewHolder inputViewHolder = new InputViewHolder(itemView);
                ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin5, margin5, margin5, margin5);
                itemView.setLayoutParams(lp);

                // Unlike the remove icon on the choice card, this one calls onRemoveAt, which
                // re-requests and redraws but does not call contentChangeListener.
                inputViewHolder.ivRemove.setOnClickListener(v -> onRemoveAt(position, v));
                inputViewHolder.tvCancel.setOnClickListener(v -> onCancelInput(entity, v));
                // 补充信息
                TextViewUtils.setTextOrEmpty(inputViewHolder.tvContentTagStandard, entity.name);
                // The keyboard type follows entity.getType(): INTEGER allows signed whole numbers,
                // FLOAT also allows a decimal point, and any other type keeps the layout's input
                // type.
                if (TextUtils.equals("INTEGER", entity.getType())) {
                    inputViewHolder.etStandardValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                } else if (TextUtils.equals("FLOAT", entity.getType())) {
                    inputViewHolder.etStandardValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }

                // An existing value is prefilled before the watcher is attached, so prefilling
                // does not run the watcher. With no value, Sure and Cancel start disabled and
                // greyed, and the watcher re-enables only Sure.
                if (!TextUtils.isEmpty(entity.getValue())) {
                    TextViewUtils.setTextOrEmpty(inputViewHolder.etStandardValue, entity.getValue());
                } else {
                    inputViewHolder.tvSure.setEnabled(false);
                    inputViewHolder.tvCancel.setEnabled(false);
                    inputViewHolder.tvCancel.setTextColor(getResources().getColor(R.color.common_ccc));
                    inputViewHolder.tvSure.setTextColor(getResources().getColor(R.color.common_ccc));
                }
                inputViewHolder.etStandardValue.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Only Sure stores the typed value in the entity, so Cancel keeps the
                        // earlier one.
                        if (!TextUtils.isEmpty(s)) {
                            inputViewHolder.tvSure.setEnabled(true);
                            inputViewHolder.tvSure.setTextColor(getResources().getColor(R.color.common_109c9a));
                        } else {
                            inputViewHolder.tvSure.setEnabled(false);
                            inputViewHolder.tvSure.setTextColor(getResources().getColor(R.color.common_ccc));
                        }

                    }
                });
                // Unit label shown after the field; an entity without a unit shows empty text.
                String label = "";
                if (entity.unit != null) {
                    label = entity.unit.getLabel();
                }
                TextViewUtils.setTextOrEmpty(inputViewHolder.tvUnit, label);

                inputViewHolder.tvSure.setOnClickListener(v -> onInputSure(inputViewHolder, entity, position, v));


            }
        } else {
            // Unselected entry: a single TextView whose name part keeps its own colour and whose
            // remaining text, from name.length() to the end, gets common_text_black_666 through
            // SpannableUtil.colorRange.
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView textView = (TextView) itemView.findViewById(R.id.tv_symptom_tag_content);
            textView.setBackground(getResources().getDrawable(R.drawable.case_bg_shape_radius_e1f5f5));

            StringBuilder sb = new StringBuilder();
            sb.append(entity.name);
            SpannableString spannableString = null;

            // Compares value with normalValue. In the TEXT branch, result 3 adds an up arrow and
            // result 4 a down arrow; other results add no arrow.
            int abnormalResult = InspectionChecker.checkResult(entity.normalValue, entity.type, entity.value);

            // TEXT widget with value type code 16: the text becomes 'name: value unit ' and its
            // trailing space is replaced by the arrow image. Example: name 'ALT', value '50' and
            // unit 'U/L' give 'ALT: 50 U/L ' (12 chars), coloured from index 3 to 12, with the
            // arrow spanning index 11 to 12.
            if (entity.uiMetaData != null && TextUtils.equals(entity.uiMetaData.widget, "TEXT") &&
                    InspectionChecker.getValueType(entity.type) == 16) {
                String unit = "";
                if (entity.unit != null) {
                    unit = entity.unit.getLabel();
                }
                sb.append(": ").append(entity.value).append(" ").append(unit).append(" ");
                spannableString = SpannableUtil.colorRange(getContext(), sb, entity.name.length(), sb.length(), R.color.common_text_black_666);
                if (abnormalResult == 3) {
                    Drawable arrow_up = getResources().getDrawable(R.drawable.doctor_show_up_arrow);
                    // The drawable is 10dp wide and 12dp tall, offset 10dp from the left edge of
                    // the span.
                    arrow_up.setBounds(DensityUtil.dip2px(getContext(), 10), 0,
                            DensityUtil.dip2px(getContext(), 20), DensityUtil.dip2px(getContext(), 12));
                    spannableString.setSpan(new ImageSpan(arrow_up, ImageSpan.ALIGN_BASELINE), spannableString.length() - 1,
                            spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (abnormalResult == 4) {
                    Drawable arrow_up = getResources().getDrawable(R.drawable.doctor_show_down_arrow);
                    arrow_up.setBounds(DensityUtil.dip2px(getContext(), 10), 0,
                            DensityUtil.dip2px(getContext(), 20), DensityUtil.dip2px(getContext(), 12));
                    spannableString.setSpan(new ImageSpan(arrow_up, ImageSpan.ALIGN_BASELINE), spannableString.length() - 1,
                            spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } else if (entity.uiMetaData != null && InspectionChecker.getValueType(entity.type) == 17) {
                // Value type code 17, which requires uiMetaData but accepts any widget: shows the
                // stored label, such as the one Sure saved from a choice card, and falls back to
                // the raw value.
                sb.append(": ");
                if (!StringFormatUtils.isEmptyOrNull(entity.label)) {
                    sb.append(entity.label);
                } else {
                    sb.append(entity.value);
                }
                spannableString = SpannableUtil.colorRange(getContext(), sb, entity.name.length(), sb.length(), R.color.common_text_black_666);


            } else {
                // Every other entry shows 'name: value'; a null value prints as 'null' through
                // StringBuilder.append.
                sb.append(": ").
                        append(entity.value);
                spannableString = SpannableUtil.colorRange(getContext(), sb, entity.name.length(), sb.length(), R.color.common_text_black_666);
            }
            textView.setText(spannableString);

        }


        return itemView;
    }

    /**
     * View references of a choice card, filled by ButterKnife.bind. They are package-private so
     * the binding class can assign them.
     */
    static class ChoiceViewHolder {
        @BindView(R2.id.iv_remove)
        ImageView ivRemove;
        @BindView(R2.id.tv_content_tag_standard)
        TextView tvContentTagStandard;
        @BindView(R2.id.tv_standard_value)
        TextView tvStandardValue;
        @BindView(R2.id.cl_select)
        ConstraintLayout clSelect;
        @BindView(R2.id.tv_cancel)
        TextView tvCancel;
        @BindView(R2.id.tv_sure)
        TextView tvSure;
        @BindView(R2.id.ll_content_add)
        LinearLayout llContentAdd;

        ChoiceViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same pattern for the free-input card, which adds the value EditText and the unit label.
     */
    static class InputViewHolder {
        @BindView(R2.id.iv_remove)
        ImageView ivRemove;
        @BindView(R2.id.tv_content_tag_standard)
        TextView tvContentTagStandard;
        @BindView(R2.id.et_standard_value)
        EditText etStandardValue;
        @BindView(R2.id.tv_unit)
        TextView tvUnit;
        @BindView(R2.id.tv_cancel)
        TextView tvCancel;
        @BindView(R2.id.tv_sure)
        TextView tvSure;
        @BindView(R2.id.ll_content_add)
        LinearLayout llContentAdd;
        @BindView(R2.id.cl_select)
        ConstraintLayout clSelect;

        InputViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Removes the entry at the captured index, re-requests related standards for the reduced
     * selection, redraws, and then reports the removed bean with its old position.
     */
    private void removeSelected(int position, AbnormalStandardBean bean, View view) {
        editContent.remove(position);
        requestAbnormalStandards();


        refreshEditGroup();
        if (null != contentChangeListener) {
            contentChangeListener.changeContent(bean, position);
        }
    }

    /**
     * Only clears the selected flag; value and label stay as they were, so the entry returns to
     * its summary tag, and no listener is told.
     */
    private void onCancelChoice(AbnormalStandardBean entity, View view) {
        entity.setSelected(false);
        refreshEditGroup();
    }

    /**
     * Stores both the option value, looked up through childValue, and its label, which the summary
     * tag shows in the type-17 branch. Sure is only enabled once a label is showing; a label
     * missing from childValue would store null.
     */
    private void onChoiceSure(ChoiceViewHolder choiceViewHolder, AbnormalStandardBean entity, HashMap<String, String> childValue, int position, View view) {
        String label = choiceViewHolder.tvStandardValue.getText().toString().trim();
        String data = childValue.get(label);
        entity.setValue(data);
        entity.label = label;

        entity.setSelected(false);

        refreshEditGroup();
        if (null != contentChangeListener) {
            contentChangeListener.changeContent(entity, position);
        }
    }

    /**
     * Same as removeSelected, but without calling contentChangeListener.
     */
    private void onRemoveAt(int position, View view) {
        editContent.remove(position);
        requestAbnormalStandards();
        refreshEditGroup();
    }

    private void onCancelInput(AbnormalStandardBean entity, View view) {
        entity.setSelected(false);
        refreshEditGroup();
    }

    /**
     * Stores the trimmed text, so surrounding spaces are dropped, then collapses the card and
     * reports the entry with its position.
     */
    private void onInputSure(InputViewHolder inputViewHolder, AbnormalStandardBean entity, int position, View view) {
        //获取输入内容
        String data = inputViewHolder.etStandardValue.getText().toString().trim();
        entity.setValue(data);
        entity.setSelected(false);
        refreshEditGroup();
        if (null != contentChangeListener) {
            contentChangeListener.changeContent(entity, position);
        }
    }

    /**
     * Tags bound through this hook show only the entry name.
     */
    @Override
    protected void bindTagView(TextView tv, AbnormalStandardBean o) {
        TextViewUtils.setTextOrEmpty(tv, o.name);
    }

    /**
     * Opens the search box: it takes focus and shows the keyboard first, and then the layout is
     * made visible.
     */
    @Override
    protected void onHiddenTagRemoved() {
        searchEditText.requestFocus();
        KeyboardUtils.showKeyboard(searchEditText, getContext());
        searchLayout.setVisibility(VISIBLE);
    }

    /**
     * 初始化搜索部分的需要用到的view
     */
    private void initSearchViews() {
        //初始化view
        searchLayout = LayoutInflater.from(getContext()).inflate(R.layout.case_edit_text_and_recycleview, null);
        searchEditText = searchLayout.findViewById(R.id.et_add_tag);
        searchEditText.setHint(getResources().getString(R.string.case_input_other_abnormal));
        searchRecycler = searchLayout.findViewById(R.id.rv_symptom_search);

        setupSearchEditText(searchEditText);

        initSearchAdapter();
        // The search layout starts hidden, and onHiddenTagRemoved makes it visible.
        holder.llBottom.addView(searchLayout);
        searchLayout.setVisibility(GONE);
    }

    private void initSearchAdapter() {
        searchAdapter = new InspectionElementSearchAdapter(getContext(), searchResults);
        // Item clicks are routed to onSearchItemClick with the adapter position.
        RecyclerViewHelper.create().attachVertical(getContext(), searchRecycler, searchAdapter)
                .setOnItemClickListener((position, view) -> onSearchItemClick(position, view));

    }

    /**
     * The size check ignores a click past the end of searchResults. If addAbnormal rejects a
     * duplicate, the results stay open. On success they are cleared, the list is hidden, and
     * addOtherOption restores the 'other standard' entry and hides the search box.
     */
    private void onSearchItemClick(int position, View view) {
        if (searchResults.size() > position) {
            AbnormalStandardBean standardBean = searchResults.get(position);
            if (addAbnormal(standardBean)) {
                searchResults.clear();
                searchAdapter.updateData(0, 0, null);
                searchAdapter.notifyDataSetChanged();
                hideSearchResults();
                addOtherOption();
            }
        }
    }

    /**
     * After tags are reordered, related standards are requested again and listeners get a null
     * bean with position 0, the same signal clearAll sends.
     */
    @Override
    protected void onTagMoved() {
        //关联异常实时更新变化
        requestAbnormalStandards();
        if (null != contentChangeListener) {
            contentChangeListener.changeContent(null, 0);
        }
    }


    /**
     * Appends the 'other standard' entry to showContent, sets the inherited showAll flag to false
     * and hides the search layout.
     */
    private void addOtherOption() {
        showAll = false;
        showContent.add(new AbnormalStandardBean(getResources().getString(R.string.case_other_standard)));
        showAdapter.notifyDataChanged();
        searchLayout.setVisibility(GONE);
    }

    private void hideSearchResults() {
        searchRecycler.setVisibility(GONE);
    }

    /**
     * Wires three inputs. The IME Done key only reports the keyboard as hidden to keyBoardListener
     * and returns true to consume the action. The keyboard watcher resets the box when the
     * keyboard closes. Every text change triggers searchAbnormal with the trimmed text.
     */
    private void setupSearchEditText(final EditText editText) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (keyBoardListener != null) {
                        keyBoardListener.onVisibility(false, editText);
                    }
                    handled = true;
                }
                return handled;
            }
        });


        //监听键盘关闭和打开的情况
        new KeyboardUtils.KeyboardStateWatcher().bind(this).setOnKeyboardStateListener(new KeyboardUtils.OnKeyboardStateListener() {
            @Override
            public void onKeyboardStateChanged(boolean keyboardExist) {
                // Reacts only while this box has focus. When the keyboard closes, clearing the
                // text runs afterTextChanged, which resets the search through searchAbnormal with
                // an empty keyword, and addOtherOption hides the search layout.
                if (editText.isFocused()) {
                    if (keyboardExist) {
                        editText.requestFocus();
                    } else {
                        editText.clearFocus();
                        editText.setText("");
                        addOtherOption();
                    }
                    if (null != keyBoardListener) {
                        keyBoardListener.onVisibility(keyboardExist, editText);
                    }
                }
            }
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                searchAbnormal(keyword);
            }
        });
    }

    /**
     * Losing focus only hides the results list; the search layout and the typed text stay.
     */
    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            hideSearchResults();
        }
    }

    /**
     * 请求关联异常标准
     */
    private void requestAbnormalStandards() {
        //获取selected的inspection element factor codes 拼成list 调用现有关联异常标准接口
        List<String> inspectionElementFactorCodes = new ArrayList<>();
        // Codes of the chosen entries, in editContent order; an empty selection still sends a
        // request.
        for (AbnormalStandardBean bean : editContent) {
            inspectionElementFactorCodes.add(bean.code);
        }
        //获取关联症状 调用现有关联异常标准接口

        List<String> symptomNames = new ArrayList<>();
        if (!ListUtils.isEmpty(symptomTags)) {
            for (CaseTag tag : symptomTags) {
                symptomNames.add(tag.value);
            }
        }

        // Age is sent as a string, so 35 becomes "35". Before setPatientInfo runs, these fields
        // are null and age is 0.
        abnormalBody.setUserId(userId);
        abnormalBody.setAge("" + age);
        abnormalBody.setAgeUnit(ageUnit);
        abnormalBody.setGender(gender);
        abnormalBody.setInspectionElementFactorCodes(inspectionElementFactorCodes);
        abnormalBody.setSymptomNames(symptomNames);


        // Entries already chosen are removed from the server's list first, and then
        // toInspectionItems rebuilds showContent from it.
        DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().getRelatedAbnormalStandards(abnormalBody), new ValueCallback2<List<AbnormalStandardBean>>() {
            @Override
            public void call(List<AbnormalStandardBean> data) {
                onResult(data);
            }

            public void onResult(List<AbnormalStandardBean> result) {

                excludeSelectedEntries(result);
                //更新列表
                toInspectionItems(result);
            }
        });
    }

    /**
     * 将webresult merge 一下
     */
    private void toInspectionItems(List<AbnormalStandardBean> inspectionData) {
        // mergeStandards returns a copy of inspectionData taken before merging, so local
        // indicators appear only when inspectionData is empty or null, in which case the copy is
        // the local list. Example: server [A, B] with local [B, C] shows A, B and the 'other
        // standard' entry, while C is appended only to the caller's list.
        showContent.clear();
        List<AbnormalStandardBean> list = HealthTableDataManager.getInstance().getExceptionIndicators();
        list = mergeStandards(inspectionData, list);

        excludeSelectedItems(list);

        showContent.addAll(list);
        showContent.add(new AbnormalStandardBean(getResources().getString(R.string.case_other_standard)));
        showAdapter.notifyDataChanged();
    }

    /**
     * With empty showContent, the list is built from the local indicators alone. Otherwise the
     * local indicators are merged into a copy of the shown list, and showContent is rebuilt only
     * if that copy grew. Example: 3 shown entries plus 1 new local entry gives 4 > 3, so
     * showContent is rebuilt from those 4.
     */
    public void refreshList() {
        //数据为null时重新刷
        if (ListUtils.isEmpty(showContent)) {
            List<AbnormalStandardBean> list = HealthTableDataManager.getInstance().getExceptionIndicators();
            toInspectionItems(list);
        } else {
            List<AbnormalStandardBean> list = HealthTableDataManager.getInstance().getExceptionIndicators();
            List<AbnormalStandardBean> shown = new ArrayList<>(getShowContent());
            mergeStandards(shown, list);
            if (shown.size() > getShowContent().size()) {
                toInspectionItems(shown);
            }
        }

    }


    /**
     * For each chosen entry, removes one equal element from list using equals. An empty or null
     * list is left untouched.
     */
    private void excludeSelectedItems(List<AbnormalStandardBean> list) {
        if (ListUtils.isEmpty(list)) {
            return;
        }
        for (AbnormalStandardBean bean : editContent) {
            if (bean != null && list.contains(bean)) {
                list.remove(bean);
            }
        }
    }


    //服务器返回的数据需要过滤掉已经选择的数据
    private void excludeSelectedEntries(List<AbnormalStandardBean> serverGennerResultList) {
        // Returns at once on empty or null input; otherwise, for each chosen entry, removes one
        // equal element, like excludeSelectedItems.
        if (ListUtils.isEmpty(serverGennerResultList)) {
            return;
        }
        for (AbnormalStandardBean bean : editContent) {
            if (bean != null && serverGennerResultList.contains(bean)) {
                serverGennerResultList.remove(bean);
            }
        }
    }


    /**
     * 根据症状统计节点返回的异常数据以及本地的异常标准数据，合并展示
     */

    public void countMatches(List<AbnormalStandardBean> hotItemsList, List<CaseTag> tags) {

        // When hotItemsList has entries, local indicators missing from it are appended to that
        // same list, chosen entries are removed and the 'other standard' entry is added, so the
        // caller's list is changed and then passed to setDownData. Otherwise a new list of the
        // local indicators plus the 'other standard' entry is used, and chosen entries are not
        // removed. The tags are stored afterwards for later requests.
        List<AbnormalStandardBean> localList = HealthTableDataManager.getInstance().getExceptionIndicators();
        if (!ListUtils.isEmpty(hotItemsList)) {

            mergeStandards(hotItemsList, localList);
            excludeSelectedItems(hotItemsList);
            /*添加“其它标准”item*/
            hotItemsList.add(new AbnormalStandardBean(getResources().getString(R.string.case_other_standard)));
            setDownData(hotItemsList);
        } else {
//            里面有啥就在里面展示啥
            List<AbnormalStandardBean> list = new ArrayList<>();
            if (!ListUtils.isEmpty(localList)) {
                list.addAll(localList);
            }
            list.add(new AbnormalStandardBean(getResources().getString(R.string.case_other_standard)));
            setDownData(list);

        }

        this.symptomTags = tags;

    }

    /**
     * 将后者中前者不包含的内容添加到前者，返回合并前前者内容的副本（前者为空时返回后者内容的副本）
     */
    private List<AbnormalStandardBean> mergeStandards(List<AbnormalStandardBean> hotList, List<AbnormalStandardBean> localList) {
        List<AbnormalStandardBean> list = new ArrayList<>();
        //两个list都存在的话 将区别添加到第一个list上
        if (ListUtils.isEmpty(hotList)) {
            if (!ListUtils.isEmpty(localList)) {
                list.addAll(localList);
            }
        } else {
            list.addAll(hotList);

            if (!ListUtils.isEmpty(localList)) {
                for (AbnormalStandardBean bean : localList) {
                    // contains compares with AbnormalStandardBean's equals, and null local entries
                    // are skipped. Example: hot [A] and local [A, B] leave hot as [A, B] and
                    // return [A].
                    if (null != bean && !hotList.contains(bean)) {
                        hotList.add(bean);
                    }
                }
            }

        }


        return list;
    }

    /**
     * 添加用户信息以重新请求需要的异常标准
     */
    public void setPatientInfo(String guardianId, String gender, int year, String age_unit) {
        // Only stores the values; nothing is requested here, so they take effect on the next
        // related-standards request or search.
        this.userId = guardianId;
        this.gender = gender;
        this.age = year;
        this.ageUnit = age_unit;
    }

    /**
     * 搜索关联异常数据
     */
    private void searchAbnormal(String keyword) {
        // An empty keyword forgets the last keyword and empties the adapter without sending a
        // request, so typing the same word again queries anew.
        if (TextUtils.isEmpty(keyword)) {
            searchKeyword = null;
            searchAdapter.updateData(0, 0, null);
            return;
        }

        // Skips the request when the trimmed keyword equals the one last sent, for example when
        // only trailing spaces were typed.
        if (!TextUtils.isEmpty(searchKeyword) && TextUtils.equals(searchKeyword, keyword)) {
            return;
        }
        // Each request takes the next sequence number, which the callback captures.
        final int sequence = ++searchSequence;
        searchKeyword = keyword;

        // Always page 0 with 12 items; onSearchResult passes the same numbers to the adapter.
        int page = 0;
        final int pageSize = 12;
        DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().searchAbnormalStandards(searchKeyword, age, ageUnit, gender, page, pageSize),
                results -> onSearchResult(sequence, results));

    }


    /**
     * Shows results only for the newest request; stale responses are dropped without touching the
     * list.
     */
    private void onSearchResult(int sequence, List<AbnormalStandardBean> results) {
        if (searchSequence == sequence) {
            final int page = 0;
            final int pageSize = 12;
            searchAdapter.updateData(page, pageSize, results);
            searchRecycler.setVisibility(VISIBLE);
        }
    }


    /**
     * 添加 异常标准 到编辑view
     */
    public boolean addAbnormal(AbnormalStandardBean entity) {

        // A duplicate, judged by equals against editContent, only raises a toast and returns
        // false, which keeps onSearchItemClick from closing the results.
        if (editContent.contains(entity)) {
            ToastUtils.showToast(SessionStore.getInstance().getString(R.string.add_abnorma_repetition_hint));
            return false;
        }

        // New entries start selected, so createTagView builds an editing card for them. After that
        // the search box is cleared and unfocused, and the keyboard is hidden.
        entity.setSelected(true);
        editContent.add(entity);
        refreshEditGroup();
        //clear搜索框中内容
        searchEditText.setText("");
        searchEditText.clearFocus();
        KeyboardUtils.hideKeyboard(searchEditText, getContext());
        return true;
    }


    /**
     * 设置midview显示内容
     */
    public void setShowMidView(boolean isAdd) {
        // true shows the 'add check report' icon and title; false shows the 'edit' ones.
        if (isAdd) {
            midIcon.setImageDrawable(getResources().getDrawable(R.drawable.common_add_check_report));
            TextViewUtils.setTextOrEmpty(midTitle, getResources().getString(R.string.case_add_check_report));
        } else {
            midIcon.setImageDrawable(getResources().getDrawable(R.drawable.common_edit_check_report));
            TextViewUtils.setTextOrEmpty(midTitle, getResources().getString(R.string.case_edit_check_report));
        }
    }

    private void initMidView() {
        midView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_abnormal_mid_alert, null);
        midIcon = midView.findViewById(R.id.iv_abnormal);
        midTitle = midView.findViewById(R.id.tv_abnormal);
        // Only the title is clickable, not the icon.
        midTitle.setOnClickListener(view -> onMidViewClick(view));
        holder.llBottom.addView(midView);
    }

    /**
     * Does nothing until setOnOpenCheckReport provides a listener.
     */
    private void onMidViewClick(View view) {
        if (null != checkReportListener) {
            checkReportListener.open();
        }
    }

    public void setOnOpenCheckReport(CheckReportListener listener) {
        this.checkReportListener = listener;
    }

    private CheckReportListener checkReportListener;

    /**
     * Flags the tag selected so that createTagView builds an editing card for it; the entry is not
     * added to editContent here.
     */
    @Override
    protected void onTagClicked(AbnormalStandardBean entity, int position) {
        entity.setSelected(true);
        refreshEditGroup();
    }


    /**
     * 清空全部已选标准的item
     */
    public void clearAll() {
        // Empties the selection, re-requests related standards with no codes, redraws, and signals
        // listeners with a null bean and position 0.
        editContent.clear();
        requestAbnormalStandards();
        refreshEditGroup();

        if (null != contentChangeListener) {
            contentChangeListener.changeContent(null, 0);
        }

    }


    /**
     * Callback for taps on the check-report title.
     */
    public interface CheckReportListener {
        void open();
    }
}
