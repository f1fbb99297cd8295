/*
 * Wraps a SelectImageView grid with an alert label, an explanation text box and an optional OCR
 * entry, and hands image picking to an ImageSelector. A host sets request codes, calls
 * openImagePicker with its Activity, then passes its onActivityResult results into this view so
 * the selector can deliver the picked images to the grid. Two host callbacks hang off this view:
 * ImageRemoveListener hears when the grid's empty state changes, and OcrClickListener hears taps
 * on the OCR icon. Both stay null until set and are checked before each use.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.util.callback.ValueCallback2;
import com.common.base.view.widget.SelectImageView;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.router.image.ImageSelector;

import java.util.List;

public class CaseSelectImageView extends FrameLayout {

    private SelectImageView selectImageView;
    private TextView tvAlertReport;
    private EditText etInput;

    private ImageRemoveListener listener;
    private LinearLayout ocrLayout;
    private OcrClickListener ocrClickListener;

    /**
     * One selector per view; it keeps the select and preview request codes set below and is
     * attached to the grid in openImagePicker.
     */
    private ImageSelector imageRequest;


    public CaseSelectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CaseSelectImageView(Context context) {
        this(context, null);
    }

    public CaseSelectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.case_view_case_select_view, this);

        selectImageView = findViewById(R.id.select_image_view);
        tvAlertReport = findViewById(R.id.tv_alert_report);
        etInput = findViewById(R.id.et_report_explain);
        ocrLayout = findViewById(R.id.ll_select_image_ocr);
        ImageView ivOcr = findViewById(R.id.iv_select_image_ocr);

        selectImageView.setBottomShow(false);

        imageRequest = new ImageSelector();

        selectImageView.setOnChangeListener(new SelectImageView.ImageChangeListener() {
            @Override
            public void onEmptyChanged(boolean hasImages) {
                if (listener != null) {
                    listener.removeLast(hasImages);
                }
            }

            @Override
            public void onImageAdded() {

            }

            @Override
            public void onImageRemoved() {

            }
        });

        // A method reference, so the tap is forwarded only if an OcrClickListener has been set by
        // then.
        ivOcr.setOnClickListener(this::onImageOcrClicked);
    }

    private void onImageOcrClicked(View v) {
        if (ocrClickListener != null) {
            ocrClickListener.onClick();
        }
    }

    /**
     * Only makes the OCR row visible; nothing in this view hides it again.
     */
    public void showOcrEntry() {
        ocrLayout.setVisibility(VISIBLE);
    }

    /**
     * Exposes the inner views so the host can set text or read input directly.
     */
    public TextView getTvAlertReport() {
        return tvAlertReport;
    }

    public EditText getEtInput() {
        return etInput;
    }


    public void setListener(ImageRemoveListener listener) {
        this.listener = listener;
    }

    /**
     * Stored as the selector's select request code; it must match the code the host later passes
     * to onActivityResult.
     */
    public void setRequestCode(int code) {
        imageRequest.setSelectRequestCode(code);
    }

    public void setEditTextHint(String hint) {
        etInput.setHint(hint);
    }

    /**
     * Sets the selector's preview request code.
     */
    public void setAddImageRequestCode(int code) {
        imageRequest.setPreviewRequestCode(code);
    }

    /**
     * maxCount goes straight to the selector together with the grid, which receives the picked
     * images.
     */
    public void openImagePicker(Activity activity, int maxCount) {
        imageRequest.attach(activity, selectImageView, maxCount);
    }

    public int getImageCount() {
        return selectImageView.getImageCount();
    }

    public List<String> getList() {
        return selectImageView.getList();
    }

    public void setImageList(List<String> list, boolean clearInvalid) {
        selectImageView.setImages(list, clearInvalid);
    }

    /**
     * Returns whatever the grid's checkUploaded returns, passing the callback through unchanged.
     */
    public boolean applyImageFilter(ValueCallback2<String> callback) {
        return selectImageView.checkUploaded(callback);
    }

    /**
     * Only the request code and data are forwarded, no result code; the selector matches the code
     * against the ones stored earlier.
     */
    public void onActivityResult(int requestCode, Intent data) {
        imageRequest.onActivityResult(requestCode, data);
    }

    public void setOnOcrClick(OcrClickListener listener) {
        this.ocrClickListener = listener;
    }

    public interface OcrClickListener {
        void onClick();
    }

    public interface ImageRemoveListener {
        void removeLast(boolean hasImages);

    }
}
