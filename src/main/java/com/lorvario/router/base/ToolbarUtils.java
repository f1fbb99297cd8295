/*
 * Package-private, so only classes in com.lorvario.router.base can reach resetStyle, and a call to
 * it changes nothing.
 */
package com.lorvario.router.base;

/**
 * Called by the search list pages before they set a dark status bar. The call carries no view and
 * no setting, and no toolbar style is kept anywhere else: each page's look comes from its layout,
 * so there is nothing left here to reset at run time.
 */
class ToolbarUtils {

    static void resetStyle() {
    }
}
