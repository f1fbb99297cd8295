package com.galbetra.android.lib.base;

/**
 * Marker type of the views that presenters drive.
 */
public interface IView {
}
