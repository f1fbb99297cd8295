/*
 * Shows UnifiedCase results in a BaseCaseShowView per row and follows the base adapter's flow:
 * fill the row, attach click handling, then set the header state. A fresh CaseClickListener is
 * attached on each bind and carries the adapter's context to the image pager.
 */
package com.lorvario.dcloudnx.search.view.adapter.searchResult;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.unifiedModel.UnifiedCase;
import com.common.base.util.ImageLoader2;
import com.common.base.view.widget.business.BaseCaseShowView;
import com.lorvario.dcloudnx.search.R;

import java.util.List;

import me.nereo.multi_image_selector.util.ImagePagerLauncher;

/**
 * Search result section for cases. Besides row clicks, it routes taps on a case's reason images to
 * ImagePagerLauncher.startImagePager.
 */
public class CaseSearchResultAdapter extends BaseSearchResultAdapter<UnifiedCase> {

    public CaseSearchResultAdapter(Context context, List<UnifiedCase> data) {
        super(context, data);
    }

    @Override
    protected String getTitle() {
        return context.getString(R.string.search_case);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_item_result_case;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // Only positions below data.size() are bound, so an index past the list never reaches
        // data.get.
        if (data.size() > position) {
            ViewHolder caseHolder = (ViewHolder) holder;

            UnifiedCase unifiedCase = data.get(position);

            caseHolder.baseCaseShowView.setView(unifiedCase);

            // A new listener is created on every bind; it captures only the adapter context, not
            // the position or the item.
            caseHolder.baseCaseShowView.setOnMyClickListener(new BaseCaseShowView.CaseClickListener() {
                @Override
                public void onCaseClick(View view, Object object) {

                }

                @Override
                public void onReasonsClick(int viewTag, List<String> images) {
                    ImagePagerLauncher.startImagePager(context, images, viewTag);
                }
            });

            // Row and more-footer clicks go through the base adapter's setClickListeners with this
            // position.
            setClickListeners(position, caseHolder.itemView, caseHolder.mMore);

            bindHeader(caseHolder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Constant 0 for every position, distinct from the 1, 3, 4 and 5 the other result adapters
        // here return.
        return 0;
    }

    /**
     * 适配器
     */
    class NineGridImageAdapter extends com.gavin.ninegridlayout.NineGridAdapter<String> {

        public NineGridImageAdapter(Context context, List<String> images) {
            super(context, images);
        }

        /**
         * Loads each grid cell's URL into its ImageView through ImageLoader2, using the context
         * handed in rather than the outer adapter's.
         */
        @Override
        public void onDisplayImage(final Context context, ImageView imageView, String url) {
            ImageLoader2.load(context, url, imageView);
        }

        @Override
        protected void onItemImageClick(Context context, int NormalOrGif, List<String> imageInfo) {
        }
    }


    /**
     * Holder for a case row; its binding fills the shared header fields and these, and
     * tvGroupTitle, vTitle and vMore alias mGroupTitle, mTitle and mMore because they are bound to
     * the same ids.
     */
    static class ViewHolder extends SearchResultHolder {
        @BindView(com.lorvario.dcloudnx.R.layout.people_center_header_sml_chat)
        TextView tvGroupTitle;
        @BindView(com.lorvario.dcloudnx.R.layout.rc_item_rich_content_message)
        LinearLayout vTitle;
        @BindView(com.lorvario.dcloudnx.R.layout.case_clinical_alert_view)
        BaseCaseShowView baseCaseShowView;
        @BindView(com.lorvario.dcloudnx.R.layout.people_center_non_feedback)
        TextView tvMore;
        @BindView(com.lorvario.dcloudnx.R.layout.rc_item_public_service_search)
        LinearLayout vMore;


        ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets every view field before onBindView can touch it; a
            // missing view throws here.
            ButterKnife.bind(this, itemView);
        }
    }


}
