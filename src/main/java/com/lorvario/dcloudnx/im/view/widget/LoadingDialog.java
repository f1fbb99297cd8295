/*
 * Shows a loading dialog in the IMWinDialog style with an optional message line. The constructor
 * looks up android.R.id.message in the loading layout; both setMessage overloads set and reveal it
 * only if that view exists. Touch handling keeps press-down events away from the base dialog.
 */
package com.lorvario.dcloudnx.im.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorvario.dcloudnx.im.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.IMWinDialog);
        setContentView(R.layout.im_ui_dialog_loading);
        messageView = (TextView) findViewById(android.R.id.message);
    }

    private TextView messageView;

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setMessage(String message) {
        if (this.messageView != null) {
            this.messageView.setText(message);
            this.messageView.setVisibility(View.VISIBLE);
        }
    }

    public void setMessage(int id) {
        if (this.messageView != null) {
            this.messageView.setText(id);
            this.messageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN is reported as unhandled without reaching Dialog.onTouchEvent; every other
        // action goes to the base handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //只拦截按下事件
            return false;
        }

        return super.onTouchEvent(event);
    }
}
