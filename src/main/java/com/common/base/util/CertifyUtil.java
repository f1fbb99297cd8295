/*
 * Asks PackageManager whether any activity resolves a VIEW intent for an alipays link; nothing is
 * started.
 */
package com.common.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 实名认证工具
 */
public class CertifyUtil {

    /**
     * Whether this device can take the certification through Alipay, that is, whether an app
     * answers the alipays:// link that the certification opens.
     */
    public static boolean isCertified(Context context) {
        if (context == null) {
            return false;
        }
        // From Android 11 the answer depends on package visibility, so the manifest's queries
        // entries affect it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
