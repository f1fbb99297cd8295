/*
 * Drives a photo-to-text flow for a host fragment or activity: take a photo, crop it, compress and
 * upload it, then put the recognised text into an EditText. The constructor used sets exactly one
 * host, and every launch goes through that host's startActivityForResult, so the host must forward
 * its results to handleActivityResult. Results chain by request code: camera or capture leads to
 * crop, crop leads to compression and the upload callback, and the edit screen's result is
 * inserted into the text field. Each photo is written to the same temp file from getPhotoFile.
 */
package com.lorvario.router.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.net.ApiConfig;
import com.common.base.util.CameraPermissionUtil;
import com.common.base.util.upload.ImageCompressor;
import com.lorvario.router.R;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.base.BaseMvpFragment;
import com.galbetra.android.lib.util.FeatureFlags;
import com.galbetra.android.lib.util.FileUriUtils;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.permission.PermissionCallbackAdapter;
import com.gavin.permission.PermissionUtils;

import java.io.File;

/**
 * 拍照识别帮助类
 */
public class OcrPhotoHelper {

    /**
     * handleActivityResult switches on these request codes, so they must stay distinct from each
     * other and from any other codes the host uses.
     */
    private static final int REQUEST_CROP = 18;
    private static final int REQUEST_CAMERA = 19;
    private static final int REQUEST_OCR_EDIT = 20;
    private static final int REQUEST_CAPTURE = 21;

    /**
     * Resolved once at class load, so SessionStore must be ready before this class is first used.
     */
    private static final String SD_CARD_EMPTY_HINT = SessionStore.getInstance().getString(R.string.sd_card_empty_hint);
    private BaseMvpFragment hostFragment;
    private BaseActivity hostActivity;
    /**
     * Taken from the host at construction and used for routes, toasts and file URIs.
     */
    private Context context;
    private OcrUploadCallback uploadCallback;
    private OcrEditCallback editCallback;

    /**
     * OCR识别结果编辑回调
     */
    public interface OcrEditCallback {
        /**
         * 用户选择插入内容
         *
         * @param replace 是否替换原内容
         */
        void onInsertChoice(boolean replace);
    }

    /**
     * OCR上传图片请求
     */
    public interface OcrUploadCallback {
        /**
         * 执行上传请求
         */
        void onRequest(String url, String imagePath);
    }

    /**
     * Leaves hostActivity null, so the fragment branches run.
     */
    public OcrPhotoHelper(BaseMvpFragment fragment) {
        this.hostFragment = fragment;
        this.context = fragment.getContext();
    }

    public OcrPhotoHelper(BaseActivity activity) {
        this.hostActivity = activity;
        this.context = activity.getContext();
    }

