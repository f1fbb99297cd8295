/*
 * Builds and shows a centred loading dialog with either a text label or an animated gif, sized to
 * two thirds of the screen width. Each factory assigns the static current field. The show helpers
 * build a new dialog only when none is tracked or the tracked one was made for another context;
 * otherwise they reuse it. A back-key press dismisses the dialog and clears current only if it is
 * still the tracked one, so a newer dialog stays tracked. One variant also finishes a given
 * activity, and dismissCurrent closes and forgets the tracked dialog.
 */
package com.common.base.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.app.SessionStore;
import com.common.base.util.GlideUtil;
import com.galbetra.android.lib.util.ScreenUtils;

/**
 * 带进度的对话框
 */
public class DialogProgress extends Dialog {

    /**
     * Only one dialog is tracked at a time. Every create method overwrites this field, and the
     * show methods reuse it while it belongs to the context they are given.
     */
    private static DialogProgress current;
    /**
     * Context given at construction; the show helpers compare it by reference to decide whether
     * the tracked dialog can be reused.
     */
    private Context context;

    public DialogProgress(Context context) {
        super(context);
        this.context = context;
    }


    public DialogProgress(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * 创建对话框
     */
    public static DialogProgress createDialog(Context context) {
        current = new DialogProgress(context, R.style.common_RDialog);
        current.setContentView(R.layout.common_dialog_progress);
        // Centres the window, and the next step sets its width to two thirds of the screen with
        // integer division, e.g. a 1080 px wide screen gives 1080 * 2 / 3 = 720 px.
        current.getWindow().getAttributes().gravity = Gravity.CENTER;
        // 宽度
        current.getWindow().getAttributes().width = ScreenUtils.getScreenWidth(context) * 2 / 3;

        // 设置点击是否消失
        current.setCanceledOnTouchOutside(false);

        // Only the ACTION_DOWN of the back key is handled and consumed by returning true; every
        // other key event returns false and gets the dialog's default handling.
        current.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // The identity check leaves current alone when a newer dialog was created
                    // after this one, so that newer dialog is still tracked.
                    if (dialog == current) {
                        current = null;
                    }
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });


        return current;
    }

    /**
     * 创建对话框，返回键关闭时同时关闭页面
     */
    public static DialogProgress createDialogWithActivity(Context context, boolean cancleable, final Activity activity) {
        // Same window setup as createDialog; the cancleable argument is accepted but the back-key
        // handling below does not read it.
        current = new DialogProgress(context, R.style.common_RDialog);
        current.setContentView(R.layout.common_dialog_progress);
        current.getWindow().getAttributes().gravity = Gravity.CENTER;
        // 宽度
        current.getWindow().getAttributes().width = ScreenUtils.getScreenWidth(context) * 2 / 3;

        // 设置点击是否消失
        current.setCanceledOnTouchOutside(false);

        current.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (dialog == current) {
                        current = null;
                    }
                    dialog.dismiss();
                    // Finishes the activity given to the factory right after dismissing, so
                    // backing out of the loading state also closes that page.
                    activity.finish();
                    return true;
                }
                return false;
            }
        });
        return current;
    }


    /**
     * 创建显示gif的对话框
     */
    public static DialogProgress createGifDialog(Context context, int gif) {
        current = new DialogProgress(context, R.style.common_RDialog);
        current.setContentView(R.layout.common_dialog_progress_gif);
        // The gif layout's image view receives the gif resource through GlideUtil bound to the
        // same context; the rest of the setup matches createDialog.
        ImageView ivGif = (ImageView) current.findViewById(R.id.iv_gif);
        GlideUtil.withContext(context)
                .asGif()
                .load(gif)
                .into(ivGif);
        current.getWindow().getAttributes().gravity = Gravity.CENTER;
        // 宽度
        current.getWindow().getAttributes().width = ScreenUtils.getScreenWidth(context) * 2 / 3;

        // 设置点击是否消失
        current.setCanceledOnTouchOutside(false);

        current.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (dialog == current) {
                        current = null;
                    }
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        return current;
    }

    // ///////////////提供的外部的佣方法//////////////////////////////////////////////////////////

    private TextView loadingText;

    public DialogProgress setLoadingText(CharSequence loadingText) {
        // Looks up tv_loading on the tracked current dialog, not through this instance. It sets
        // the text only if that view exists and returns current either way.
        this.loadingText = (TextView) current.findViewById(R.id.tv_loading);
        if (this.loadingText != null)
            this.loadingText.setText(loadingText);
        return current;
    }

    public static void showUploadingPhoto(Context context) {
        // Shows the shared dialog with the uploading_photo_point string read from SessionStore.
        DialogProgress.showMessage(context, SessionStore.getInstance().getString(R.string.uploading_photo_point));
    }


    /**
     * If this context's dialog already exists, the new message is not applied, and show is called
     * again even when the dialog is already showing.
     */
    public static void showMessage(Context context, String message) {
        // Reference comparison: a call with the same Context instance reuses the dialog, while a
        // call with any other context replaces current with a new one.
        if (current == null || current.context != context) {
            current = createDialog(context);
            // createDialog has already assigned current, so this reassignment stores the same
            // object again.
            current.setLoadingText(message);
        }
        current.show();
    }

    public static void showMessageWithActivity(Context context, String message, boolean cancleable, final Activity activity) {
        if (current == null || current.context != context) {
            current = createDialogWithActivity(context, cancleable, activity);
            current.setLoadingText(message);
        }
        // Unlike showMessage and showGif, show is skipped when the dialog is already on screen.
        if (!current.isShowing()) {
            current.show();
        }
    }

    /**
     * If this context's dialog already exists, its gif is kept and the new one is ignored.
     */
    public static void showGif(Context context, int gif) {
        if (current == null || current.context != context) {
            current = createGifDialog(context, gif);
        }
        current.show();
    }


    /**
     * Does nothing when no dialog is tracked. Otherwise it dismisses the dialog and clears the
     * field, so the next show call builds a fresh dialog.
     */
    public static void dismissCurrent() {
        if (current != null) {
            current.dismiss();
            current = null;
        }
    }

}
