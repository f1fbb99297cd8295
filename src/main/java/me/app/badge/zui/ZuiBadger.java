/*
 * Sets the app icon's badge number by calling a method on a content provider, and names the single
 * launcher package this badger serves. setBadgeCount puts the count into a Bundle and hands it to
 * the provider at badgeUri; nothing is stored between calls.
 */
package me.app.badge.zui;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.List;

import me.app.badge.Badger;
import me.app.badge.BadgeException;

/**
 * Class for applying badge on ZUI devices.
 *
 */
public class ZuiBadger implements Badger {
    /**
     * Content URI of the launcher's badge provider.
     */
    private final Uri badgeUri = Uri.parse("content://com.android.badge/badge");

    @Override
    public void setBadgeCount(Context context, ComponentName componentName, int badgeCount) throws BadgeException {
        Bundle localBundle = new Bundle();
        localBundle.putInt("app_badge_count", badgeCount);
        // ContentResolver.call gets a null argument string, so the provider must read the count
        // from the extras Bundle under "app_badge_count".
        context.getContentResolver().call(badgeUri, "setAppBadgeCount", null, localBundle);
    }

    @Override
    public List<String> getLauncherPackages() {
        return Collections.singletonList("com.zui.launcher");
    }
}
