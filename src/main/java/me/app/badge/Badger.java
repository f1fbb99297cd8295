package me.app.badge;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * An abstract badge interface that can set badges of certain launchers count.
 *
 */
public interface Badger {
    /**
     * @param context   the context used to get ContentProvider or any other provider.
     * @param componentName the component name of your app's main activity.
     * @param badgeCount the badge's number that will show on the launcher icon.
     * @throws BadgeException some system exception may occur.
     */
    void setBadgeCount(Context context, ComponentName componentName, int badgeCount)
            throws BadgeException;

    /**
     * @return the launcher package names that your badger supports.
     */
    List<String> getLauncherPackages();

}