    public void setUploadCallback(OcrUploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    public void setEditCallback(OcrEditCallback editCallback) {
        this.editCallback = editCallback;
    }

    /**
     * 检查权限并打开相机
     */
    public void openCamera() {
        // Checked before asking for permission, so without mounted storage only the toast shows
        // and no camera starts.
        File picFile = getPhotoFile();
        if (picFile == null) {
            return;
        }

        if (hostFragment != null) {
            PermissionUtils.requestCameraPermissions(hostFragment.getActivity(), new PermissionCallbackAdapter() {
                @Override
                public void onGranted() {
                    // A second permission check; when it returns false, nothing is launched.
                    if (!CameraPermissionUtil.requestCameraPermission(context, SessionStore.getInstance().getString(R.string.ocr_permission_hint))) {
                        return;
                    }

                    // The system camera writes to the file through EXTRA_OUTPUT and answers with
                    // REQUEST_CAPTURE. The in-app camera receives the File itself as
                    // KEY_PHOTO_PATH and answers with REQUEST_CAMERA. Both results are handled the
                    // same way later.
                    if (FeatureFlags.useSystemCamera()) {
                        Intent intent = buildCaptureIntent(picFile);
                        hostFragment.startActivityForResult(intent, REQUEST_CAPTURE);
                    } else {
                        Intent intent = RouterHelper.resolveRouteIntent(context, "CAMERA");
                        intent.putExtra("KEY_PHOTO_PATH", picFile);
                        hostFragment.startActivityForResult(intent, REQUEST_CAMERA);
                    }

                }
            });
        } else if (hostActivity != null) {
            // Same steps as the fragment branch, launched from the activity.
            PermissionUtils.requestCameraPermissions(hostActivity, new PermissionCallbackAdapter() {
                @Override
                public void onGranted() {
                    if (!CameraPermissionUtil.requestCameraPermission(context, SessionStore.getInstance().getString(R.string.ocr_permission_hint))) {
                        return;
                    }

                    if (FeatureFlags.useSystemCamera()) {
                        Intent intent = buildCaptureIntent(picFile);
                        hostActivity.startActivityForResult(intent, REQUEST_CAPTURE);
                    } else {
                        Intent intent = RouterHelper.resolveRouteIntent(context, "CAMERA");
                        intent.putExtra("KEY_PHOTO_PATH", picFile);
                        hostActivity.startActivityForResult(intent, REQUEST_CAMERA);
                    }

                }
            });
        }
    }

    private Intent buildCaptureIntent(File out) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The URI comes from FileUriUtils, and the grant flags let the camera app read and write
        // it.
        Uri uri = FileUriUtils.getUriForFile(context, out);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public File getPhotoFile() {
        File photoFile = null;
        String picPath = null;
        // Returns null with a toast unless external storage is mounted. Otherwise it returns the
        // same temp.jpg in a fixed folder every time, creating the folder if needed.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            String parent = Environment.getExternalStorageDirectory() + "/dzj";
            File parentFile = new File(parent);
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            picPath = parent + "/temp.jpg";
            photoFile = new File(picPath);

        } else {
            LogUtil.warn("External storage is not mounted READ/WRITE.");
        }
        if (photoFile == null) {
            ToastUtils.showToast(context, SD_CARD_EMPTY_HINT);
            return null;
        }
        return photoFile;
    }

    /**
     * 打开OCR识别结果编辑界面
     */
    public void openOcrResult(String result) {
        // A null result is ignored; otherwise the text goes to the edit screen as KEY_CONTENT and
        // comes back with REQUEST_OCR_EDIT.
        if (result == null) {
            return;
        }
        Intent intent = RouterHelper.resolveRouteIntent(context, "OCRResultEdit");
        intent.putExtra("KEY_CONTENT", result);
        if (hostFragment != null) {
            hostFragment.startActivityForResult(intent, REQUEST_OCR_EDIT);
        } else if (hostActivity != null) {
            hostActivity.startActivityForResult(intent, REQUEST_OCR_EDIT);
        }
    }

