/*
 * Wraps a button action so that run() calls execute() and prints any exception it throws instead
 * of passing it on.
 */
package com.common.base.view.widget.dialog;

/**
 * @brief Dialog按钮回调
 */
public abstract class ActionCallback {

    public void run(Object... args) {
        try {
            execute(args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void execute(Object... args);
}
