/*
 * Connects AlbumVideoActivity's view fields to the views of its layout by id. Taps on the back and
 * share icons are routed to the activity's click method through debouncing listeners. Every lookup
 * is required, so a missing view, or one of the wrong type, fails with a message that names the
 * field. unbind reverses all of it: it nulls the activity's fields, detaches the two listeners and
 * drops its own references. A second call to unbind throws.
 */
package com.lorvario.dcloudnx.medicalscience.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.medicalscience.R;
import com.lorvario.router.base.RichTextWebView;

public class AlbumVideoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    private AlbumVideoActivity target;

    /**
     * Kept only so that unbind can remove the click listeners.
     */
    private View backView;
    private View shareView;

    public AlbumVideoActivity_ViewBinding(AlbumVideoActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AlbumVideoActivity_ViewBinding(final AlbumVideoActivity target, View source) {
        this.target = target;

        View view;
        target.ivAlbumImg = Utils.findRequiredViewAsType(source, R.id.iv_album_img, "field 'ivAlbumImg'", ImageView.class);
        // The back view is looked up once, then cast into its field and given the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // The debouncing listener lets near-simultaneous taps reach click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'click'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
        target.dwvDesc = Utils.findRequiredViewAsType(source, R.id.dwv_desc, "field 'dwvDesc'", RichTextWebView.class);
        // vLine is a plain View, so no type cast is requested.
        target.vLine = Utils.findRequiredView(source, R.id.v_line_1, "field 'vLine'");
        target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
        target.linearShow = Utils.findRequiredViewAsType(source, R.id.linear_show, "field 'linearShow'", LinearLayout.class);
        target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", VpSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AlbumVideoActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAlbumImg = null;
        target.ivBack = null;
        target.ivShare = null;
        target.tvVideoName = null;
        target.dwvDesc = null;
        target.vLine = null;
        target.tvShow = null;
        target.linearShow = null;
        target.rvAlbum = null;
        target.refreshLayout = null;

        // The listeners are removed so the views no longer hold the activity through them.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
