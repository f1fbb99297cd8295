package me.app.badge.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class BroadcastUtils {

    /**
     * Checks if broadcast receiver is available.
     *
     * @param context the context used to get PackageManager
     * @param intent  the intent used.
     * @return {@code true} if broadcast receiver available, otherwise {@code false}.
     */
    public static boolean isBroadcastReceiverAvailable(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        // Flag 0 adds no match filters. A null result and an empty list both mean no receiver is
        // available.
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
        return receivers != null && receivers.size() > 0;
    }
}
