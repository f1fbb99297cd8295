/*
 * Binds the single evaluation text view of EvaluateAdapter.ViewHolder from the row view and clears
 * it on unbind, following ButterKnife's Unbinder contract; a second unbind throws.
 */
package com.lorvario.dcloudnx.healthRecord.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class EvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EvaluateAdapter.ViewHolder target;

    public EvaluateAdapter$ViewHolder_ViewBinding(EvaluateAdapter.ViewHolder target, View source) {
        this.target = target;

        // The id tv_evaluate maps to the field tvEvaluater; a missing view or one of the wrong
        // type throws an exception naming that field.
        target.tvEvaluater = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluater'", TextView.class);
    }

    @Override
    public void unbind() {
        EvaluateAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEvaluater = null;
    }
}
