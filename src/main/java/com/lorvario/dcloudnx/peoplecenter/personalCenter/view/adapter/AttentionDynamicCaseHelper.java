/*
 * Binds case entries of the attention list: the author header, then the case summary's disease
 * name, diagnosis advice and attachment images. The class gives BaseAdapter3 the type key 1001,
 * the case row layout and a ButterKnife-bound holder. The row and the avatar get click listeners
 * on every bind, even when the summary is absent. The row click calls
 * PurchaseRouter.openCreatorProductAlt with the item's author, score, purchase flag, subject code
 * and source id, and the avatar click opens the author's homepage. A nested NineGridAdapter
 * subclass loads grid images through ImageLoader2 and opens a pager at the tapped image.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.user.AttentionDynamicModel;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.adapter.BaseAdapter3;
import com.common.base.view.widget.SingeLinePhotoView;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.router.navigation.PurchaseRouter;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.DateUtil;
import com.gavin.ninegridlayout.NineGridAdapter;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.util.ImagePagerLauncher;

public class AttentionDynamicCaseHelper extends BaseAdapter3<AttentionDynamicModel> {

    public AttentionDynamicCaseHelper(List<AttentionDynamicModel> datas) {
        super(datas);
    }

    @Override
    public int getItemViewType() {
        return 1001;
    }

    @Override
    public int getLayoutId() {
        return R.layout.people_center_item_attention_dynamic_case;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Entries must be non-null, because item is read here without a check.
        final AttentionDynamicModel item = data.get(position);
        final AttentionDynamicModel.CaseSummaryBean detailBean = item.caseSummary;

        //bind user header data
        TextViewUtils.setTextOrEmpty((viewHolder).tvUserName, item.userName);
        TextViewUtils.applyDoctorTitle(context, (viewHolder).tvUserType, item.tags);
        TextViewUtils.setTextOrEmpty((viewHolder).tvTime, DateUtil.formatTime(item.createTime));
        // Here the vote count goes through setTextOrHide, the same call used for the visit count.
        TextViewUtils.setTextOrHide((viewHolder).tvPraiseCount, item.voteCount);
        TextViewUtils.setTextOrHide((viewHolder).tvVisitCount, item.visitCount);

        ImageLoader2.loadAvatarByGender(context, item.userImg, (viewHolder).ivUserIcon);

        // Without a case summary the case views are cleared and the click listeners bound to this
        // item before returning.
        if (detailBean == null) {
            TextViewUtils.setTextOrEmpty(viewHolder.tvTitle, null);
            TextViewUtils.setTextOrEmpty(viewHolder.tvContent, null);
            // The strip is hidden and also handed an empty list, replacing any images a recycled
            // holder was given.
            viewHolder.singeLinePhotoView.setVisibility(View.GONE);
            viewHolder.singeLinePhotoView.setImageToView(new ArrayList<>());
            viewHolder.itemView.setOnClickListener((v) -> onItemClick(item, v));
            viewHolder.ivUserIcon.setOnClickListener((v) -> onAvatarClick(item, v));
            return;
        }

        //bind case content
        TextViewUtils.setTextOrEmpty(viewHolder.tvTitle, detailBean.diseaseName);
        TextViewUtils.setTextOrEmpty(viewHolder.tvContent, detailBean.diagnosisAdvice);

        List<String> images = detailBean.attachments;
        // Example: three attachment URLs make the strip visible with those three; a null or empty
        // list takes the else branch, which matches the no-summary path.
        if(images!=null&&images.size()>0){
            viewHolder.singeLinePhotoView.setVisibility(View.VISIBLE);
            viewHolder.singeLinePhotoView.setImageToView(images);
        }else{
            viewHolder.singeLinePhotoView.setVisibility(View.GONE);
            viewHolder.singeLinePhotoView.setImageToView(new ArrayList<>());
        }

        //set listener
        viewHolder.itemView.setOnClickListener((v) -> onItemClick(item, v));
        viewHolder.ivUserIcon.setOnClickListener((v) -> onAvatarClick(item, v));
    }

    private void onItemClick(AttentionDynamicModel item, View v) {
        // Takes the same arguments as the article row, but routes them to openCreatorProductAlt.
        PurchaseRouter.openCreatorProductAlt(context, item.createBy, item.score, item.purchased, item.subjectCode, item.sourceId);
    }

    private void onAvatarClick(AttentionDynamicModel item, View view) {
        //jump user detail
        RouterHelper.getRouter().openUserHomepage(context, item.createBy);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_user_icon)
        ImageView ivUserIcon;
        @BindView(R2.id.tv_user_name)
        TextView tvUserName;
        @BindView(R2.id.tv_user_type)
        TextView tvUserType;
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.single_line_photo_view)
        SingeLinePhotoView singeLinePhotoView;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.tv_visit_count)
        TextView tvVisitCount;
        @BindView(R2.id.tv_praise_count)
        TextView tvPraiseCount;
        @BindView(R2.id.v_line)
        View vLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adapts a list of image URL strings to NineGridAdapter: each cell is loaded through
     * ImageLoader2, and a tap opens the full-screen pager.
     */
    private static class ImageGridAdapter extends NineGridAdapter<String> {

        public ImageGridAdapter(Context context, List<String> lists) {
            super(context, lists);
        }

        // opens the image pager at the clicked index
        @Override
        protected void onItemImageClick(Context context, int index, List<String> imageInfo) {
            // A null list or a negative index ends the click without opening anything.
            if (imageInfo == null || index < 0) {
                return;
            }
            // The URLs are copied into a new ArrayList before ImagePagerLauncher.startImagePager is
            // called.
            ArrayList<String> paths = new ArrayList<>();
            // Copying in order keeps index pointing at the same image in paths as in imageInfo.
            for (int i = 0, n = imageInfo.size(); i < n; i++) {
                paths.add(imageInfo.get(i));
            }
            // The pager starts at index, the position of the tapped cell.
            ImagePagerLauncher.startImagePager(context, paths, index);
        }

        // loads a single grid image
        @Override
        public void onDisplayImage(Context context, ImageView imageView, String url) {
            ImageLoader2.load(context, url, imageView);
        }


    }

}
