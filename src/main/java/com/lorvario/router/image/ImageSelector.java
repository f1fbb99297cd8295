/*
 * Links a SelectImageView to a multi-image picker and to a full-screen preview pager. attach gives
 * the view its total cap and installs a listener. The listener opens the picker for the free
 * slots, or opens the pager at the tapped image, in both cases with startActivityForResult. The
 * host activity must pass its results to onActivityResult, which appends picked paths or replaces
 * the list after an edit. Request codes and the camera flag are read when the listener fires, so
 * setters called after attach still take effect.
 */
package com.lorvario.router.image;

import android.app.Activity;
import android.content.Intent;

import com.common.base.view.widget.SelectImageView;
import com.galbetra.android.lib.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.ImageSelectorBuilder;
import me.nereo.multi_image_selector.photoview.ImagePagerActivity;

public class ImageSelector {

    private SelectImageView selectImageView;
    private int maxCount;
    /**
     * onActivityResult tells the two flows apart only by these codes, so they must differ from
     * each other and from any other request code the host activity uses.
     */
    private int selectRequestCode = 9993;
    private int previewRequestCode = 1003;
    /**
     * The listener passes this only to setShowCamera; setSelectCountMode is always 1 whatever this
     * holds.
     */
    private boolean multiSelect = true;


    public void setSelectRequestCode(int selectRequestCode) {
        this.selectRequestCode = selectRequestCode;
    }

    public void setPreviewRequestCode(int previewRequestCode) {
        this.previewRequestCode = previewRequestCode;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void attach(Activity activity, SelectImageView selectImageView , int maxCount){
            // Defaults the per-pick limit to 20.
            attach(activity,selectImageView,maxCount,20);
    }

    /**
     * A limit equal to this turns off the per-pick cap, so one picker session may fill every free
     * slot.
     */
    public static int NO_LIMIT=-1;

    /**
     * maxCount caps the total number of images the view holds, and limit caps how many one picker
     * session may return.
     */
    public void attach(Activity activity,SelectImageView selectImageView,int maxCount,int limit    ){
        // 验证必备条件
        if (activity == null) {
            throw new NullPointerException("selectImageView not allow null");
        }
        if (selectImageView == null) {
            throw new NullPointerException("context not allow null");
        }
        if (maxCount < 1) {
            throw new NullPointerException("maxCount must more than 0");
        }
        this.selectImageView = selectImageView;
        this.maxCount = maxCount;
        this.selectImageView.setLimit(this.maxCount);
        this.selectImageView.setSelectImageListener(new SelectImageView.SelectImageListener() {
            @Override
            public void onAddClick() {
                KeyboardUtils.hideKeyboard(activity);
                // Free slots are computed at click time. For example, maxCount 9 with 4 shown
                // gives 5, while 50 with 10 shown gives 40, which the default limit of 20 cuts to
                // 20.
                int maxSelectCount = ImageSelector.this.maxCount - ImageSelector.this.selectImageView.getImageCount();
                if(limit!=NO_LIMIT){
                    if(maxSelectCount>limit){
                        maxSelectCount=limit;
                    }
                }
              ImageSelectorBuilder.create()
                        .setShowCamera(multiSelect)
                        .setMaxSelectCount(maxSelectCount)
                        .setSelectCountMode(1)
                        .startFromActivity(activity, selectRequestCode);
              // The external hook runs after the picker has been launched.
              if(addClickListener!=null){
                  addClickListener.onAddClick();
              }
            }

            @Override
            public void onPreview(List<String> imageUrls, int position) {
                if (imageUrls == null) {
                    return;
                }
                Intent intent = new Intent(activity, ImagePagerActivity.class);
                intent.putExtra("type", "SelectImage");
                intent.putExtra("image_index", position);
                // The cast needs the view to hand over an ArrayList; any other List type throws
                // ClassCastException here.
                intent.putStringArrayListExtra("image_urls", (ArrayList<String>) imageUrls);
                activity.startActivityForResult(intent, previewRequestCode);
            }
        });
    }

    /**
     * There is no resultCode parameter, so the caller decides which results to forward. data must
     * be non-null for either request code.
     */
    public void onActivityResult(int requestCode, Intent data){
        if (requestCode == selectRequestCode ) {
            ArrayList<String> selectList = data.getStringArrayListExtra("select_result");
            selectImageView.appendImages(selectList, false);
        } else if (requestCode == previewRequestCode) {
            ArrayList images = data.getParcelableArrayListExtra("selectImage");
            // The view's list is replaced only when the pager reports an edit; otherwise the
            // preview result is ignored.
            if (data.getBooleanExtra("isEdit", false)) {
                selectImageView.updateImages(images);
            }
        }
    }

    /**
     * Optional hook; it is null until set, and then it is skipped.
     */
    private OnAddClickListener addClickListener;

    public void setOnAddClickListener(OnAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    public interface OnAddClickListener {
        /**
         * 添加点击
         */
        void onAddClick();
    }

}
