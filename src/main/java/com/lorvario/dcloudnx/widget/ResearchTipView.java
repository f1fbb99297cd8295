/*
 * Wraps a PopupWindow whose content is a single padded TextView. The constructor schedules the
 * popup to appear below the anchor. setText may be called before or after it appears, and dismiss
 * hides it.
 */
package com.lorvario.dcloudnx.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvario.dcloudnx.R;

/**
 * A one-line tip shown below the research tab's title bar until dismiss() is called.
 */
public class ResearchTipView {
    private final PopupWindow popupWindow;
    private final TextView tvTip;

    public ResearchTipView(Context context, View anchor) {
        tvTip = new TextView(context);
        tvTip.setPadding(24, 16, 24, 16);
        tvTip.setBackgroundResource(R.color.white);
        popupWindow = new PopupWindow(tvTip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The anchor may not be laid out yet; the tip is shown once it is.
        anchor.post(() -> {
            // Skips showing when the anchor has no window by the time the post runs, for example
            // after its screen closed, since a popup needs the anchor's window token.
            if (anchor.getWindowToken() != null) {
                popupWindow.showAsDropDown(anchor);
            }
        });
    }

    public void setText(String text) {
        tvTip.setText(text);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
