/*
 * Displays a local PDF with the barteksc PDFView, along with a title and a page counter. It is
 * built through newInstance, which stores title and path as fragment arguments. initView reads the
 * arguments and starts the load, and page changes update the counter. A load error is posted as a
 * DocErrorEvent on EventBus; DocDetailActivity handles it by removing this fragment and showing
 * the message.
 */
package com.lorvario.dcloudnx.others.doc;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.event.DocErrorEvent;
import com.common.base.util.TextViewUtils;
import com.lorvario.dcloudnx.others.R;
import com.lorvario.dcloudnx.others.R2;
import com.lorvario.router.base.BaseMvpFragment;
import com.galbetra.android.lib.util.ToastUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class PdfFragment extends BaseMvpFragment implements OnErrorListener, OnLoadCompleteListener, OnPageChangeListener, OnPageErrorListener {

    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.pdf)
    PDFView mPDFView;
    @BindView(R2.id.tv_page)
    TextView mTvPage;

    /**
     * Keys for the argument bundle shared by newInstance and initView.
     */
    private static String ARGUMENT_PATH_KEY = "ARGUMENT_PATH";
    private static String ARGUMENT_TITLE_KEY = "ARGUMENT_TITLE";

    private String path;
    private String title;

    public static PdfFragment newInstance(String title, String path) {

        PdfFragment pdfFragment = new PdfFragment();
        Bundle args = new Bundle();
        args.putString(ARGUMENT_PATH_KEY, path);
        args.putString(ARGUMENT_TITLE_KEY, title);
        pdfFragment.setArguments(args);
        return pdfFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.others_fragment_pdf;
    }

    @Override
    protected void initView() {

        // Arguments exist only when the fragment was made by newInstance; otherwise getArguments()
        // returns null and this line throws.
        path = getArguments().getString(ARGUMENT_PATH_KEY);
        title = getArguments().getString(ARGUMENT_TITLE_KEY);
        // Without a path, a toast is shown and the PDF view is never loaded.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showToast(getContext(),
                    SessionStore.getInstance().getString(R.string.common_date_exception));
            return;
        }
        TextViewUtils.setTextOrEmpty(mTvTitle, title);
        File file = new File(path);
        // Opens at the first page with annotation rendering, a scroll handle and spacing of 10
        // between pages, with this fragment registered for page, load and error callbacks.
        mPDFView.fromFile(file)
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(getContext()))
                .spacing(10)
                .onPageError(this)
                .onError(this)
                .load();
    }

    @OnClick(R2.id.iv_back)
    void onBackClick() {
        exitPage();
    }

    @Override
    protected com.common.base.view.base.Presenter createPresenter() {
        // This fragment has no presenter.
        return null;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // The library reports pages from zero, so page 0 of 12 shows "（1/12）".
        TextViewUtils.setTextOrEmpty(mTvPage, String.format("（%s/%s）", page + 1, pageCount));
    }

    @Override
    public void loadComplete(int page) {
    }

    @Override
    public void onPageError(int page, Throwable t) {

    }

    @Override
    public void onError(Throwable t) {
        // The error is sent over the bus rather than shown here, so the hosting activity can
        // remove this fragment.
        EventBus.getDefault()
                .post(new DocErrorEvent(
                        SessionStore.getInstance().getString(R.string.common_load_pdf_failure)
                ));
    }
}
