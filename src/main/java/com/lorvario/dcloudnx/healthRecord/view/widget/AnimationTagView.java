/*
 * Shows two stacked tag lists: an edit list whose tags the subclass draws, and a show list.
 * Tapping a show tag moves it up into the edit list behind a short flying-copy animation. While
 * showAll is false, the last show item is a placeholder; tapping it drops it and fires the search
 * listener. The view also hosts form tables that bindFormField(HealthTableFormData) adds under
 * llHealthTableView, and later calls find them by view tag: the field id for the container, the id
 * plus "T" for the value view. findFormField turns visibility rules into entries that
 * bindFormField(List) applies, and fillFormData and fillValues read the visible views back into a
 * map or the model.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.HealthFieldVisibility;
import com.common.base.model.HealthTableFormData;
import com.common.base.model.TableCellValueBean;
import com.common.base.model.cases.AbnormalStandardBean;
import com.common.base.model.cases.HealthAssessBody;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtable.HealthBaseTableView;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtable.HealthTableDataManager;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtable.HealthTableView;
import com.lorvario.dcloudnx.healthRecord.view.widget.healthtable.HealthTableViewBuilder;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 编辑状态可增减的tag，与展示状态可点选的tag
 */
public abstract class AnimationTagView<T> extends FrameLayout {

    /**
     * True from a show-tag tap until its animation ends. Meanwhile further show taps are ignored,
     * and the edit adapter draws its last tag invisible, leaving the slot the moving copy flies
     * to.
     */
    private boolean animatingTag = false;
    private ShowSearchListener showSearchListener;
    /**
     * While false, the last element of showContent is an expand placeholder rather than a real
     * item: it is drawn dashed, tapping it removes it, and getShowContent leaves it out. Once it
     * is set true, nothing in this class sets it back.
     */
    protected boolean showAll = false;
    private TagEditListener tagEditListener;
    //编辑内容
    protected List<T> editContent = new ArrayList<>();
    //默认展示内容
    protected List<T> showContent = new ArrayList<>();
    /**
     * Both adapters wrap the content lists directly, so changes to those lists appear only after
     * notifyDataChanged.
     */
    protected TagAdapter<T> showAdapter;
    protected TagAdapter<T> editAdapter;
    protected ContentChangeListener<T> contentChangeListener;
    protected VisibilityListener keyBoardListener;
    protected ViewHolder holder;
    //动画结束通知编辑模块有新增的标签
    protected boolean notifyEditOnEnd = false;

    public AnimationTagView(Context context) {
        this(context, null);
    }

