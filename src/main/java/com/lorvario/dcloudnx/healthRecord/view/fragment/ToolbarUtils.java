/*
 * Both methods have empty bodies, so calling them in any order or any number of times changes
 * nothing.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

/**
 * Called by the health record screens when they set up their title bar. The calls carry no view
 * and no setting: the bar's look comes from each screen's layout and setTitle, so there is
 * nothing left here to apply at run time.
 */
class ToolbarUtils {

    static void init() {
    }

    static void applyDefaultStyle() {
    }
}
