/*
 * Gates an action on the user's real-name certification status from DoctorStatusUtil. A certified
 * user gets actionCallback run at once. Otherwise the user is prompted by status: a confirm dialog
 * when not certified or rejected, a toast while under review, and nothing for any other status.
 * The shorter overloads fill in a default hint and null callbacks.
 */
package com.lorvario.router.navigation;

import android.content.Context;

import com.common.base.app.SessionStore;
import com.common.base.util.SpannableUtil;
import com.common.base.util.callback.Callback;
import com.common.base.util.support.DoctorStatusUtil;
import com.common.base.view.widget.dialog.ActionCallback;
import com.common.base.view.widget.dialog.DialogHelper;
import com.lorvario.router.R;
import com.galbetra.android.lib.util.ToastUtils;

/**
 * Extends DialogHelper so that showDualButtonDialog can be called unqualified.
 */
public class RealNameCertifyGuard extends DialogHelper {

    /**
     * Read once at class load, so SessionStore must be ready first.
     */
    public static final String REAL_NAME_HINT = SessionStore.getInstance().getString(R.string.current_operation_need_real_name_certified_please_to_certify);

    public static void checkRealNameCertified(Context context, CharSequence hintText, Callback actionCallback, Callback callback) {
        String realNameStatus = DoctorStatusUtil.getRealNameStatus();
        // Status strings are compared ignoring case; a null status matches none of them.
        if ("CERTIFIED".equalsIgnoreCase(realNameStatus)) {
            // 已认证
            if (actionCallback != null) {
                actionCallback.call();
            }
        } else {
            if (hintText == null) {
                hintText = REAL_NAME_HINT;
            }
            if ("NOTCERTIFY".equalsIgnoreCase(realNameStatus)) {
                // 未认证
                showDualButtonDialog(context, hintText, SessionStore.getInstance().getString(R.string.common_cancel), new ActionCallback() {
                    // Cancel runs nothing.
                    @Override
                    protected void execute(Object... o) {

                    }
                }, SessionStore.getInstance().getString(R.string.common_ok), new ActionCallback() {
                    @Override
                    protected void execute(Object... o) {
                        // On OK the certify chooser opens and then callback runs; callback never
                        // runs on cancel, on the toast path or when the user is certified.
                        RouterHelper.getRouter().openCertifyChoose(context);
                        if (callback != null) {
                            callback.call();
                        }
                    }
                });
            } else if ("CERTIFYING".equalsIgnoreCase(realNameStatus)) {
                // 审核中
                ToastUtils.showToast(context, SessionStore.getInstance().getString(R.string.real_name_certifing_hint));
            } else if ("REJECTED".equalsIgnoreCase(realNameStatus)) {
                // 审核不通过
                showDualButtonDialog(context, hintText, SessionStore.getInstance().getString(R.string.common_cancel), new ActionCallback() {
                    @Override
                    protected void execute(Object... o) {

                    }
                }, SessionStore.getInstance().getString(R.string.common_ok), new ActionCallback() {
                    @Override
                    protected void execute(Object... o) {
                        // A rejected user goes to the photo re-application page instead of the
                        // chooser.
                        RouterHelper.getRouter().openApplyCertifyPhoto(context);
                        if (callback != null) {
                            callback.call();
                        }
                    }
                });
            }
        }
    }

    public static void checkRealNameCertified(Context context, CharSequence hintText, Callback callback) {
        // The given callback becomes actionCallback, so it runs only for a certified user.
        checkRealNameCertified(context, hintText, callback, null);
    }

    public static void checkRealNameCertified(Context context, Callback callback) {
        // Uses REAL_NAME_HINT, with part of it colored orange by SpannableUtil, as the dialog
        // text.
        checkRealNameCertified(context, SpannableUtil.colorRangeOrange(context, REAL_NAME_HINT, 6, 10), callback, null);
    }

    public static void checkRealNameCertified(Context context) {
        // Only prompts; with no callbacks, a certified user sees nothing happen.
        checkRealNameCertified(context, (CharSequence) SpannableUtil.colorRangeOrange(context, REAL_NAME_HINT, 6, 10), (Callback) null, (Callback) null);
    }
}
