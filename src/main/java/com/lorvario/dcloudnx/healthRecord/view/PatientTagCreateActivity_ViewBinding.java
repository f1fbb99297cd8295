/*
 * Connects PatientTagCreateActivity's views to its fields and click handlers. The constructor
 * finds each required view under the source view, assigns the activity's fields and attaches
 * debounced click listeners that call onCompleteClick and onAddMemberClick. unbind reverses this,
 * and it can run only once.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.healthRecord.R;

public class PatientTagCreateActivity_ViewBinding implements Unbinder {
    private PatientTagCreateActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View completeView;
    private View addMemberView;

    public PatientTagCreateActivity_ViewBinding(PatientTagCreateActivity target) {
        // With no source given, the window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public PatientTagCreateActivity_ViewBinding(final PatientTagCreateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout; the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onCompleteClick'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        completeView = view;
        // The debouncing listener ignores a second click that arrives too soon after the first,
        // which stops a double tap from starting two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCompleteClick();
            }
        });
        target.etTagName = Utils.findRequiredViewAsType(source, R.id.et_tag_name, "field 'etTagName'", EditText.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        target.tvTagMember = Utils.findRequiredViewAsType(source, R.id.tv_tag_member, "field 'tvTagMember'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.flFrgment = Utils.findRequiredViewAsType(source, R.id.fl_frgment, "field 'flFrgment'", FrameLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mRefreshLayout'", VpSwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_create_tag, "method 'onAddMemberClick'");
        addMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddMemberClick();
            }
        });
    }

    @Override
    public void unbind() {
        PatientTagCreateActivity target = this.target;
        // target is set to null on the first unbind, so a second call is caught here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvComplete = null;
        target.etTagName = null;
        target.ivClear = null;
        target.tvTagMember = null;
        target.rv = null;
        target.flFrgment = null;
        target.mRefreshLayout = null;

        // The listeners are removed so the views no longer hold references to the activity.
        completeView.setOnClickListener(null);
        completeView = null;
        addMemberView.setOnClickListener(null);
        addMemberView = null;
    }
}
