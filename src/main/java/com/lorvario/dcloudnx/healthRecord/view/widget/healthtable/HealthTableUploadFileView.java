/*
 * Provides a form cell for attaching images. createViewHolder sets the title and attaches an
 * ImageSelector to the holder's image grid, giving it one request code for picking and another for
 * previewing. A tap on the add button stores this cell in the static instance field.
 * onActivityResult forwards OK results with either code to the selector, and getViewValue returns
 * the grid's list.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.view.widget.SelectImageView;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.router.image.ImageSelector;

import java.util.List;

/**
 * @Description: 上传病例文件类型
 */
public class HealthTableUploadFileView extends HealthBaseTableView<List<String>> {
    //点击添加照片时记录的当前实例
    public static HealthTableUploadFileView instance;
    //从本地选择图片的请求码
    private final int pickRequestCode = 0x1234;
    //查看图片的请求码
    private final int captureRequestCode = 0x1235;
    /**
     * Set only in setupImagePicker, so onActivityResult relies on createViewHolder having run
     * first.
     */
    private ImageSelector imagePicker;

    public HealthTableUploadFileView(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        ViewHolder holder = new ViewHolder(view);
        holder.tvTitle.setText(formData.label);
        // Casts the context to Activity, since the selector is attached to an Activity; any other
        // context throws a ClassCastException.
        setupImagePicker((Activity) getContext(), holder);
        return holder;
    }

    @Override
    protected void bindData() {
        ViewHolder holder = (ViewHolder) viewHolder;

    }

    @Override
    int getLayout() {
        return R.layout.health_record_health_table_upload_file;
    }

    @Override
    public List<String> getViewValue() {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.mSelectImageView.getList();
        return holder.mSelectImageView.getList();
    }

    @Override
    public List<String> getViewValueLable() {
        return null;
    }

    @Override
    public String getValueUnit() {
        return null;
    }

    @Override
    public void setUnderLineVisible(boolean visible) {

    }

    @Override
    public boolean validate(boolean isShowAlert) {
        return true;
    }

    @Override
    public List<String> getValues() {
        return null;
    }

    //处理选择或预览图片后的返回结果
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped before the request code is even checked.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Only the two codes given to the selector are forwarded. Results with any other code are
        // ignored here.
        if (requestCode == pickRequestCode
                || requestCode == captureRequestCode) {
             imagePicker.onActivityResult(requestCode, data);
        }
    }

    private void setupImagePicker(Activity context, ViewHolder holder) {
        holder.mSelectImageView.setBottomShow(false);
        imagePicker = new ImageSelector();
        imagePicker.attach(context, holder.mSelectImageView, Integer.MAX_VALUE, 20);
        imagePicker.setSelectRequestCode(pickRequestCode);    // 设置从本地选择图片的请求码
        imagePicker.setPreviewRequestCode(captureRequestCode);   // 设置预览图片的请求码
        //点击添加照片的事件
        imagePicker.setOnAddClickListener(this::registerInstance);
    }

    /**
     * Overwrites the static field on each add tap, so with several upload cells on screen it holds
     * the one tapped last.
     */
    private void registerInstance() {
        instance = this;
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(2131428649)
        TextView tvTitle;
        @BindView(com.lorvario.dcloudnx.R.layout.search_include_layout_search_result_title)
        SelectImageView mSelectImageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
