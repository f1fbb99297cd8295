/*
 * Lets the user correct OCR text before returning it. initData sets up the header with a
 * right-side complete action and fills the edit box from EXTRA_CONTENT. Complete returns the
 * edited text under EXTRA_CONTENT, while the retake control returns the constant
 * EXTRA_RETAKE_PHOTO under that same key. Both finish with RESULT_OK.
 */
package com.lorvario.dcloudnx.others.tools.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.others.R;
import com.lorvario.router.base.BaseActivity;

/**
 * OCR结果编辑界面
 */
public class OCRResultEditActivity extends BaseActivity {
    public static final String EXTRA_CONTENT = "KEY_CONTENT";
    /**
     * A marker value, not a key: it is stored as the content to ask the caller for a new photo.
     */
    public static final String EXTRA_RETAKE_PHOTO = "RETAKE_PHOTO";


    /**
     * Resolved when the activity instance is constructed, before initData runs.
     */
    private final String title = SessionStore.getInstance().getString(R.string.scan_result);
    @BindView(R.id.et_content)
    EditText mEtContent;


    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.others_activity_ocrresult_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initEditHead();

        Intent i = getIntent();
        String des = i.getStringExtra(EXTRA_CONTENT);
        TextViewUtils.setTextOrEmpty(mEtContent, des);


    }

    @OnClick({R.id.ll_retake_photo})
    void onOlick(View view) {
        if (view == null) return;
        int i = view.getId();
        if (i == R.id.ll_retake_photo) {
            Intent intent1 = getIntent();
            // Overwrites the content extra on the launching intent, so the caller has to compare
            // it with EXTRA_RETAKE_PHOTO before treating it as text.
            intent1.putExtra(EXTRA_CONTENT, EXTRA_RETAKE_PHOTO);
            setResult(RESULT_OK, intent1);
            finish();

        }
    }


    private void initEditHead() {
        setHeadTitle(title, false);
        headLayout.setLeftText("", view -> onHeadBackClick());

        headLayout.setRightTextClick(SessionStore.getInstance().getString(R.string.complete), view -> returnContent());
    }

    private void returnContent() {

        // Returned exactly as typed, with no trimming.
        String content = mEtContent.getText().toString();

        Intent intent1 = getIntent();
        intent1.putExtra(EXTRA_CONTENT, content);
        setResult(RESULT_OK, intent1);
        finish();

    }

    private static void onHeadBackClick() {

    }
}
