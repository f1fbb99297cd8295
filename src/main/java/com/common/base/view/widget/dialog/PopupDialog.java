/*
 * Common contract for the popups: show, dismiss, a visibility check, and mode.
 */
package com.common.base.view.widget.dialog;

public interface PopupDialog {

    public void setMode(int mode);

    public boolean isShowing();

    public void dismiss();

    public void show();
}
