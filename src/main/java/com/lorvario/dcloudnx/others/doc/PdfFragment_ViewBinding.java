/*
 * Binds PdfFragment's PDF view, title and page label from the fragment's root view, and sends
 * back-button clicks to onBackClick through ButterKnife's debouncing listener. unbind nulls these
 * fields and detaches the listener, and a second unbind call throws.
 */
package com.lorvario.dcloudnx.others.doc;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.others.R;
import com.github.barteksc.pdfviewer.PDFView;

public class PdfFragment_ViewBinding implements Unbinder {
    private PdfFragment target;

    private View backView;

    public PdfFragment_ViewBinding(PdfFragment target, View source) {
        this.target = target;

        target.mPDFView = Utils.findRequiredViewAsType(source, R.id.pdf, "field 'mPDFView'", PDFView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'mTvPage'", TextView.class);
        // The back view is needed only for its click handler, so it is not stored in a fragment
        // field.
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        PdfFragment target = this.target;
        // Guards against unbinding twice; target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPDFView = null;
        target.mTvTitle = null;
        target.mTvPage = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        backView.setOnClickListener(null);
        backView = null;
    }
}
