/*
 * Binds the seven view fields of ReportTypeSelectActivity from a root view and sets them back to
 * null on unbind.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.base.view.widget.CustomerGridLayout;
import com.common.base.view.widget.business.search.CommonSearchEditTextView;
import com.common.base.view.widget.business.search.CommonSearchHintListView;
import com.lorvario.dcloudnx.healthRecord.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReportTypeSelectActivity_ViewBinding implements Unbinder {
    private ReportTypeSelectActivity target;

    /**
     * Uses the window's decor view as the root, so each id is looked up across the whole activity
     * layout.
     */
    public ReportTypeSelectActivity_ViewBinding(ReportTypeSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportTypeSelectActivity_ViewBinding(ReportTypeSelectActivity target, View source) {
        this.target = target;

        // Each typed lookup throws if the view is missing or of another class, so the layout must
        // define every id listed here.
        target.mFlowTagLayout = Utils.findRequiredViewAsType(source, R.id.flow_tag_layout, "field 'mFlowTagLayout'", TagFlowLayout.class);
        target.mSearchEditTextView = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'mSearchEditTextView'", CommonSearchEditTextView.class);
        target.mSearchHintListView = Utils.findRequiredViewAsType(source, R.id.search_hint_list, "field 'mSearchHintListView'", CommonSearchHintListView.class);
        target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'gridLayout'", CustomerGridLayout.class);
        target.reportLinear = Utils.findRequiredViewAsType(source, R.id.report_linear, "field 'reportLinear'", LinearLayout.class);
        target.tvReportName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tvReportName'", TextView.class);
        // vReportSpace is bound as a plain View, so only its presence is checked.
        target.vReportSpace = Utils.findRequiredView(source, R.id.v_report_space, "field 'vReportSpace'");
    }

    @Override
    public void unbind() {
        ReportTypeSelectActivity target = this.target;
        // A second unbind throws, since target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlowTagLayout = null;
        target.mSearchEditTextView = null;
        target.mSearchHintListView = null;
        target.gridLayout = null;
        target.reportLinear = null;
        target.tvReportName = null;
        target.vReportSpace = null;
    }
}
