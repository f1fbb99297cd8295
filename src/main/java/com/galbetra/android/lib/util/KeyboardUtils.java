/*
 * Shows and hides the input method through InputMethodManager, and detects an open keyboard from
 * layout changes. The hide and show methods fetch the manager from the given context on each call
 * and return quietly on null input. hideSoftInput, showSoftInput, bindView and setListener only
 * forward to their counterparts. KeyboardStateWatcher keeps the last state it reported and calls
 * its listener only when a layout pass flips that state. SoftKeyboardHelper wraps one watcher to
 * report through the other listener interface, and the listener may be set before or after
 * binding, since every layout pass reads it anew.
 */
package com.galbetra.android.lib.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard, and watches whether it is open.
 */
public class KeyboardUtils {

    /**
     * Fetched from whichever context is passed on every call, so the helpers keep no reference to
     * any context between calls.
     */
    private static InputMethodManager manager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Hides the keyboard of the activity's focused view; nothing when no view has focus.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // Hiding needs a window token, and here only the focused view supplies one; the flags
        // value 0 asks for no special hide behaviour.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            manager(activity).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Goes through the fragment's activity, so a fragment not attached to an activity passes null
     * and nothing happens.
     */
    public static void hideKeyboard(Fragment fragment) {
        hideKeyboard(fragment.getActivity());
    }

    /**
     * Uses the field's own window token, so this works even when the field does not have focus.
     */
    public static void hideKeyboard(EditText editText, Context context) {
        if (editText != null && context != null) {
            manager(context).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideSoftInput(Fragment fragment) {
        hideKeyboard(fragment);
    }

    public static void hideSoftInput(EditText editText, Context context) {
        hideKeyboard(editText, context);
    }

    /**
     * Focuses the field and opens the keyboard on it.
     */
    public static void showKeyboard(EditText editText, Context context) {
        if (editText == null || context == null) {
            return;
        }
        // Focus comes first because showSoftInput acts on the view that has input focus;
        // SHOW_IMPLICIT marks the request as not explicitly made by the user.
        editText.requestFocus();
        manager(context).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showSoftInput(EditText editText, Context context) {
        showKeyboard(editText, context);
    }

    public interface OnKeyboardStateListener {
        void onKeyboardStateChanged(boolean keyboardExist);
    }

    public interface OnSoftKeyboardChangeListener {
        void onSoftKeyboardChanged(boolean visibility);
    }

    /**
     * Watches the root of a view's window: the keyboard counts as open while it covers more than
     * a quarter of the root's height. Tells the listener each time that changes.
     */
    public static class KeyboardStateWatcher {
        /**
         * Read on every layout pass, so it may be set or replaced at any time; while null, state
         * changes are still tracked but not reported.
         */
        private OnKeyboardStateListener listener;
        /**
         * Last reported state; it starts false, so a keyboard already open when bind runs is
         * reported on the first layout pass.
         */
        private boolean open;

        public KeyboardStateWatcher bind(final View view) {
            // The root view spans the whole window, so its height and the visible display frame
            // compare like for like, whichever child view was passed in.
            final View root = view.getRootView();
            root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect visible = new Rect();
                    root.getWindowVisibleDisplayFrame(visible);
                    int height = root.getHeight();
                    // Example: root height 1920 with visible bottom 1100 leaves 820 covered, more
                    // than 480, so open; with bottom 1850 the gap of 70 counts as closed. Height
                    // 0, before the first measure, always reads as closed.
                    boolean nowOpen = height > 0 && height - visible.bottom > height / 4;
                    // Only flips are reported, so repeated layout passes while the keyboard stays
                    // up produce a single callback.
                    if (nowOpen != open) {
                        open = nowOpen;
                        if (listener != null) {
                            listener.onKeyboardStateChanged(nowOpen);
                        }
                    }
                }
            });
            return this;
        }

        public KeyboardStateWatcher bindView(View view) {
            return bind(view);
        }

        public KeyboardStateWatcher setOnKeyboardStateListener(OnKeyboardStateListener listener) {
            this.listener = listener;
            return this;
        }

        public KeyboardStateWatcher setListener(OnKeyboardStateListener listener) {
            return setOnKeyboardStateListener(listener);
        }
    }

    /**
     * The same watch, told through OnSoftKeyboardChangeListener.
     */
    public static class SoftKeyboardHelper {
        /**
         * One watcher per helper; attach binds it and setListener replaces its listener, in either
         * order.
         */
        private final KeyboardStateWatcher watcher = new KeyboardStateWatcher();

        public SoftKeyboardHelper attach(View view) {
            watcher.bind(view);
            return this;
        }

        public SoftKeyboardHelper setListener(final OnSoftKeyboardChangeListener listener) {
            watcher.setListener(new OnKeyboardStateListener() {
                @Override
                public void onKeyboardStateChanged(boolean keyboardExist) {
                    listener.onSoftKeyboardChanged(keyboardExist);
                }
            });
            return this;
        }
    }
}