    /**
     * 处理Activity回调，识别后将结果插入EditText中，插入时将弹出选择对话框
     *
     * @param imageFile   相机图片保存文件，可通过{@link #getPhotoFile}获取
     * @param captureBtn  拍照按钮，点击重新拍照
     * @param ocrResult   编辑OCR结果框
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, File imageFile, View captureBtn, EditText ocrResult) {
        switch (requestCode) {
            case REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    // A crop that returns no URI starts a new capture by clicking the capture
                    // button.
                    Uri resultUri = data.getData();
                    if (resultUri == null) {
                        captureBtn.callOnClick();
                        return;
                    }
                    // Without a host, nothing is compressed or uploaded.
                    if (hostFragment != null) {
                        hostFragment.hideLoading();
                    } else if (hostActivity != null) {
                        hostActivity.hideLoading();
                    } else {
                        return;
                    }
                    // Compression runs asynchronously and hands its output path to uploadImage.
                    ImageCompressor.compressAsync(resultUri, imagePath -> uploadImage(imagePath));
                }
                break;
            case REQUEST_CAMERA:
            case REQUEST_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // A null imageFile falls back to the shared temp file, which both camera paths
                    // were given.
                    if (imageFile == null) {
                        imageFile = getPhotoFile();
                        if (imageFile == null) {
                            return;
                        }
                    }
                    Intent intent = RouterHelper.resolveRouteIntent(context, "ImageCrop");
                    // The crop screen gets a file URI of the photo and replies with REQUEST_CROP.
                    intent.setData(Uri.fromFile(imageFile));
                    if (hostFragment != null) {
                        hostFragment.startActivityForResult(intent, REQUEST_CROP);
                    } else if (hostActivity != null) {
                        hostActivity.startActivityForResult(intent, REQUEST_CROP);
                    }
                }
                break;
            case REQUEST_OCR_EDIT:
                if (resultCode == Activity.RESULT_OK) {
                    // The edit screen returns RETAKE_PHOTO to ask for a new photo and an empty
                    // string when there is nothing to insert.
                    String result = data.getStringExtra("KEY_CONTENT");
                    if (result == null) {
                        return;
                    }
                    //重拍按钮
                    if (result.equals("RETAKE_PHOTO")) {
                        captureBtn.callOnClick();
                        return;
                    }

                    //不支持直接取消
                    if (result.isEmpty()) {
                        return;
                    }

                    if (ocrResult != null) {
                        Editable text = ocrResult.getText();
                        // When the field already has text, the user chooses append or replace in a
                        // popup; an empty field is filled directly and the cursor moves to the
                        // end.
                        if (!TextUtils.isEmpty(text == null ? null : text.toString())) {
                            showInsertPopup(ocrResult, result);
                        } else {
                            //直接插入
                            ocrResult.setText(result);
                            ocrResult.setSelection(ocrResult.getText().length());
                        }
                    }
                }
                break;
        }
    }

    private void uploadImage(String imagePath) throws Exception {
        if (imagePath == null) {
            return;
        }
        if (uploadCallback != null) {
            // The upload target is the API base URL plus ocr/common. The request itself is left to
            // uploadCallback, and without one the image is not sent.
            String url = ApiConfig.getService().getBaseUrl() + "ocr/common";
            uploadCallback.onRequest(url, imagePath);
        }
    }

    private void showInsertPopup(EditText targetView, String insertText) {
        if (targetView == null) {
            return;
        }
        View contentView;
        if (hostFragment != null) {
            contentView = hostFragment.getActivity().getLayoutInflater().inflate(R.layout.router_pop_orc_result, null);
        } else if (hostActivity != null) {
            contentView = hostActivity.getLayoutInflater().inflate(R.layout.router_pop_orc_result, null);
        } else {
            return;
        }
        // -1 is MATCH_PARENT for both sizes, so the popup covers the window; it is focusable and
        // ignores outside touches, so it stays until a choice is made.
        PopupWindow mPopupWindow = new PopupWindow(contentView, -1, -1, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x33000000));
        contentView.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        TextView append = (TextView) contentView.findViewById(R.id.tv_append);
        append.setOnClickListener(v -> appendText(mPopupWindow, targetView, insertText, v));
        TextView replace = (TextView) contentView.findViewById(R.id.tv_replace);
        replace.setOnClickListener(v -> replaceText(mPopupWindow, targetView, insertText, v));
        // Shown at the bottom of the window that holds the target field.
        mPopupWindow.showAtLocation(targetView, Gravity.BOTTOM, 0, 0);
    }

    private void appendText(PopupWindow window, EditText editText, String insertText, View v) {
        // Dismisses the popup first, then adds the text after the existing content and reports
        // false, meaning not replaced.
        window.dismiss();
        editText.append(insertText);
        editText.setSelection(editText.getText().length());
        if (editCallback != null) {
            editCallback.onInsertChoice(false);
        }
    }

    private void replaceText(PopupWindow window, EditText editText, String insertText, View v) {
        // Same as appendText, but overwrites the field and reports true.
        window.dismiss();
        editText.setText(insertText);
        editText.setSelection(editText.getText().length());
        if (editCallback != null) {
            editCallback.onInsertChoice(true);
        }
    }
}
