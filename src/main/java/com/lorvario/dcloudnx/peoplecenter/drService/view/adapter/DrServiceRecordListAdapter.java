/*
 * Renders service records in a load-more list. An adapter-wide time type decides, for every row,
 * whether the label and time show creation or resolution. Each row also shows the joined disease
 * names, a gender label and age text. Joined name strings are cached by position and rebuilt when
 * the list object bound at that position changes.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.peopleCenter.DrServiceRecord;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.galbetra.android.lib.util.DateUtil;

import java.util.List;

public class DrServiceRecordListAdapter extends LoadMoreAdapter<DrServiceRecord> {

    private static final int TYPE_CREATED = 0;
    private static final int TYPE_RESOLVED = 1;

    /**
     * TYPE_CREATED shows createTime, and any other value, such as TYPE_RESOLVED, shows
     * resolvedTime.
     */
    private int timeType = TYPE_CREATED;

    /**
     * Holds the joined disease names by adapter position. A position keeps its string while it is
     * bound to the same names list.
     */
    private SparseArray<String> diseaseNamesCache = new SparseArray<>();

    /**
     * The names list each cached string in diseaseNamesCache was built from.
     */
    private SparseArray<List<String>> diseaseNamesSource = new SparseArray<>();

    public DrServiceRecordListAdapter(Context context, List<DrServiceRecord> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.people_center_item_dr_service_record_list;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        DrServiceRecordListAdapter.ViewHolder viewHolder = (DrServiceRecordListAdapter.ViewHolder) holder;
        DrServiceRecord drServiceRecord = data.get(position);
        String time;
        // The label and the time always change together, so a recycled row never shows one type's
        // label with the other type's time.
        if (timeType == TYPE_CREATED) {
            viewHolder.tvAnswer.setText(R.string.people_center_common_time);
            time = drServiceRecord.createTime;
        } else {
            viewHolder.tvAnswer.setText(R.string.people_center_resolve_in);
            time = drServiceRecord.resolvedTime;
        }
        TextViewUtils.setTextOrEmpty(viewHolder.tvAnswerTime, DateUtil.formatDate(time, "yyyy-MM-dd HH:mm"));
        TextViewUtils.setTextOrEmpty(viewHolder.tvDetail, joinDiseaseNames(position, drServiceRecord.diseaseNames));
        TextViewUtils.setTextOrEmpty(viewHolder.tvSex, StringFormatUtils.genderToLabel(drServiceRecord.gender));
        TextViewUtils.setTextOrEmpty(viewHolder.tvAge, StringFormatUtils.ageText(drServiceRecord.age, drServiceRecord.ageUnit));
        bindItemClick(position, viewHolder.itemView);
    }

    public int getTimeType() {
        return timeType;
    }

    /**
     * Applies to all rows, but bound rows keep their old label and time until rebound. The TYPE_
     * constants are private, so callers pass the raw values 0 or 1.
     */
    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    /**
     * Joins the names with "、". For example, ["a","b","c"] gives "a、b、c". Null or an empty list
     * gives "". The result is cached under position, and later calls for that position return the
     * cached string while the same list is passed.
     */
    private String joinDiseaseNames(int position, List<String> diseaseNames) {
        String s = diseaseNamesCache.get(position);
        // The cache is checked by reference, not by content. A different list with equal names at
        // the same position is still rebuilt, while a list changed in place keeps the old string.
        // A null names list is cached as "" and reused afterwards, because the stored null equals
        // the null passed in.
        if (s == null || diseaseNamesSource.get(position) != diseaseNames) {
            final StringBuilder sb = new StringBuilder();
            // An empty or null list skips the loop and caches "".
            if (diseaseNames != null && diseaseNames.size() != 0) {
                for (int j = 0; j < diseaseNames.size(); j++) {
                    // The separator goes before every name except the first, so ["a"] gives "a"
                    // with no separator. A null element is appended as the text null.
                    if (j == 0) {
                        sb.append(diseaseNames.get(j));
                    } else {
                        sb.append("、").append(diseaseNames.get(j));
                    }
                }
            }
            s = sb.toString();
            // Both arrays are written together, so the cached string and its source list stay
            // paired for that position.
            diseaseNamesCache.put(position, s);
            diseaseNamesSource.put(position, diseaseNames);
        }
        return s;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_answer_time)
        TextView tvAnswerTime;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_age)
        TextView tvAge;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