    public AnimationTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout to this view and returns it, so the
        // holder binds against the view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.case_animation_tag_view, this);
        holder = new ViewHolder(inflate);
        editAdapter = new TagAdapter<T>(editContent) {
            @Override
            public View getView(FlowLayout parent, int position, T t) {
                // The subclass builds the edit tag; only its visibility is adjusted here.
                View view = createTagView(position, t);
                //如果有新的项进入，先将最后一个隐藏
                if (position == editContent.size() - 1 && animatingTag) {
                    view.setVisibility(View.INVISIBLE);
                }
                return view;
            }
        };
        showAdapter = new TagAdapter<T>(showContent) {
            @Override
            public View getView(FlowLayout parent, int position, T s) {
                // All show tags use one fixed layout; the subclass only fills the text view
                // through bindTagView.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
                TextView tvTag = view.findViewById(R.id.tv_symptom_tag_content);
                // Example: with showContent [A, B, More] and showAll false, only position 2 gets
                // the dashed grey style.
                if (!showAll && position == showContent.size() - 1) {//最后一项展示所有
                    tvTag.setBackground(getResources().getDrawable(R.drawable.common_bg_5dp_radius_e8_stroke_white_dash));
                    tvTag.setTextColor(getResources().getColor(R.color.common_ccc));
                } else {
                    tvTag.setBackground(getResources().getDrawable(R.drawable.common_bg_5dp_radius_e8_stroke_white));
                }
                bindTagView(tvTag, s);
                return view;
            }
        };
        holder.tagEdit.setAdapter(editAdapter);
        holder.tagShow.setAdapter(showAdapter);
        holder.tagEdit.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                T t = editContent.get(position);
                // The subclass hook runs before the external listener, and both receive the tapped
                // edit item and its index.
                onTagClicked(t, position);
                if (tagEditListener != null) {
                    tagEditListener.onTagEdit(t, position);
                }
                return false;
            }
        });
        holder.tagShow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {//向上增加tag
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Ignoring taps mid-animation keeps the pending position math and the hidden last
                // edit slot consistent with the lists.
                if (animatingTag) {
                    return false;
                }
                if (!showAll && position == showContent.size() - 1) {//最后一项展开更多
                    // Example: [A, B, More] tapped at 2 becomes [A, B] with showAll true, so a
                    // later tap on B moves it instead of expanding.
                    showContent.remove(position);
                    showAll = true;
                    showAdapter.notifyDataChanged();
                    onHiddenTagRemoved();
                    if (showSearchListener != null) {
                        showSearchListener.onSearch();
                    }
                } else {
                    animatingTag = true;//动画即将开始，暂时隐藏最后一个
                    // The flag is set first so that the refresh below renders the new last edit
                    // tag invisible.
                    editContent.add(showContent.get(position));
                    refreshEditGroup();
                    // A separate copy of the tapped tag is built and bound while the item is still
                    // at this position, since it is removed from showContent just after.
                    View moveView = LayoutInflater.from(getContext()).inflate(R.layout.case_item_symptom_tag, null);
                    TextView contentView = moveView.findViewById(R.id.tv_symptom_tag_content);
                    contentView.setBackground(getResources().getDrawable(R.drawable.common_bg_5dp_radius_e8_stroke_white));
                    bindTagView(contentView, showContent.get(position));
                    // The show adapter is not notified yet, so the tapped view stays on screen,
                    // dimmed, until the animation ends.
                    showContent.remove(position);
                    // Posting defers the measurements to a later main-thread message, which gives
                    // the edit list a chance to lay out the tag just added before its position is
                    // read.
                    holder.tagShow.post(new Runnable() {
                        @Override
                        public void run() {
                            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // The copy is placed where the tapped tag sits, converted to cl
                            // coordinates by adding tagShow's offset. Example: tagShow left 20 and
                            // tag left 30 give a left margin of 50. The top is raised by 16dp.
                            params.leftMargin = view.getLeft() + holder.tagShow.getLeft();
                            params.topMargin = holder.tagShow.getTop() + view.getTop() - DensityUtil.dip2px(getContext(), 16.0f);
                            params.topToTop = R.id.cl;
                            params.leftToLeft = R.id.cl;
                            holder.cl.addView(contentView, params);
                            view.setAlpha(0.4f);
                            // The last edit child is the invisible slot for the item just
                            // appended, so it is the animation's target.
                            View lastView = holder.tagEdit.getChildAt(editContent.size() - 1);
                            AnimatorSet animatorSet = new AnimatorSet();
                            // Each translation is the target position minus the start position,
                            // both taken relative to cl. Example: lastView left 10 plus tagEdit
                            // left 20, minus tag left 30 and tagShow left 20, gives -20, which
                            // moves the copy 20px left.
                            ObjectAnimator translationY = ObjectAnimator.ofFloat(moveView, "translationY",
                                    0, lastView.getTop() + holder.tagEdit.getTop() - view.getTop() - holder.tagShow.getTop());
                            animatorSet.playTogether(ObjectAnimator.ofFloat(moveView, "translationX",
                                            0, lastView.getLeft() + holder.tagEdit.getLeft() - view.getLeft() - holder.tagShow.getLeft()),
                                    translationY);
                            // The copy moves for 300 ms after a 100 ms delay.
                            animatorSet.setDuration(300).setStartDelay(100);
                            animatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // The order matters here. The copy is removed and the flag
                                    // cleared before the refresh, so the edit adapter now draws
                                    // the last tag visible; only then does the show list drop the
                                    // moved item and the hooks run.
                                    holder.cl.removeView(contentView);
                                    animatingTag = false;
                                    refreshEditGroup();
                                    showAdapter.notifyDataChanged();
                                    onTagMoved();
                                    // When notifyEditOnEnd is set, the new edit tag is treated as
                                    // clicked, but the external TagEditListener is not called.
                                    if (notifyEditOnEnd) {
                                        T t = editContent.get(editContent.size() - 1);
                                        onTagClicked(t, editContent.size() - 1);
                                    }
                                }
                            });
                            animatorSet.start();
                        }
                    });
                }

                return false;
            }
        });
    }



    /**
     * table完成后 使用此方法将china table里面隐藏的view 在health table view 里处理隐藏效果
     */
    public void bindFormField(List<HealthFieldVisibility> visiBaseBeans) {
        // Entries apply in list order. For each id, the view tagged with the id itself wins, and
        // the view tagged with the id plus "T" is changed only when no such view exists. Null
        // entries and unmatched ids are skipped.
        if (!ListUtils.isEmpty(visiBaseBeans)) {
            for (HealthFieldVisibility healthFieldVisibility : visiBaseBeans) {
                if (healthFieldVisibility != null) {
                    //处理小组件
                    View view = holder.llHealthTableView.findViewWithTag(healthFieldVisibility.id);
                    if (view != null) {
                        view.setVisibility(healthFieldVisibility.visible ? View.VISIBLE : View.GONE);
                        continue;
                    }
                    //处理带Table的父组件
                    View view2 = holder.llHealthTableView.findViewWithTag(healthFieldVisibility.id + "T");
                    if (view2 != null) {
                        view2.setVisibility(healthFieldVisibility.visible ? View.VISIBLE : View.GONE);
                    }
                }
            }
        }
    }

    /**
     * 从doctorSelectedData中计算出visibleSet
     *
     * @return set 中包含所有需要处理显隐的View(id,visibility);
     */
    public List<HealthFieldVisibility> findFormField(List<String> doctorSelectedData, String tableData) {
        // Only direct children of the top-level field are scanned. A leaf with no rules that is
        // not a tag component is marked visible; a child with no rules but its own fields adds
        // nothing, and its fields are not visited; a child with rules goes to evaluateRules. A
        // null top-level field gives an empty list.
        List<HealthFieldVisibility> visibleSet = new ArrayList<>();
        HealthTableFormData healthTableFormData = HealthTableDataManager.getInstance().findTopLevelField(tableData);
        if (healthTableFormData != null) {
            if (!ListUtils.isEmpty(healthTableFormData.fields)) {
                for (HealthTableFormData child : healthTableFormData.fields
                ) {
                    if (child != null) {
                        if (ListUtils.isEmpty(child.visibilityRules)) {
                            if (ListUtils.isEmpty(child.fields)){
                                if (!HealthTableDataManager.getInstance().isTagComponent(child.id)){
                                    visibleSet.add(new HealthFieldVisibility(child.id, true));
                                }
                            }
                        } else {
                            evaluateRules(doctorSelectedData, healthTableFormData, child, visibleSet);
                        }
                    }
                }
            }
        }
        return visibleSet;
    }

    /**
     * Adds one visibility entry for child.id per usable rule, then repeats for each sub-field with
     * child as the parent, which is where condition field types are looked up.
     */
    private void evaluateRules(List<String> doctorSelectedData, HealthTableFormData healthTableFormData, HealthTableFormData child, List<HealthFieldVisibility> visiBaseBeans) {
        List<HealthTableFormData.HealthTableFormRules> visibilityRules = child.visibilityRules;
        // Reached on recursion, a sub-field with no rules is marked visible without checks.
        if (ListUtils.isEmpty(visibilityRules)) {
            visiBaseBeans.add(new HealthFieldVisibility(child.id, true));
            return;
        }
        for (HealthTableFormData.HealthTableFormRules rule : visibilityRules
        ) {
            // A null rule or detail list adds no entry at all, leaving visibility to the other
            // rules.
            if (rule == null || rule.rules == null) {
                continue;
            }
            // total counts every detail. Details of type 2 or of an unrecognised type never add to
            // matchingTotal, and neither do type 3 details that lack a table view or have no
            // values.
            int total = rule.rules.size();
            int matchingTotal = 0;
            for (HealthTableFormData.HealthTableFormRulesDetail rd : rule.rules
            ) {
                String field = rd.field;
                List<String> value = rd.value;
                String operator = rd.operator;
                String conditionId = null;
                int type = 0;
                if (!TextUtils.isEmpty(field)) {
                    // The condition id is the last dot-separated segment, so "vitals.bp.systolic"
                    // gives "systolic". An empty field keeps type 0 and never matches.
                    String[] split = field.split("\\.");
                    if (split != null) {
                        if (split.length > 0) {
                            conditionId = split[split.length - 1];
                            type = HealthTableDataManager.getInstance().getFieldType(healthTableFormData, conditionId);
                        }
                    }
                }
                //多选框的匹配
                if (type == 1) {
                    // Counts selected items that appear in the rule values. So INCLUDES_ALL with
                    // values [A, B] holds for a selection [A, B, C] (count 2), and repeated
                    // selections each count.
                    int matchCount = countMatches(doctorSelectedData, value);
                    if ("INCLUDES_ALL".equalsIgnoreCase(operator)) {//同时满足A和B
                        if (matchCount == value.size()) {//如果符合，计数加一
                            matchingTotal++;
                        }
                    } else if ("INCLUDES_ANY".equalsIgnoreCase(operator)) {//满足A或B
                        if (matchCount > 0) {//如果符合，计数加一
                            matchingTotal++;
                        }
                    } else if ("INCLUDES_NONE".equalsIgnoreCase(operator)) {//A和B都不满足
                        if (matchCount == 0) {//如果符合，计数加一
                            matchingTotal++;
                        }
                    }
                } else if (type == 2) {//单行输入
                } else if (type == 3) {//列表形式输入,需要获取Table
                    // Here the table's current values are compared, counting rule values present
                    // in them. An empty value list skips the detail, so even INCLUDES_NONE is not
                    // met.
                    View viewT = holder.llHealthTableView.findViewWithTag(conditionId + "T");
                    if (viewT != null && viewT instanceof HealthBaseTableView) {
                        HealthBaseTableView healthBaseTableViewT = (HealthBaseTableView) viewT;
                        List<String> stringList = healthBaseTableViewT.getValues();
                        if (ListUtils.isEmpty(stringList)) {
                            continue;
                        }
                        int matchCount = countMatches(value, stringList);
                        if ("INCLUDES_ALL".equalsIgnoreCase(operator)) {//同时满足A和B
                            if (matchCount == value.size()) {//如果符合，计数加一
                                matchingTotal++;
                            }
                        } else if ("INCLUDES_ANY".equalsIgnoreCase(operator)) {//满足A或B
                            if (matchCount > 0) {//如果符合，计数加一
                                matchingTotal++;
                            }
                        } else if ("INCLUDES_NONE".equalsIgnoreCase(operator)) {//A和B都不满足
                            if (matchCount == 0) {//如果符合，计数加一
                                matchingTotal++;
                            }
                        }
                    }
                }
            }
            //全满足
            if (rule.requiredNumber == 0) {
                // Example: 3 details with 2 matching gives false here, while requiredNumber 2 in
                // the branch below would give true.
                if (matchingTotal == total) {//如果全部满足
                    // Each rule adds its own entry for child.id. When a child has several rules,
                    // bindFormField applies them in list order and the last one decides.
                    visiBaseBeans.add(new HealthFieldVisibility(child.id, true));
                } else {
                    visiBaseBeans.add(new HealthFieldVisibility(child.id, false));
                }
            } else {//至少满足
                if (matchingTotal >= rule.requiredNumber) {//如果符合，返回true
                    visiBaseBeans.add(new HealthFieldVisibility(child.id, true));
                } else {
                    visiBaseBeans.add(new HealthFieldVisibility(child.id, false));
                }
            }
        }
        //递归fields
        if (!ListUtils.isEmpty(child.fields)) {
            for (HealthTableFormData healthTableFormData1 : child.fields
            ) {
                // child becomes the parent, so its sub-fields resolve their condition types within
                // child.
                evaluateRules(doctorSelectedData, child, healthTableFormData1, visiBaseBeans);
            }
        }
    }

    private int countMatches(List<String> list1, List<String> list2) {
        // Counts entries of list1 found in list2, with each duplicate in list1 counting again; [a,
        // b, c] against [b, c, d] gives 2. Empty input on either side gives 0.
        int matchCount = 0;
        if (ListUtils.isEmpty(list1) || ListUtils.isEmpty(list2)) {//任意为空，返回全不满足
            return matchCount;
        }
        for (String s : list1
        ) {
            if (list2.contains(s)) {
                matchCount++;
            }
        }
        return matchCount;
    }

    /**
     * 动态添加生成的Table
     */
    public void bindFormField(HealthTableFormData healthTableFormData) {
        // The tag lookups elsewhere search llHealthTableView, so a table's fields are visible to
        // them only once it is added here; a null build adds nothing.
        HealthTableView healthTableView = HealthTableViewBuilder.getInstance().buildView(getContext(), healthTableFormData);
        if (healthTableView != null) {
            holder.llHealthTableView.addView(healthTableView);
        }
    }

    /**
     * 从health table页面获得病况数据 dynamicObservation
     *
     * @param valueMap healthTableFormData 中存储的值的容器
     */
    public Map fillFormData(Map valueMap, boolean parentVisibility, HealthTableFormData healthTableFormData, List<AbnormalStandardBean> eceptionStandard) {
        // For each child: an ExceptionIndicator gets the converted inspection items; a child with
        // both views is read through putFieldValue; a container without a value view recurses,
        // passing only its own visibility; a value view without a container uses the caller's
        // visibility. Any exception ends the walk silently, and the same map, possibly only partly
        // filled, is returned.
        try {
            if (healthTableFormData != null) {
                if (!ListUtils.isEmpty(healthTableFormData.fields)) {
                    for (HealthTableFormData child : healthTableFormData.fields
                    ) {
                        if (child != null) {
                            if ("ExceptionIndicator".equalsIgnoreCase(child.componentType)) {
                                // The items come from the caller's list, which the recursive call
                                // below passes as null, so a nested indicator gets null.
                                valueMap.put(child.id, toInspectionItems(eceptionStandard));
                                continue;
                            }
                            // These assignments cast the found view, so a tagged view of another
                            // type throws and ends the walk.
                            HealthTableView healthTableView = holder.llHealthTableView.findViewWithTag(child.id);
                            HealthBaseTableView healthBaseTableView = holder.llHealthTableView.findViewWithTag(child.id + "T");
                            if (healthTableView != null) {
                                if (healthBaseTableView != null) {
                                    putFieldValue(valueMap, child, healthTableView.getVisibility() == View.VISIBLE, healthBaseTableView);
                                } else {//Table_row
                                    if (!ListUtils.isEmpty(child.fields)) {
                                        fillFormData(valueMap, healthTableView.getVisibility() == View.VISIBLE, child, null);
                                    }
                                }
                            } else {//字段列表，不带Table
                                if (healthBaseTableView != null) {
                                    putFieldValue(valueMap, child, parentVisibility, healthBaseTableView);
                                }
                            }

                        }
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return valueMap;
    }

    private void putFieldValue(Map valueMap, HealthTableFormData child, boolean parentVisibility, HealthBaseTableView healthBaseTableView) {
        // A hidden field or hidden parent leaves no key for child.id.
        if (parentVisibility && healthBaseTableView.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(healthBaseTableView.getValueUnit())) {
                valueMap.put(child.id, healthBaseTableView.getViewValue());
            } else {
                try {
                    if ("MultiNumberInput".equalsIgnoreCase(child.componentType)) {
                        // A MultiNumberInput value is taken as a list and wrapped with its unit,
                        // or stored as null when the list is empty.
                        List valueBeans = (List) healthBaseTableView.getViewValue();
                        TableCellValueBean cellValueBean = null;
                        if (!ListUtils.isEmpty(valueBeans)) {
                            cellValueBean = new TableCellValueBean(valueBeans, healthBaseTableView.getValueUnit());
                        }
                        valueMap.put(child.id, cellValueBean);
                    } else {
                        TableCellValueBean cellValueBean = null;
                        // A non-String value makes this cast throw; the catch below then skips the
                        // field.
                        String value = (String) healthBaseTableView.getViewValue();
                        if (TextUtils.isEmpty(value)) {
                            cellValueBean = new TableCellValueBean(healthBaseTableView.getViewValue(), healthBaseTableView.getValueUnit());
                        }
                        // The stored bean holds the raw value and unit whether the value is empty
                        // or not.
                        valueMap.put(child.id, new TableCellValueBean(healthBaseTableView.getViewValue(), healthBaseTableView.getValueUnit()));
                    }
                } catch (Exception ignore) {
                }
            }
        }
    }

    private List<HealthAssessBody.InspectionItemData> toInspectionItems(List<AbnormalStandardBean> beans) {
        // Returns null, not an empty list, when there are no beans; otherwise one item per bean
        // carrying its code and value.
        List<HealthAssessBody.InspectionItemData> data = null;
        if (!ListUtils.isEmpty(beans)) {
            data = new ArrayList<>();
            for (AbnormalStandardBean bean : beans
            ) {
                HealthAssessBody.InspectionItemData item = new HealthAssessBody.InspectionItemData();
                item.code = bean.getCode();
                item.value = bean.getValue();
                data.add(item);
            }
        }
        return data;
    }

    /**
     * 将界面中的数据按表填充
     */
    public void fillValues(boolean parentVisibility, HealthTableFormData healthTableFormData, List<AbnormalStandardBean> dynamicObservation) {
        // Unlike fillFormData, this writes straight into the form model. Errors are printed and
        // stop the walk, leaving the remaining fields unchanged.
        try {
            // Same traversal as fillFormData, but tag components receive the observation list as
            // their value, and nested calls pass null for it.
            if (healthTableFormData != null) {
                if (!ListUtils.isEmpty(healthTableFormData.fields)) {
                    for (HealthTableFormData child : healthTableFormData.fields
                    ) {
                        if (child != null) {
                            if (HealthTableDataManager.getInstance().isTagComponent(child.id)) {
                                child.value = dynamicObservation;
                                continue;
                            }
                            HealthTableView healthTableView = holder.llHealthTableView.findViewWithTag(child.id);
                            HealthBaseTableView healthBaseTableView = holder.llHealthTableView.findViewWithTag(child.id + "T");
                            if (healthTableView != null) {
                                if (healthBaseTableView != null) {
                                    fillFieldValue(child, healthTableView.getVisibility() == View.VISIBLE, healthBaseTableView);
                                } else {//Table_row
                                    if (!ListUtils.isEmpty(child.fields)) {
                                        fillValues(healthTableView.getVisibility() == View.VISIBLE, child, null);
                                    }
                                }
                            } else {//字段列表，不带Table
                                if (healthBaseTableView != null) {
                                    fillFieldValue(child, parentVisibility, healthBaseTableView);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    private void fillFieldValue(HealthTableFormData child, boolean parentVisibility, HealthBaseTableView healthBaseTableView) {
        // Hidden fields are reset rather than left as they were: null value, empty unit and label,
        // and hidden set to true.
        if (parentVisibility && healthBaseTableView.getVisibility() == View.VISIBLE) {
            child.value = healthBaseTableView.getViewValue();
            child.unit = healthBaseTableView.getValueUnit();
            child.valueLabel = healthBaseTableView.getViewValueLable();
            child.hidden = false;
        } else {
            child.value = null;
            child.unit = "";
            child.valueLabel = "";
            child.hidden = true;
        }
    }


    public void refreshEditGroup() {
        // The edit group shows only while the edit list has items. The adapter is re-notified
        // either way, which is also what reveals the last tag after an animation.
        if (!ListUtils.isEmpty(editContent)) {
            holder.groupEdit.setVisibility(VISIBLE);
        } else {
            holder.groupEdit.setVisibility(GONE);
        }
        editAdapter.notifyDataChanged();
    }

    public void setOnShowSearchContent(ShowSearchListener showSearchListener) {
        this.showSearchListener = showSearchListener;
    }

    public void setOnKeyBoardListener(VisibilityListener keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }


    /**
     * 定义标签的样式
     */
    protected abstract void bindTagView(TextView tvTag, T t);

    /**
     * 自定义标签界面
     */
    protected abstract View createTagView(int position, T t);

    protected void onTagMoved() {
    }

    protected void onHiddenTagRemoved() {
    }

    protected void onTagClicked(T t, int position) {
    }

    public void setOnEditContent(TagEditListener tagEditListener) {
        this.tagEditListener = tagEditListener;
    }

    public void setOnTagEditChange(ContentChangeListener<T> contentChangeListener) {
        this.contentChangeListener = contentChangeListener;
    }

    public List<T> getEditContent() {
        return editContent;
    }

    public List<T> getShowContent() {
        // While the placeholder is present, a copy without the last element is returned, and an
        // empty showContent makes that removal throw. With showAll set, the live list itself is
        // returned.
        if (showAll) {
            return showContent;
        } else {
            List<T> list = new ArrayList<>(showContent);
            list.remove(list.size() - 1);
            return list;
        }
    }

    public void setUpData(List<T> data) {
        // Empty data keeps the current edit items but still refreshes the group.
        if (!ListUtils.isEmpty(data)) {
            editContent.clear();
            editContent.addAll(data);
        }
        refreshEditGroup();
    }

    public void setDownData(List<T> content) {
        // Empty content leaves the show list and its view untouched. showAll is not reset, so once
        // the list is expanded, the last new item is treated as a real tag.
        if (!ListUtils.isEmpty(content)) {
            showContent.clear();
            showContent.addAll(content);
            showAdapter.notifyDataChanged();
        }
    }

    public interface ContentChangeListener<T> {
        void changeContent(T t, int position);

    }

    /**
     * Called after onTagClicked whenever an edit tag is tapped.
     */
    public interface TagEditListener<T> {
        void onTagEdit(T t, int position);
    }

    public interface VisibilityListener {
        void onVisibility(boolean isShown, View focusedView);

    }

    /**
     * Fired once the expand placeholder has been tapped and removed.
     */
    public interface ShowSearchListener {
        void onSearch();
    }

    static
    class ViewHolder {
        @BindView(R.id.tag_edit)
        TagFlowLayout tagEdit;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tag_show)
        TagFlowLayout tagShow;
        @BindView(R.id.cl)
        ConstraintLayout cl;
        @BindView(R.id.ll_top)
        LinearLayout llTop;
        @BindView(R.id.ll_bottom)
        LinearLayout llBottom;
        @BindView(R.id.ll_mid)
        LinearLayout llMid;
        @BindView(R.id.group_edit)
        Group groupEdit;
        @BindView(R.id.ll_health_table_view)
        LinearLayout llHealthTableView;

        ViewHolder(View view) {
            // Fills the fields through the matching binding class, which throws if any required
            // view is missing.
            ButterKnife.bind(this, view);
        }
    }

}
