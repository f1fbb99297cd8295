/*
 * Binds the four views of a check-report row into CheckReportAdapter.ViewHolder and clears them on
 * unbind, as ButterKnife's Unbinder requires. The constructor finds each id in the source view;
 * unbind sets the fields and the stored target to null.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class CheckReportAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CheckReportAdapter.ViewHolder target;

    public CheckReportAdapter$ViewHolder_ViewBinding(CheckReportAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws an exception naming the field if the row layout lacks the id or holds a view of
        // another type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.ivWaring = Utils.findRequiredViewAsType(source, R.id.iv_waring, "field 'ivWaring'", ImageView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    }

    @Override
    public void unbind() {
        CheckReportAdapter.ViewHolder target = this.target;
        // Calling unbind a second time throws here, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvStatus = null;
        target.ivWaring = null;
        target.tvDate = null;
    }
}
