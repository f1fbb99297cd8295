/*
 * Shows a group of image thumbnails with an add button, a count/limit label and an optional tip.
 * Each thumbnail's paths live in an UploadImageBean stored as its child view's tag. Callers fill
 * the group with setImages, setImageBeans or appendImages, and each path becomes an UploadImage
 * child through addImage. A per-child ImageItemCallback writes the uploaded key back into the bean
 * and handles preview and delete. Adding or removing calls refreshState, which recounts the tagged
 * children and toggles the add button and tip; the getters read the beans back in child order.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.model.ChangeImageBean;
import com.common.base.model.UploadInfo;
import com.common.base.model.cases.UploadImageBean;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.UrlUtils;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.view.widget.upload.UploadImage;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectImageView extends FrameLayout {

    private ImageView addButton;
    private FlowLayout imageGroup;
    private TextView rightTip;
    private SelectImageListener selectListener;
    private TextView countAndLimit;
    private ImageChangeListener changeListener;

    /**
     * Maximum image count. refreshState hides the add button only when the count equals it
     * exactly, so with the default -1 the button stays visible and the label reads, for example,
     * 2/-1.
     */
    private int limit = -1;

    //无照片是否显示提示
    private boolean showTipWhenEmpty = false;

    public SelectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public SelectImageView(Context context) {
        this(context, null);
    }

    public SelectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated with this view as its root, so the looked-up children belong to this
     * FrameLayout.
     */
    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.common_select_image, this);
        imageGroup = rootView.findViewById(R.id.ll_image_group);
        rightTip = rootView.findViewById(R.id.tv_right_tip);
        addButton = rootView.findViewById(R.id.iv_add_image);
        countAndLimit = rootView.findViewById(R.id.tv_count_and_limit);
        addButton.setOnClickListener((this::onAddClick));
    }

    private void onAddClick(View view) {
        if (selectListener != null) {
            selectListener.onAddClick();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setSelectImageListener(SelectImageListener listener) {
        selectListener = listener;
    }

    public void setOnChangeListener(ImageChangeListener listener) {
        changeListener = listener;
    }

    /**
     * 设置可添加数量限制
     */
    public void setLimit(int limit) {
        this.limit = limit;
        refreshState();
    }

    /**
     * Replaces everything: existing tagged images are cleared first, then the new paths are
     * appended from the resulting count.
     */
    public void setImages(List<String> images, boolean isOnline) {
        clearImages();
        appendImages(images, isOnline);
    }

    /**
     * Keeps only beans that carry a remote URL and builds fresh beans from those URLs, so a local
     * path in the given beans is dropped; when isOnline is true, addImage derives the local path
     * from the URL again.
     */
    public void setImageBeans(List<UploadImageBean> displayImages,boolean isOnline) {
        clearImages();
        final List<String> temp = new ArrayList<>();
        for (UploadImageBean bean : displayImages) {
            if (!StringFormatUtils.isEmptyOrNull(bean.interNetUrl)) {
                temp.add(bean.interNetUrl);
            }
        }
        appendImages(temp,isOnline);
    }

    /**
     * 获取图片列表
     */
    public List<String> getList() {
        // Returns remote URLs only, so an image still uploading (its bean has no interNetUrl) is
        // skipped; the upload checks rely on that gap.
        List<String> imageList = new ArrayList<>();
        for (int i = 0, sz = imageGroup.getChildCount(); i < sz ; i++) {
            final UploadImageBean bean = (UploadImageBean) imageGroup.getChildAt(i).getTag();
            if (bean != null && !StringFormatUtils.isEmptyOrNull(bean.interNetUrl)) {
                imageList.add(bean.interNetUrl);
            }
        }
        return imageList;
    }

    public List<UploadImageBean> getUploadImageBeanList() {
        List<UploadImageBean> imageList = new ArrayList<>();
        for (int i = 0, sz = imageGroup.getChildCount(); i < sz ; i++) {
            final UploadImageBean bean = (UploadImageBean) imageGroup.getChildAt(i).getTag();
            if (bean != null && !StringFormatUtils.isEmptyOrNull(bean.interNetUrl)) {
                imageList.add(bean);
            }
        }
        return imageList;
    }

    /**
     * Returns local paths in child order; this list is what onPreview receives.
     */
    public List<String> getAllImageBeanList() {
        List<String> imageList = new ArrayList<>();
        for (int i = 0, sz = imageGroup.getChildCount(); i < sz ; i++) {
            final UploadImageBean bean = (UploadImageBean) imageGroup.getChildAt(i).getTag();
            if (bean != null && !StringFormatUtils.isEmptyOrNull(bean.nativeUrl)) {
                imageList.add(bean.nativeUrl);
            }
        }
        return imageList;
    }

    /**
     * 追加图片
     *
     * @param paths 图片路径
     */
    public void appendImages(List<String> paths, boolean isOnline) {
        if (paths == null) {
            return;
        }
        int size = paths.size();
        //获取现有图片数量
        int index = getImageCount();
        for (int i = 0; i < size; i++) {
            addImage(index + i, paths.get(i),isOnline);
        }
    }
    /**
     * Each entry names a child index and a new local path, and that index must be an existing
     * child. The bean's local path and the displayed image are replaced, while its remote URL is
     * kept.
     */
    public void updateImages(List<ChangeImageBean> paths) {
        if (paths == null || paths.size() == 0) {
            return;
        }
        for (int i = 0; i < paths.size(); i++) {
            UploadImage uploadImage =
                    (UploadImage) imageGroup.getChildAt(paths.get(i).getChangePosition());
            UploadImageBean bean = (UploadImageBean) imageGroup.getChildAt(paths.get(i).getChangePosition()).getTag();
            bean.nativeUrl = paths.get(i).getChangeUrl();
            uploadImage.setUploadPath(paths.get(i).getChangeUrl());
            ImageLoader2.loadOriginal(getContext(), bean.nativeUrl, uploadImage.getImg());
        }
    }

    /**
     * Counts as finished when every tagged image has a remote URL. For example, 3 images with 2
     * URLs gives false and shows a toast asking the user to wait.
     */
    public boolean isUploadFinished() {
        if (getImageCount() == getList().size()) {
            return true;
        } else {
            ToastUtils.showToast(getContext(), SessionStore.getInstance().getString(R.string.please_wait_photo_upload));
            return false;
        }
    }

    /**
     * Same test as isUploadFinished, but the wait message goes to the callback instead of a toast;
     * with a null callback it just returns false.
     */
    public boolean checkUploaded(ValueCallback2<String> callBack) {
        if (getImageCount() == getList().size()) {
            return true;
        } else {
            if (callBack != null) callBack.call(SessionStore.getInstance().getString(R.string.please_wait_photo_upload));
            return false;
        }
    }

    /**
     * 清除所有图片
     */
    public void clearImages() {
        // Each pass takes the tag of the current first child and removes that view, so the
        // remaining children shift forward. The number of passes is one less than the child count
        // at the start.
        int index = imageGroup.getChildCount() - 1;
        for (int i = 0; i < index ; i++) {
            Object obj = imageGroup.getChildAt(0).getTag();
            if (obj != null && obj instanceof UploadImageBean) {
                removeImage((UploadImageBean) obj);
            }
        }
    }

    /**
     * Visibility here follows only the flag; the next refreshState call then shows the tip only
     * while no images are present.
     */
    public void setRightTip(String rightTip, boolean showTipWhenEmpty) {
        this.showTipWhenEmpty = showTipWhenEmpty;
        if (this.showTipWhenEmpty) {
            this.rightTip.setVisibility(VISIBLE);
        } else {
            this.rightTip.setVisibility(GONE);
        }
        TextViewUtils.setTextOrEmpty(this.rightTip, rightTip);
    }

    /**
     * A local path is shown ready for upload, while an online path is marked as already uploaded
     * and gets its local path resolved from the URL. Either way the thumbnail loads from
     * nativeUrl.
     */
    private void addImage(int position, String path, boolean isOnline) {
        UploadImageBean bean = new UploadImageBean();
        UploadImage image = new UploadImage(getContext());
        if (!isOnline) {
            bean.nativeUrl = path;
            image.setUploadPath(bean.nativeUrl);
        } else {
            bean.interNetUrl = path;
            bean.nativeUrl = UrlUtils.resolveUrlPlain(bean.interNetUrl);
            image.setUploadedState(true);
        }
        image.setTag(bean);
        ImageLoader2.loadOriginal(getContext(), bean.nativeUrl, image.getImg());
        image.setOnClickListener(new ImageItemCallback(image));
        // The view is inserted only when position is below the current child count, landing ahead
        // of the child already at that index. Otherwise it is not added, though refreshState and
        // the listener still run.
        if(imageGroup.getChildCount() > position) imageGroup.addView(image, position);
        refreshState();
        if (changeListener != null) {
            changeListener.onImageAdded();
        }
    }

    private void removeImage(final UploadImageBean pathBean) {
        if (pathBean == null) return;
        // The child is found by its bean tag, so bean identity ties the view to its data; a bean
        // with no matching view is ignored.
        View targetView = imageGroup.findViewWithTag(pathBean);
        if (targetView == null) return;
        imageGroup.removeView(targetView);
        refreshState();
        if (changeListener != null) {
            changeListener.onImageRemoved();
        }
    }

    private void refreshState() {
        int count = getImageCount();
        if (bottomVisible && countAndLimit != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(count);
            stringBuilder.append("/");
            stringBuilder.append(limit);
            countAndLimit.setText(stringBuilder.toString());
        }
        if (count == limit) {
            addButton.setVisibility(GONE);
        } else {
            addButton.setVisibility(VISIBLE);
        }
        if (showTipWhenEmpty && count == 0) {
            rightTip.setVisibility(VISIBLE);
        } else {
            rightTip.setVisibility(GONE);
        }
    }

    public int getImageCount() {
        int count = 0;
        int total = imageGroup.getChildCount();
        for (int i = 0; i < total; i++) {
            UploadImageBean bean = (UploadImageBean) imageGroup.getChildAt(i).getTag();
            if (bean != null) {
                count++;
            }
        }
        return count;
    }

    /**
     * Controls the count label; while it is false, refreshState skips updating the label's text.
     */
    private Boolean bottomVisible = true;

    public void setBottomShow(Boolean show) {
        bottomVisible = show;
        if (bottomVisible) {
            countAndLimit.setVisibility(VISIBLE);
        } else {
            countAndLimit.setVisibility(GONE);
        }
    }

    public interface ImageChangeListener {

        void onImageAdded();

        void onImageRemoved();

        /**
         * Fired only after a delete from an image item, with true while images remain.
         */
        void onEmptyChanged(boolean hasImages);

    }

    /**
     * One instance per thumbnail, holding its own view so it can read and update that view's bean.
     */
    private class ImageItemCallback implements UploadImage.OnImageActionListener {

        private UploadImage image;

        ImageItemCallback(UploadImage image) {
            this.image = image;
        }

        @Override
        public void onImageClick(View v) {
            if (selectListener != null) {
                UploadImageBean bean = (UploadImageBean) image.getTag();
                int index = imageGroup.indexOfChild(image);
                // Sends the child's current index in the group, so earlier removals are taken
                // into account.
                selectListener.onPreview(getAllImageBeanList(), index);
            }
        }

        @Override
        public void onUploadSuccess(List<UploadInfo> result) {
            if (image == null) return;
            UploadImageBean bean = (UploadImageBean) image.getTag();
            // Only the first upload result's key is stored as the remote URL, which getList and
            // the upload checks then find.
            bean.interNetUrl = result.get(0).key;
            image.setTag(bean);
        }

        @Override
        public void onDeleteClick(View v, boolean isUploadFinish) {
            UploadImageBean bean = (UploadImageBean) image.getTag();
            removeImage(bean);
            if (changeListener != null) {
                // The count is taken after removeImage, so deleting the last image reports false.
                if (getImageCount() != 0) {
                    changeListener.onEmptyChanged(true);
                } else {
                    changeListener.onEmptyChanged(false);
                }

            }
        }
    }

    public interface SelectImageListener {

        /**
         * 当点击添加按钮的时候触发
         */
        void onAddClick();

        /**
         * 当点击图片预览后触发
         *
         * @param files    图片文件列表
         * @param position 当前预览的图片索引
         */
        void onPreview(List<String> files, int position);


    }

}
