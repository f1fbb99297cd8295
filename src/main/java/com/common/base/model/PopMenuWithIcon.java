/*
 * Menu entry pairing an int icon and a title with a click listener. The constructor never sets
 * visible, so it starts at zero until assigned.
 */
package com.common.base.model;

import android.view.View;

public class PopMenuWithIcon {
    public int visible;
    public int icon;
    public String title;
    public View.OnClickListener clickListener;

    public PopMenuWithIcon(int icon, String title, View.OnClickListener clickListener) {
        this.icon = icon;
        this.title = title;
        this.clickListener = clickListener;
    }
}
