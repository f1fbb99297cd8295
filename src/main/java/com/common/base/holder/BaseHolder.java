/*
 * Gives a RecyclerView row a per-holder cache of its child views, so repeated binds skip
 * findViewById. The setter helpers all go through findView and then cast to the widget they need.
 * The context and the optional activity are only stored, for subclasses to use.
 */
package com.common.base.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A list row that looks its views up by id once and keeps them.
 */
public class BaseHolder extends RecyclerView.ViewHolder {

    protected Context context;
    protected Activity activity;
    /**
     * Keyed by view id and filled lazily by findView; nothing here ever removes an entry.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseHolder(Context context, View itemView) {
        this(context, itemView, null);
    }

    public BaseHolder(Context context, View itemView, Activity activity) {
        super(itemView);
        this.context = context;
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        View view = views.get(id);
        if (view == null) {
            // A missing id caches null, which get cannot tell apart from an absent key, so that id
            // is searched again on every call.
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public void setViewVisibility(int id, int visibility) {
        findView(id).setVisibility(visibility);
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    public void setText(int id, CharSequence text) {
        ((TextView) findView(id)).setText(text);
    }

    public void setTextColor(int id, int color) {
        ((TextView) findView(id)).setTextColor(color);
    }

    public void setImageRes(int id, int resId) {
        ((ImageView) findView(id)).setImageResource(resId);
    }
}
