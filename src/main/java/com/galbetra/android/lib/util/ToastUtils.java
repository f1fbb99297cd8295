/*
 * Shows toasts through the com.hjq.toast library using one custom layout, common_toast_layout,
 * with an optional icon. Every method except showCustomToast ends in showToastWithIcon. It cancels
 * the current toast at once and waits 100 ms on an RxJava timer. Then, on the main thread,
 * buildToastView inflates the layout, fills in the text and icon, sets it as the library's view
 * and shows it. The layout and icons always come from the Utils.getApp() application, so a passed
 * context is never used to build the view. Success and error variants differ only in the drawable
 * they pass.
 */
package com.galbetra.android.lib.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.android.lib.R;

import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ToastUtils {

    /**
     * <p>弹出Toast消息</p>
     *
     * @param msg <p>String类型 消息内容</p>
     */
    public static void showToast(String msg) {
        // There is no null check here, unlike the Context overload; msg reaches the view as given.
        showToastWithIcon(Utils.getApp(), msg, null);
    }

    /**
     * <p>弹出Toast消息</p>
     *
     * @param msg <p>String类型 消息内容</p>
     */
    public static void showToast(Context context, String msg) {
        // A null message is dropped silently, so nothing is shown and no toast is cancelled.
        if (msg != null) {
            showToastWithIcon(Utils.getApp(), msg, null);
        }
    }

    /**
     * <p>弹出Toast消息</p>
     *
     * @param msg <p>String类型 消息内容</p>
     */
    public static void showMessage(Context context, String msg) {
        // String concatenation turns null into the text "null", so this overload always shows
        // something, unlike showToast(Context, String).
        msg = "" + msg;
        showToast(Utils.getApp(), msg);
    }

    /**
     * <p>弹出Toast消息</p>
     *
     * @param msg <p>String类型 消息内容</p>
     */
    public static void showMessage(String msg) {
        // Applies the same null-to-"null" conversion as the Context overload, then follows the
        // same path.
        msg = "" + msg;
        showToast(Utils.getApp(), msg);
    }

    /**
     * <p>弹出Toast消息</p>
     *
     * @param msg <p>String类型 消息内容</p>
     */

    public static void showToast(Fragment fragment, String msg) {
        // The fragment's context only selects the overload; the Context overload ignores it, so a
        // null context still shows the toast.
        showToast(fragment.getContext(), msg);
    }

    /**
     * <p>弹出成功矫正Toast消息</p>
     *
     * @param msg <p>String类型 消息内容</p>
     */
    public static void showSuccessToast(Context context, String msg) {
        // Guarded on the application because the drawable is loaded from its resources; with no
        // application, nothing is shown.
        if (Utils.getApp() != null) {
            Drawable drawable = ResourcesCompat.getDrawable(Utils.getApp().getApplicationContext().getResources(), R.drawable.common_toast_success, null);
            showToastWithIcon(Utils.getApp(), msg, drawable);
        }
    }

    /**
     * <p>弹出成功矫正Toast消息</p>
     *
     * @param msg <p>String类型 消息内容</p>
     */
    public static void showSuccessToast(String msg) {
        if (Utils.getApp() != null) {
            Drawable drawable = ResourcesCompat.getDrawable(Utils.getApp().getApplicationContext().getResources(), R.drawable.common_toast_success, null);
            showToastWithIcon(Utils.getApp(), msg, drawable);
        }
    }

    /**
     * <p>弹出成功矫正Toast消息</p>
     *
     * @param msg <p>String类型 消息内容</p>
     */

    public static void showSuccessToast(Fragment fragment, String msg) {
        // A null fragment shows nothing; otherwise its context is passed on, and the overload
        // ignores it in favour of the application.
        if (fragment != null) {
            showSuccessToast(fragment.getContext(), msg);
        }
    }

    /**
     * <p>弹出失败提醒Toast消息</p>
     *
     * @param msg <p>String类型 消息内容</p>
     */

    public static void showErrorToast(Context context, String msg) {
        // Same as the success variant, but with the common_toast_error icon.
        if (Utils.getApp() != null) {
            Drawable drawable = ResourcesCompat.getDrawable(Utils.getApp().getApplicationContext().getResources(), R.drawable.common_toast_error, null);
            showToastWithIcon(Utils.getApp(), msg, drawable);
        }
    }

    /**
     * <p>弹出失败提醒Toast消息</p>
     *
     * @param msg <p>String类型 消息内容</p>
     */
    public static void showErrorToast(String msg) {
        if (Utils.getApp() != null) {
            Drawable drawable = ResourcesCompat.getDrawable(Utils.getApp().getApplicationContext().getResources(), R.drawable.common_toast_error, null);
            showToastWithIcon(Utils.getApp(), msg, drawable);
        }
    }

    /**
     * <p>弹出失败提醒Toast消息</p>
     *
     * @param msg <p>String类型 消息内容</p>
     */

    public static void showErrorToast(Fragment fragment, String msg) {
        if (fragment != null) {
            showErrorToast(fragment.getContext(), msg);
        }
    }

    /**
     * <p>展示自定义Toast</p>
     *
     * @param context
     */
    public static void showCustomToast(final Context context) {
        // Dismisses any toast the library is showing before the delayed show below.
        com.hjq.toast.ToastUtils.cancel();
        // The timer emits a single tick after 100 ms, and observeOn moves the callback to the main
        // thread, where the view is inflated and shown. Errors, including any thrown while
        // building the view, go to the consumer below.
        Observable.timer(100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                tick -> showCustomLayout(tick)
                , new io.reactivex.functions.Consumer() {
                    // This is a raw Consumer, so the error arrives as Object and is cast back to
                    // Throwable; it is only printed.
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable e) throws Exception {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * The tick value is unused. The layout is shown without setting its text or icon views, and
     * show receives an empty string.
     */
    private static void showCustomLayout(final Long aLong) throws Exception {
        View view = ((LayoutInflater) Utils.getApp().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_toast_layout, null);
        com.hjq.toast.ToastUtils.setView(view);
        com.hjq.toast.ToastUtils.show("");
    }

    /**
     * <p>展示自定义布局的Toast监听</p>
     */
    protected static void showToastWithIcon(final Context context, final String msg, final Drawable drawable) {
        // Runs on the caller's thread, so the dismissal happens right away while the new toast
        // waits for the timer; the context argument is not used further.
        com.hjq.toast.ToastUtils.cancel();
        // The lambda captures msg and drawable for buildToastView; the tick it receives carries no
        // data.
        Observable.timer(100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                tick -> buildToastView(msg, drawable, tick)
                , new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable e) throws Exception {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Inflates and edits views, so it must run on the main thread, which the observeOn in
     * showToastWithIcon ensures.
     */
    private static void buildToastView(final String msg, final Drawable drawable, final Long aLong) throws Exception {
        // Inflated with a null parent, so the root's layout params are not applied; a new view is
        // built for each toast.
        View view = ((LayoutInflater) Utils.getApp().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.common_toast_layout, null);
        ImageView iconView = (ImageView) view.findViewById(R.id.toast_icon);
        TextView tv = (TextView) view.findViewById(R.id.toast_text);
        tv.setText(msg);
        // A null drawable, as passed by showToast and showMessage, hides the icon with GONE so it
        // takes no room.
        if (drawable != null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(drawable);
        } else {
            iconView.setVisibility(View.GONE);
        }
        // The view is set on the library before show, and msg is passed to show again alongside
        // the text already set on the view.
        com.hjq.toast.ToastUtils.setView(view);
        com.hjq.toast.ToastUtils.show(msg);
    }

}
