package com.hjq.toast;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for hjq's ToastUtils (com.hjq:toast, not served here): shows a toast with the view
 * given to setView, putting the text into it when the view is a TextView or holds one with the
 * id android.R.id.message; cancel() hides the toast that shows.
 */
public final class ToastUtils {

    private static View view;
    private static Toast toast;

    private ToastUtils() {
    }

    public static void setView(View toastView) {
        view = toastView;
    }

    public static void show(CharSequence text) {
        // Without a view from setView nothing shows here, whereas the real ToastUtils draws the
        // text in its own default style.
        if (view == null) {
            return;
        }
        cancel();
        TextView message = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
        if (message != null) {
            message.setText(text);
        }
        toast = new Toast(view.getContext().getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
