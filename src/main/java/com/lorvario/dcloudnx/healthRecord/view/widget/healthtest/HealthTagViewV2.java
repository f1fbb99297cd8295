/*
 * Shows two tag flows and lets the user move tags between them: an edit area backed by editTags
 * and a candidate area backed by showTags. Unless showAllTags is set, the last entry of showTags
 * is a placeholder from getLastOneData. Tapping a candidate moves it into editTags with an
 * animated copy. Tapping the placeholder opens a lazily built input bar whose text feeds doSearch
 * and whose Done key adds a typed tag. Subclasses supply the tag data, names, states, selection
 * and search. The widget also hosts form views in llHealthTableView, shows or hides them from
 * tag-based rules (findFormField, then bindFormField), and reads their values back with
 * fillFormData or setFormValues.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtest;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.HealthFieldVisibility;
import com.common.base.app.SessionStore;
import com.common.base.model.HealthTableFormData;
import com.common.base.model.TableCellValueBean;
import com.common.base.model.cases.ISearchList;
import com.common.base.util.SpannableUtil;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.view.adapter.SearchListAdapter;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtable.HealthBaseTableView;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtable.HealthTableDataManager;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtable.HealthTableView;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtable.HealthTableViewBuilder;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class HealthTagViewV2<T extends ISearchList> extends FrameLayout {


    /**
     * True only while a moved tag is animating. The newest edit tag is drawn invisible, and taps
     * on the candidate area are ignored until the animation ends.
     */
    private boolean hideLastEditTag = false;

    /**
     * When false, the last entry of showTags is the placeholder. It is drawn dashed and grey,
     * tapping it opens input, and getShowContent leaves it out.
     */
    protected boolean showAllTags = false;

    /**
     * These are the same list objects the two adapters hold, so every change must be followed by
     * notifyDataChanged to be redrawn.
     */
    protected List<T> editTags = new ArrayList<>();
    protected List<T> showTags = new ArrayList<>();
    //为true时，标签移入编辑区后自动选中
    protected boolean notifyOnEdit = false;
    protected TagAdapter<T> editTagAdapter;
    protected TagAdapter<T> showTagAdapter;
    /**
     * Backing list of SearchListAdapter; the item click handler reads it by position.
     */
    private List<T> searchResults = new ArrayList<>();
    private String lastSearchText;
    /**
     * Incremented once for each new non-empty search text before doSearch runs, so subclasses can
     * tell searches apart.
     */
    protected int searchSeq = 0;
    protected ViewHolder viewHolder;
    /**
     * Set the first time showInputBar builds the input bar.
     */
    private EditText inputEdit;
    protected SearchListAdapter<T> searchAdapter;
    protected RecyclerView searchRecycler;
    private OnShowSearchListener showSearchListener;
    protected OnKeyBoardListener keyBoardListener;
    private OnEditContentListener editContentListener;
    protected OnTagEditChangeListener<T> tagEditChangeListener;
    protected String userId;

    public HealthTagViewV2(Context context) {
        this(context, null);
    }

    public HealthTagViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with this as parent attaches the layout before the ViewHolder binds, so every
     * ViewHolder field points into this widget.
     */
    public HealthTagViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.case_animation_tag_view, this);
        viewHolder = new ViewHolder(this);

        editTagAdapter = new TagAdapter<T>(editTags) {

            @Override
            public View getView(FlowLayout parent, int position, T data) {
                View view = createTagView(position, data);
                // While a moved tag animates, its real view, the last one, stays invisible so the
                // floating copy appears to land in its slot.
                if (position == editTags.size() - 1) {
                    if (hideLastEditTag) {
                        view.setVisibility(INVISIBLE);
                    }
                }
                return view;
            }
        };
        showTagAdapter = new TagAdapter<T>(showTags) {

            @Override
            public View getView(FlowLayout parent, int position, T data) {
                View v = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
                TextView tvTag = v.findViewById(R.id.tv_symptom_tag_content);
                // Only the placeholder slot, the last one when not showing all, gets the dashed
                // grey style.
                if (!showAllTags && position == showTags.size() - 1) {
                    tvTag.setBackground(getResources().getDrawable(R.drawable.common_bg_5dp_radius_e8_stroke_white_dash));
                    tvTag.setTextColor(getResources().getColor(R.color.common_ccc));
                } else {
                    tvTag.setBackground(getResources().getDrawable(R.drawable.common_bg_5dp_radius_e8_stroke_white));
                }
                bindTagText(tvTag, data);

                return v;
            }
        };

        viewHolder.tagEdit.setAdapter(editTagAdapter);
        viewHolder.tagShow.setAdapter(showTagAdapter);

        // Tapping an edit tag selects it through selectTag, then reports it with its index to the
        // edit-content listener.
        viewHolder.tagEdit.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                T data = editTags.get(position);
                selectTag(data, position);
                if (editContentListener != null) {
                    editContentListener.onEditContent(data, position);
                }
                return false;
            }
        });
        viewHolder.tagShow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (hideLastEditTag) {
                    return false;
                }
                // Example: showTags [A, B, P] with showAllTags false. Tapping index 1 moves B
                // here; tapping index 2, the placeholder, goes to the else branch.
                if ((showAllTags || position != showTags.size() - 1) && !ListUtils.isEmpty(showTags)) {
                    // The tag joins editTags and is redrawn hidden before animating, so its final
                    // slot exists in the edit flow as the animation target.
                    editTags.add(showTags.get(position));
                    hideLastEditTag = true;
                    updateEditGroup();

                    //模拟一个标签添加到编辑模式的动画效果
                    View newEditTag = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
                    TextView tvTag = newEditTag.findViewById(R.id.tv_symptom_tag_content);
                    tvTag.setBackground(getResources().getDrawable(R.drawable.common_bg_5dp_radius_e8_stroke_white));
                    bindTagText(tvTag, showTags.get(position));
                    // The candidate leaves showTags now, but the show adapter is notified only
                    // when the animation ends, so the tapped view stays on screen as the start
                    // point.
                    showTags.remove(position);
                    // Posting waits for the edit flow to lay out its new child before its position
                    // is read.
                    viewHolder.tagShow.post(new Runnable() {
                        @Override
                        public void run() {
                            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                            // The copy is placed over the tapped view in cl's coordinates, with
                            // the top raised by 16dp.
                            layoutParams.leftMargin = view.getLeft() + viewHolder.tagShow.getLeft();
                            layoutParams.topMargin = viewHolder.tagShow.getTop() + view.getTop() - DensityUtil.dp2px(getContext(), 16);
                            layoutParams.topToTop = R.id.cl;
                            layoutParams.leftToLeft = R.id.cl;
                            viewHolder.cl.addView(tvTag, layoutParams);
                            view.setAlpha(0.4f);
                            // The hidden, newly added edit tag is the target of the move.
                            int index = editTags.size() - 1;
                            View tag = viewHolder.tagEdit.getChildAt(index);

                            AnimatorSet animatorSet = new AnimatorSet();
                            // Each translation is the new edit tag's position (child offset plus
                            // flow offset) minus the tapped view's position in the same terms.
                            ObjectAnimator yAnimAction = ObjectAnimator.ofFloat(newEditTag, "translationY", 0, tag.getTop() + viewHolder.tagEdit.getTop() - view.getTop() - viewHolder.tagShow.getTop());
                            ObjectAnimator xAnimAction = ObjectAnimator.ofFloat(newEditTag, "translationX", 0, tag.getLeft() + viewHolder.tagEdit.getLeft() - view.getLeft() - viewHolder.tagShow.getLeft());
                            animatorSet.playTogether(xAnimAction, yAnimAction);
                            animatorSet.setDuration(300).setStartDelay(100);
                            animatorSet.addListener(new AnimatorListenerAdapter() {

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    viewHolder.cl.removeView(tvTag);
                                    hideLastEditTag = false;
                                    updateEditGroup();
                                    showTagAdapter.notifyDataChanged();
                                    onTagsChanged();

                                    if (notifyOnEdit) {
                                        T data = editTags.get(editTags.size() - 1);
                                        selectTag(data, editTags.size() - 1);
                                    }
                                }
                            });

                            animatorSet.start();
                        }
                    });
                } else {
                    // Reached when the placeholder is tapped, or when showTags is empty. Example:
                    // [A, B, P] becomes [A, B], all drawn solid, and the input bar opens.
                    // resetInput appends a placeholder again later.
                    if (!ListUtils.isEmpty(showTags)) {
                        showTags.remove(position);
                    }
                    showAllTags = true;
                    showTagAdapter.notifyDataChanged();
                    showInputBar();
                    if (showSearchListener != null) {
                        showSearchListener.onShowSearchContent();
                    }
                }
                return false;
            }
        });

    }

    /**
     * Editable tags get a row with a description box and cancel, sure and remove actions. Other
     * tags get a chip with the name, or with "name：value" when both are set, the value part
     * coloured. Example: name "Fever" and value "38" give "Fever：38", coloured from index 5 to 8.
     * Tags in state 3 are drawn disabled.
     */
    protected View createTagView(int position, T data) {
        View view;
        int margin = DensityUtil.dp2px(getContext(), 5);
        if (isEditableTag(data)) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_edit_tag_view, null);
            TopViewHolder viewHolder = new TopViewHolder(view);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(margin, margin, margin, margin);
            view.setLayoutParams(layoutParams);
            TextViewUtils.setTextOrEmpty(viewHolder.tvTag, getTagName(data));
            viewHolder.tvCancel.setOnClickListener(v -> onTagCancel(data, v));
            viewHolder.tvSure.setOnClickListener(v -> onTagSure(data, viewHolder, v));
            // position is captured when the view is built. Because every edit-list change is
            // followed by updateEditGroup, the views and their captured positions are rebuilt.
            viewHolder.ivRemove.setOnClickListener(v -> onTagRemove(position, data, v));
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
            TextView textView = view.findViewById(R.id.tv_symptom_tag_content);
            textView.setBackground(getResources().getDrawable(R.drawable.case_bg_shape_radius_e1f5f5));
            TextViewUtils.setTextOrEmpty(textView, getTagName(data));

            StringBuilder builder = new StringBuilder();
            if (!StringFormatUtils.isEmptyOrNull(getTagName(data)) && !StringFormatUtils.isEmptyOrNull(getTagValue(data))) {
                builder.append(getTagName(data)).append("：").append(getTagValue(data));
                textView.setText(SpannableUtil.colorRange(getContext(), builder, getTagName(data).length(), builder.length(), R.color.common_text_black_666));
            } else {
                TextViewUtils.setTextOrEmpty(textView, getTagName(data));
            }
            if (3 == getTagState(data)) {
                view.setEnabled(false);
            }
        }
        return view;
    }


    /**
     * Leaves the description unsaved and only clears the selection, then redraws the edit area.
     */
    private void onTagCancel(T data, View v) {
        setTagSelected(data, false);
        updateEditGroup();
    }

    /**
     * The trimmed text of this row's description box goes to onDescribeChanged before the tag is
     * deselected.
     */
    private void onTagSure(T data, TopViewHolder viewHolder, View v) {
        onDescribeChanged(data, viewHolder.etDescribe.getText().toString().trim());
        setTagSelected(data, false);
        updateEditGroup();
    }

    /**
     * Removes by the index captured in createTagView, then reports the removed tag and that index.
     */
    private void onTagRemove(int position, T data, View v) {
        editTags.remove(position);
        updateEditGroup();
        onDataChanged();
        if (tagEditChangeListener != null) {
            tagEditChangeListener.changeContent(data, position);
        }
    }

    /**
     * Looks only at the direct fields of the root found for moduleType. A field with no rules gets
     * an entry only if it has no children and is not a tag component. Fields that get no entry
     * keep their current visibility in bindFormField.
     */
    public List<HealthFieldVisibility> findFormField(List<String> tags, String moduleType){
        List<HealthFieldVisibility> visibilities = new ArrayList<>();
        // Only the top-level entry for moduleType is examined. Without it, or without fields, the
        // result is empty.
        HealthTableFormData root = HealthTableDataManager.getInstance().findTopLevelField(moduleType);
        if (root!=null&&!ListUtils.isEmpty(root.fields)){
            for ( HealthTableFormData field : root.fields) {
                if (field!=null){
                    if (ListUtils.isEmpty(field.visibilityRules)){
                        if (ListUtils.isEmpty(field.fields)&&!HealthTableDataManager.getInstance().isTagComponent(field.id)){
                            //没有规则且没有子项的非标签表单项，默认显示
                            visibilities.add(new HealthFieldVisibility(field.id,true));
                        }
                    }else {
                        // Each top-level field with rules is checked against the module root, so
                        // its condition paths resolve there.
                        collectVisibility(tags,root,field,visibilities);
                    }
                }
            }
        }
        return visibilities;
    }

    /**
     * Adds one entry per non-null rule, so a field with several rules gets several entries;
     * bindFormField applies them in order and the last one wins. A child with no rules is always
     * marked visible. Children are checked with their parent as root, so condition paths resolve
     * against the parent.
     */
    private void collectVisibility(List<String> tags, HealthTableFormData root, HealthTableFormData field, List<HealthFieldVisibility> visibilities) {
        List<HealthTableFormData.HealthTableFormRules> rules = field.visibilityRules;
        if (ListUtils.isEmpty(rules)){
            visibilities.add(new HealthFieldVisibility(field.id,true));
            return;
        }
        for (HealthTableFormData.HealthTableFormRules rule : rules) {
            if (rule != null && rule.rules != null) {
                // total counts every detail entry. Entries with an empty path or an unhandled
                // field type can't raise ok, so with requiredNumber 0 they keep the field hidden.
                int total = rule.rules.size();
                int ok = 0;
                for (HealthTableFormData.HealthTableFormRulesDetail checker : rule.rules) {
                    String path = checker.field;
                    List<String> conds = checker.value;
                    String operator = checker.operator;
                    if (!TextUtils.isEmpty(path)) {
                        // Only the last dot-separated segment is used to find the field type under
                        // root.
                        String[] parts = path.split("\\.");
                        if (parts != null && parts.length > 0) {
                            String lastPart = parts[parts.length - 1];
                            int  fieldType = HealthTableDataManager.getInstance().getFieldType(root,lastPart);
                            if (fieldType==1){
                                // Counts how many tags appear among the conditions. Example: conds
                                // [a, b] and tags [a, b, c] give 2, which passes INCLUDES_ALL and
                                // INCLUDES_ANY and fails INCLUDES_NONE.
                                int matchCount = countMatches(tags, conds);
                                if ("INCLUDES_ALL".equalsIgnoreCase(operator) && matchCount == conds.size()) {
                                    ok++;
                                } else if ("INCLUDES_ANY".equalsIgnoreCase(operator) && matchCount > 0) {
                                    ok++;
                                } else if ("INCLUDES_NONE".equalsIgnoreCase(operator) && matchCount == 0) {
                                    ok++;
                                }
                            }else if (fieldType==3){
                                //判断需要从表格内拿数据
                                View tableView = viewHolder.llHealthTableView.findViewWithTag(lastPart+"T");
                                if (tableView!=null&&tableView instanceof HealthBaseTableView){
                                    List values = ((HealthBaseTableView) tableView).getValues();
                                    // A table with no values adds nothing, even for INCLUDES_NONE.
                                    if (!ListUtils.isEmpty(values)){
                                        // The direction is reversed from the tag case: this counts
                                        // the conditions found among the table's values.
                                        int matchCount = countMatches(conds, values);
                                        if ("INCLUDES_ALL".equalsIgnoreCase(operator) && matchCount == conds.size()) {
                                            ok++;
                                        } else if ("INCLUDES_ANY".equalsIgnoreCase(operator) && matchCount > 0) {
                                            ok++;
                                        } else if ("INCLUDES_NONE".equalsIgnoreCase(operator) && matchCount == 0) {
                                            ok++;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A requiredNumber of 0 requires every detail to pass; otherwise at least
                // requiredNumber must pass. Example: 3 details with 2 passing hides the field for
                // 0 and shows it for 2.
                if (rule.requiredNumber==0){
                    if (ok==total){
                        visibilities.add(new HealthFieldVisibility(field.id,true));
                    }else {
                        visibilities.add(new HealthFieldVisibility(field.id,false));
                    }
                }else {
                    if (ok>=rule.requiredNumber){
                        visibilities.add(new HealthFieldVisibility(field.id,true));
                    }else {
                        visibilities.add(new HealthFieldVisibility(field.id,false));
                    }
                }
            }
        }
        if (!ListUtils.isEmpty(field.fields)){
            for (HealthTableFormData child : field.fields){
                // Children are visited whether or not the parent's own rules passed.
                collectVisibility(tags,field,child,visibilities);
            }
        }
    }

    /**
     * Counts each entry of source that target contains, so a repeated source entry is counted each
     * time. An empty list on either side gives 0.
     */
    private int countMatches(List<String> source, List<String> target) {
        int count = 0;
        if (ListUtils.isEmpty(source) || ListUtils.isEmpty(target)) {
            return count;
        }
        for (String s : source) {
            if (target.contains(s)) {
                count++;
            }
        }
        return count;
    }

    /**
     * The view tagged with the bare id takes precedence. The id plus "T" view is touched only when
     * no bare-id view exists. GONE is used, so hidden fields take no space.
     */
    public void bindFormField(List<HealthFieldVisibility> visibilities){
        if (!ListUtils.isEmpty(visibilities)){
            for (HealthFieldVisibility fieldVisibility : visibilities){
                if (fieldVisibility!=null){
                    View view = viewHolder.llHealthTableView.findViewWithTag(fieldVisibility.id);
                    if (view!=null){
                        view.setVisibility(fieldVisibility.visible?VISIBLE:GONE);
                    }else {
                        //判断是否是表格
                        view = viewHolder.llHealthTableView.findViewWithTag(fieldVisibility.id+"T");
                        if (view!=null){
                            view.setVisibility(fieldVisibility.visible?VISIBLE:GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call appends another built view; existing views are never removed here.
     */
    public void bindFormField(HealthTableFormData model) {
        HealthTableView healthTableView = HealthTableViewBuilder.getInstance().buildView(getContext(), model);
        if (healthTableView != null) {
            viewHolder.llHealthTableView.addView(healthTableView);
        }
    }

    /**
     * Writes values into healthTable, keyed by field id, and returns the same map. Tag components
     * get the tags list. A field with a container (bare id) and a table view (id plus "T") is
     * written only if both are visible. A container without a table view is recursed into with its
     * own visibility. Any exception stops the walk silently, keeping the entries already written.
     */
    public Map fillFormData(Map healthTable, boolean showSelf, HealthTableFormData field, List<String> tags) {
        try {
            if (field != null && !ListUtils.isEmpty(field.fields)) {
                for (HealthTableFormData node : field.fields) {
                    if (node != null) {
                        if (HealthTableDataManager.getInstance().isTagComponent(node.id)) {
                            healthTable.put(node.id, tags);
                        } else {
                            HealthTableView healthTableView = (HealthTableView) viewHolder.llHealthTableView.findViewWithTag(node.id);
                            HealthBaseTableView child = (HealthBaseTableView) viewHolder.llHealthTableView.findViewWithTag(node.id + "T");
                            if (healthTableView != null) {
                                //控件存在
                                if (child != null) {
                                    //控件是属于表格
                                    putTableValue(healthTable, node, healthTableView.getVisibility() == VISIBLE, child);
                                } else if (!ListUtils.isEmpty(node.fields)) {
                                    //控件一定不是表格,但是有子节点
                                    fillFormData(healthTable, healthTableView.getVisibility() == VISIBLE, node, null);
                                }
                            } else if (child != null) {
                                //控件不存在，但是有表格
                                putTableValue(healthTable, node, showSelf, child);
                            }


                        }
                    }
                }

            }
        } catch (Exception e) {

        }
        return healthTable;
    }

    /**
     * Nothing is written when the field or its table view is hidden, so hidden fields are absent
     * from the map rather than null.
     */
    private void putTableValue(Map healthTable, HealthTableFormData node, boolean visibility, HealthBaseTableView child) {
        if (visibility && child.getVisibility() == VISIBLE) {
            if (TextUtils.isEmpty(child.getValueUnit())) {
                healthTable.put(node.id, child.getViewValue());
            } else {
                try {
                    // MultiNumberInput values are treated as a List and wrapped with the unit, or
                    // stored as null when empty. Other values are cast to String. A failed cast is
                    // caught and leaves the key unset.
                    if ("MultiNumberInput".equalsIgnoreCase(node.componentType)) {
                        List values = (List) child.getViewValue();
                        TableCellValueBean cellValueBean = ListUtils.isEmpty(values) ? null : new TableCellValueBean(values, child.getValueUnit());
                        healthTable.put(node.id, cellValueBean);
                    } else {
                        if (TextUtils.isEmpty((String) child.getViewValue())) {
                            new TableCellValueBean(child.getViewValue(), child.getValueUnit());
                        }
                        healthTable.put(node.id, new TableCellValueBean(child.getViewValue(), child.getValueUnit()));
                    }

                } catch (Exception e) {

                }

            }
        }
    }

    /**
     * 将表格控件中的值写入表单数据
     */
    public void setFormValues(boolean showSelf, HealthTableFormData field, List<String> tags) {
        // Mirrors fillFormData, but writes into the nodes themselves instead of a map. An
        // exception stops the walk and leaves the nodes already written.
        try {
            if (field != null && !ListUtils.isEmpty(field.fields)) {
                for (HealthTableFormData node : field.fields) {
                    if (node != null) {
                        if (HealthTableDataManager.getInstance().isTagComponent(node.id)) {
                            node.value = tags;
                        } else {
                            HealthTableView healthTableView = (HealthTableView) viewHolder.llHealthTableView.findViewWithTag(node.id);
                            HealthBaseTableView child = (HealthBaseTableView) viewHolder.llHealthTableView.findViewWithTag(node.id + "T");
                            if (healthTableView != null) {
                                //控件存在
                                if (child != null) {
                                    //控件是属于表格
                                    readTableValue(node, healthTableView.getVisibility() == VISIBLE, child);
                                } else if (!ListUtils.isEmpty(node.fields)) {
                                    //控件一定不是表格,但是有子节点
                                    setFormValues(healthTableView.getVisibility() == VISIBLE, node, null);
                                }
                            } else if (child != null) {
                                //控件不存在，但是有表格
                                readTableValue(node, showSelf, child);
                            }


                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hidden fields are cleared and marked hidden, so no earlier value survives for them.
     */
    private void readTableValue(HealthTableFormData node, boolean visibility, HealthBaseTableView child) {
        if (visibility && child.getVisibility() == VISIBLE) {
            node.value = child.getViewValue();
            node.unit = child.getValueUnit();
            node.valueLabel = child.getViewValueLable();
            node.hidden = false;
        } else {
            node.value = null;
            node.unit = "";
            node.valueLabel = "";
            node.hidden = true;
        }
    }


    /**
     * Called after each change to editTags. It hides the edit group when the list is empty and
     * redraws the edit flow.
     */
    public void updateEditGroup() {
        if (!ListUtils.isEmpty(editTags)) {
            viewHolder.groupEdit.setVisibility(VISIBLE);
        } else {
            viewHolder.groupEdit.setVisibility(GONE);
        }
        editTagAdapter.notifyDataChanged();
    }

    /**
     * Tags in state 3, which createTagView also draws disabled, can't be selected.
     */
    public void selectTag(T t, int position) {
        if (3 == getTagState(t)) {
            return;
        }
        setTagSelected(t, true);
        updateEditGroup();
    }

    /**
     * The input and search view is built only while llBottom is empty, so later calls reuse the
     * same inputEdit and searchRecycler. Each call refocuses the input and shows the keyboard.
     */
    protected void showInputBar() {
        if (viewHolder.llBottom.getChildCount() == 0) {
            View searchAndInputView = LayoutInflater.from(getContext()).inflate(R.layout.case_edit_text_and_recycleview, null);
            inputEdit = searchAndInputView.findViewById(R.id.et_add_tag);
            inputEdit.setHint(getInputHint());
            searchRecycler = searchAndInputView.findViewById(R.id.rv_symptom_search);
            setupInput(inputEdit);
            initSearchList();
            viewHolder.llBottom.addView(searchAndInputView);
        }
        inputEdit.requestFocus();
        KeyboardUtils.showKeyboard(inputEdit, getContext());
        viewHolder.llBottom.setVisibility(VISIBLE);
    }

    private void setupInput(EditText inputEdit) {
        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done submits the trimmed text and leaves input mode. If addTagFromInput rejects
                // the text, the input is still left as is and closed.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String text = inputEdit.getText().toString().trim();
                    addTagFromInput(text);
                    resetInput();

                    if (keyBoardListener != null) {
                        keyBoardListener.onVisibility(false, inputEdit);
                    }

                    return true;
                }
                return false;
            }
        });

        KeyboardUtils.SoftKeyboardHelper helper = new KeyboardUtils.SoftKeyboardHelper();
        helper.attach(this).setListener(new KeyboardUtils.OnSoftKeyboardChangeListener() {
            @Override
            public void onSoftKeyboardChanged(boolean visibility) {
                // Only reacts while the input has focus. Hiding the keyboard drops focus and text
                // and restores the placeholder bar state through resetInput.
                if (inputEdit.isFocused()) {
                    if (visibility) {
                        inputEdit.requestFocus();
                    } else {
                        inputEdit.clearFocus();
                        inputEdit.setText("");
                        resetInput();
                    }

                    if (keyBoardListener != null) {
                        keyBoardListener.onVisibility(visibility, inputEdit);
                    }
                }
            }
        });

        // Losing focus hides the search results but keeps the input bar.
        inputEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                hideSearchList();
            }
        });
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each text change runs a search on the trimmed text.
                String text = s.toString().trim();
                onSearchTextChanged(text);
            }
        });

    }

    protected abstract int getInputHint();

    /**
     * Empty text clears the result list and forgets the last text, so typing the same text again
     * searches anew. Example: "co" followed by "co " trims to the same text and starts no new
     * search.
     */
    private void onSearchTextChanged(String text) {
        if (TextUtils.isEmpty(text)) {
            lastSearchText = null;
            searchAdapter.updateData(0, 0, null);
            return;
        }
        if (!TextUtils.isEmpty(lastSearchText) && TextUtils.equals(lastSearchText, text)) {
            return;
        }
        searchSeq += 1;
        int seq = searchSeq;
        lastSearchText = text;
        doSearch(lastSearchText);

    }

    protected abstract void doSearch(String text);


    /**
     * Rejects empty text with a toast and a name subclasses report as existing without one.
     * Otherwise it appends a new tag, calls onDataChanged and signals a full refresh with (null,
     * 0). Finally it empties the input and hides the keyboard.
     */
    public boolean addTagFromInput(String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(SessionStore.getInstance().getString(R.string.health_record_please_input_content));
            return false;
        }
        if (isTagNameExists(text)) {
            return false;
        }

        T data = createTag(text);
        // Inserting at size() appends, so the newest tag is last.
        editTags.add(editTags.size(), data);
        updateEditGroup();
        onDataChanged();
        if (tagEditChangeListener != null) {
            tagEditChangeListener.changeContent(null, 0);
        }
        inputEdit.setText("");
        inputEdit.clearFocus();
        KeyboardUtils.hideKeyboard(inputEdit, getContext());
        return true;
    }

    protected abstract boolean isTagNameExists(String text);

    protected abstract T createTag(String text);

    protected abstract boolean isEditableTag(T t);

    private void initSearchList() {
        searchAdapter = new SearchListAdapter<T>(getContext(), searchResults);
        // The position is checked against searchResults. After a successful add, the results are
        // cleared, the list hidden and the placeholder restored.
        RecyclerViewHelper.create().attachVertical(getContext(), searchRecycler, searchAdapter).setOnItemClickListener((position, v) -> {
            if (searchResults.size() > position) {
                if (addSearchTag(searchResults.get(position))) {
                    searchResults.clear();
                    searchAdapter.notifyDataSetChanged();
                    hideSearchList();
                    resetInput();
                }

            }
        });

    }

    /**
     * Appends a chosen search result unless subclasses report it present. Unlike addTagFromInput,
     * it doesn't call the tag edit change listener.
     */
    public boolean addSearchTag(T data) {
        if (isTagExists(data)) {
            return false;
        }
        editTags.add(editTags.size(), data);
        updateEditGroup();
        onDataChanged();
        inputEdit.setText("");
        inputEdit.clearFocus();
        KeyboardUtils.hideKeyboard(inputEdit, getContext());
        return true;
    }

    protected abstract boolean isTagExists(T t);

    private void hideSearchList() {
        searchRecycler.setVisibility(GONE);
    }

    /**
     * Leaves input mode by appending a fresh placeholder and hiding the input bar. The placeholder
     * tap has already removed the old one, so exactly one remains after a single call.
     */
    private void resetInput() {
        showAllTags = false;
        showTags.add(getLastOneData());
        showTagAdapter.notifyDataChanged();
        viewHolder.llBottom.setVisibility(GONE);
    }

    /**
     * Overridable hook for how a candidate or moving tag shows its text; it shows the name by
     * default.
     */
    protected void bindTagText(TextView tvTag, T data) {
        TextViewUtils.setTextOrEmpty(tvTag, getTagName(data));
    }

    protected abstract String getTagName(T t);

    protected abstract T getLastOneData();

    /**
     * No-op hook that receives the trimmed description when a row's sure action is tapped.
     */
    public void onDescribeChanged(T data, String describe) {

    }

    /**
     * No-op hook run after a candidate finishes moving into the edit area.
     */
    protected void onTagsChanged() {

    }

    /**
     * No-op hook run after editTags changes through input, search, removal or clearing.
     */
    public void onDataChanged() {

    }

    protected abstract int getTagState(T data);

    public void setOnShowSearchContent(OnShowSearchListener listener) {
        this.showSearchListener = listener;
    }

    public void setOnKeyBoardListener(OnKeyBoardListener listener) {
        this.keyBoardListener = listener;
    }

    public void setOnEditContent(OnEditContentListener listener) {
        this.editContentListener = listener;
    }

    public void setOnTagEditChange(OnTagEditChangeListener<T> listener) {
        this.tagEditChangeListener = listener;
    }

    /**
     * Returns the backing list itself, so direct changes skip updateEditGroup and are not redrawn.
     */
    public List<T> getEditContent() {
        return editTags;
    }

    /**
     * Without showAllTags, a copy of showTags without the trailing placeholder is returned, and
     * showTags needs at least one entry.
     */
    public List<T> getShowContent() {
        if (showAllTags) {
            return showTags;

        } else {
            List<T> list = new ArrayList<>(showTags);
            // The last entry is removed by index, so an empty showTags throws here.
            list.remove(list.size() - 1);
            return list;
        }
    }

    /**
     * A null or empty list keeps the current edit tags; clearAll empties them.
     */
    public void setUpData(List<T> upData) {
        if (!ListUtils.isEmpty(upData)) {
            editTags.clear();
            editTags.addAll(upData);
        }
        updateEditGroup();
    }

    /**
     * An empty list leaves the candidates unchanged. The list is used as given, and no placeholder
     * is appended, unlike resetShowTags.
     */
    public void setDownData(List<T> downData) {
        if (!ListUtils.isEmpty(downData)) {
            showTags.clear();
            showTags.addAll(downData);
            showTagAdapter.notifyDataChanged();
        }
    }

    /**
     * Unlike setUpData, this empties the edit tags and signals a full refresh with (null, 0).
     */
    public void clearAll() {
        editTags.clear();
        updateEditGroup();
        onDataChanged();
        if (tagEditChangeListener != null) {
            tagEditChangeListener.changeContent(null, 0);
        }
    }


    protected abstract String getModuleType();

    protected abstract List<T> getModuleTagList();

    /**
     * Module tags come first, tags already in editTags are dropped, and a placeholder is appended.
     * Example: source [B, C], module [A, B], editTags [C] gives [A, B, C], then [A, B], then [A,
     * B, P].
     */
    protected void resetShowTags(List<T> source) {
        showTags.clear();
        showTags.addAll(mergeTagLists(source, getModuleTagList()));
        removeSelectedFrom(showTags);
        showTags.add(getLastOneData());
        showTagAdapter.notifyDataChanged();
    }

    public void clearFormFields() {
        if (ListUtils.isEmpty(showTags)) {
            // With no candidates at all, the list is rebuilt from the module tags alone.
            resetShowTags(getModuleTagList());
        } else {
            // With showTags [A, B, P] and module tags [A, C], the placeholder P is left out and
            // merged is [A, C, B]. It is longer than [A, B], so the list is rebuilt.
            List<T> current = getShowContent();
            List<T> merged = mergeTagLists(current, getModuleTagList());
            // 当merged个数大于当前tag个数，说明addAll有生效，需要重置
            if (merged.size() > current.size()) {
                resetShowTags(merged);
            }
        }
    }

    /**
     * An empty list rebuilds candidates from the module tags and calls onDataChanged. Otherwise
     * the caller's list loses its selected tags, which changes it in place, and is merged.
     */
    public void setContent(List<T> content) {
        if (ListUtils.isEmpty(content)) {
            resetShowTags(new ArrayList<>());
            onDataChanged();
        } else {
            removeSelectedFrom(content);
            resetShowTags(content);
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    /**
     * Module tags keep their order and come first. Entries of tags not found among them by equals
     * follow, with nulls skipped. Example: tags [C, D] and module [D] give [D, C].
     */
    private List<T> mergeTagLists(List<T> tags, List<T> moduleTags) {
        List<T> result = new ArrayList<>();

        if (ListUtils.isEmpty(tags)) {
            if (!ListUtils.isEmpty(moduleTags)) {
                result.addAll(moduleTags);
            }
        } else {
            if (!ListUtils.isEmpty(moduleTags)) {
                result.addAll(moduleTags);
                for (T backupItem : tags) {
                    if (backupItem != null && !moduleTags.contains(backupItem)) {
                        result.add(backupItem);
                    }
                }
            } else {
                result.addAll(tags);
            }
        }
        return result;
    }

    /**
     * Changes list in place. remove(Object) drops only the first equal entry for each selected
     * tag.
     */
    public void removeSelectedFrom(List<T> list) {
        if (ListUtils.isEmpty(list)) return;
        for (T select : editTags) {
            if (select != null && list.contains(select)) {
                list.remove(select);
            }
        }
    }

    /**
     * Matches by name, dropping the first equal name once for each selected tag.
     */
    protected void removeSelectedNames(List<String> names) {
        if (ListUtils.isEmpty(names)) return;
        for (T select : editTags) {
            if (select != null && names.contains(getTagName(select))) {
                names.remove(getTagName(select));
            }
        }
    }

    protected abstract void setTagSelected(T data, boolean selected);

    /**
     * Returning null makes createTagView show the name alone.
     */
    public String getTagValue(T data) {
        return null;
    }


    /**
     * Called when the placeholder is tapped and the input bar opens.
     */
    public interface OnShowSearchListener {
        void onShowSearchContent();
    }

    /**
     * Called after an edit tag is tapped and passed to selectTag.
     */
    public interface OnEditContentListener<T> {
        void onEditContent(T data, int position);
    }

    public interface OnTagEditChangeListener<T> {
        //data为null，则为统一刷新标签操作
        void changeContent(T data, int position);
    }

    /**
     * Gets false after a Done submission, and the keyboard state when it changes while the input
     * is focused.
     */
    public interface OnKeyBoardListener {
        void onVisibility(boolean visibility, View inputEdit);
    }


    /**
     * Holds the views of one editable tag row; createTagView makes one for each such row it
     * builds.
     */
    static class TopViewHolder {
        @BindView(R2.id.et_describe)
        EditText etDescribe;
        @BindView(R2.id.tv_tag)
        TextView tvTag;
        @BindView(R2.id.iv_remove)
        ImageView ivRemove;
        @BindView(R2.id.tv_sure)
        TextView tvSure;
        @BindView(R2.id.tv_cancel)
        TextView tvCancel;

        TopViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the main layout's views; bound once in the constructor against this widget.
     */
    static class ViewHolder {

        @BindView(R2.id.tag_edit)
        TagFlowLayout tagEdit;
        @BindView(R2.id.view_line)
        View viewLine;
        @BindView(R2.id.tag_show)
        TagFlowLayout tagShow;
        @BindView(R2.id.cl)
        ConstraintLayout cl;
        @BindView(R2.id.ll_top)
        LinearLayout llTop;
        @BindView(R2.id.ll_bottom)
        LinearLayout llBottom;
        @BindView(R2.id.ll_mid)
        LinearLayout llMid;
        @BindView(R2.id.group_edit)
        Group groupEdit;
        @BindView(R2.id.ll_health_table_view)
        LinearLayout llHealthTableView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
