/*
 * Shows news hits in the search result list. Each row gets the highlighted title and the cover
 * image, then the click and header wiring shared through BaseSearchResultAdapter. The title
 * string, row layout and holder type come from the three small overrides, and onBindView fills
 * that holder. The constant view type keeps news rows apart from the other result adapters here,
 * which use 6, 1 and 2.
 */
package com.lorvario.dcloudnx.search.view.adapter.searchResult;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.search.SearchNews;
import com.common.base.util.HtmlUtils;
import com.common.base.util.ImageLoader2;
import com.common.base.view.widget.RoundAngleImageView;
import com.lorvario.dcloudnx.search.R;
import com.lorvario.dcloudnx.search.R2;
import com.galbetra.android.lib.util.DateUtil;

import java.util.Calendar;
import java.util.List;

public class NewsSearchResultAdapter extends BaseSearchResultAdapter<SearchNews> {
    public NewsSearchResultAdapter(Context context, List<SearchNews> data) {
        super(context, data);
    }

    @Override
    protected String getTitle() {
        return context.getString(R.string.search_picture_text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_item_result_news;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // Positions at or past data.size() are skipped without touching the holder, so data.get
        // never throws IndexOutOfBoundsException here.
        if (data.size() > position) {

            // The cast holds because createViewHolder always builds this adapter's ViewHolder.
            ViewHolder viewHolder = (ViewHolder) holder;
            SearchNews item = data.get(position);
            // newsTitleHighLight carries markup, so it goes through HtmlUtils.fromHtml instead of
            // being set as raw text.
            viewHolder.mTvNewsTitle.setText(HtmlUtils.fromHtml(item.newsTitleHighLight));
            ImageLoader2.loadOriginal(context, item.imgUrl, viewHolder.mHomeView);
            // mMore is not declared in ViewHolder; it comes from SearchResultHolder and is filled
            // by the parent binding.
            setClickListeners(position, viewHolder.itemView, viewHolder.mMore);
            bindHeader(viewHolder, position);
        }
    }


    private String formatTime(String startTime) {
        Calendar calendar = Calendar.getInstance();
        Calendar startTimeCalendar = DateUtil.toCalendar(startTime);
        long milliseconds = Math.abs(calendar.getTimeInMillis() - startTimeCalendar.getTimeInMillis());
        //分钟之内
        if (milliseconds < 60 * 60 * 1000) {
            int min = (int) (milliseconds / (1000 * 60));
            if (min == 0) {
                min = 1;
            }
            return min + context.getString(R.string.search_minute_age);
        } else if (milliseconds < 24 * 60 * 60 * 1000) {
            int hours = (int) (milliseconds / (1000 * 60 * 60));
            return hours + context.getString(R.string.search_hours_age);
        } else {
            return DateUtil.formatDate(startTime);
        }
    }

    /**
     * Returns 7 for every position, whatever the data holds.
     */
    @Override
    public int getItemViewType(int position) {
        return 7;
    }

    /**
     * ButterKnife.bind fills the five news views through
     * NewsSearchResultAdapter$ViewHolder_ViewBinding, which calls the base binding first to fill
     * the inherited fields such as mMore.
     */
    static class ViewHolder extends SearchResultHolder {

        @BindView(R2.id.tv_news_title)
        TextView mTvNewsTitle;
        @BindView(R2.id.home_view)
        RoundAngleImageView mHomeView;
        @BindView(R2.id.tv_name)
        TextView mTvName;
        @BindView(R2.id.tv_time)
        TextView mTvTime;
        @BindView(R2.id.tv_content)
        TextView mTvContent;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
