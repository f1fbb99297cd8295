/*
 * Wires the inflated patient-info layout into PatientInfoFragment. The constructor looks up each
 * view by id and stores it in the fragment's field. Seven of those views also get a debounced
 * listener that passes the click to the fragment's single onclick method. The same seven views are
 * kept in this object's own fields, because unbind nulls the fragment's fields before it detaches
 * the listeners. The constructor runs first, and unbind may run only once: a second call throws
 * IllegalStateException because target is null by then.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.XItemHeadLayout;
import com.lorvario.dcloudnx.healthRecord.R;

/**
 * Holds no state beyond the target and the seven clickable views; every lookup happens once, in
 * the constructor.
 */
public class PatientInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null here is what marks the bindings as
     * already released.
     */
    private PatientInfoFragment target;

    /**
     * Kept apart from the fragment's fields because unbind nulls those first, so at that point
     * these are the only remaining references to the clickable views.
     */
    private View viewMyInfo;
    private View viewOtherInfo;
    private View viewRelation;
    private View viewPatientConfirm;
    private View viewSelfPatientConfirm;
    private View viewSelfGenderShow;
    private View viewBirthShow;

    public PatientInfoFragment_ViewBinding(final PatientInfoFragment target, View source) {
        this.target = target;

        // Reused for every clickable view in the same order: find it, cast it into the fragment's
        // field, remember it in one of the view fields above, then attach its listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent from source, and
        // the quoted text names the field in that message; a view of another class fails the cast
        // with an error as well.
        target.xiHead = Utils.findRequiredViewAsType(source, R.id.xi_head, "field 'xiHead'", XItemHeadLayout.class);
        target.ivMyInfo = Utils.findRequiredViewAsType(source, R.id.iv_my_info, "field 'ivMyInfo'", ImageView.class);
        // The description names both the field and the method, since this one view serves both the
        // field binding and the click binding.
        view = Utils.findRequiredView(source, R.id.ll_my_info, "field 'rlMyInfo' and method 'onclick'");
        target.rlMyInfo = Utils.castView(view, R.id.ll_my_info, "field 'rlMyInfo'", RelativeLayout.class);
        viewMyInfo = view;
        // Butter Knife's debouncing listener ignores clicks on any debounced view until the main
        // thread runs the re-enable it posted after the last accepted click, so a quick double tap
        // reaches onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All seven listeners call the same onclick with the clicked view, so the fragment
                // has to tell them apart by the view's id.
                target.onclick(clickedView);
            }
        });
        target.ivOtherInfo = Utils.findRequiredViewAsType(source, R.id.iv_other_info, "field 'ivOtherInfo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_other_info, "field 'rlOtherInfo' and method 'onclick'");
        target.rlOtherInfo = Utils.castView(view, R.id.ll_other_info, "field 'rlOtherInfo'", RelativeLayout.class);
        viewOtherInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
        target.etOtherName = Utils.findRequiredViewAsType(source, R.id.et_other_name, "field 'etOtherName'", EditText.class);
        target.etOtherCdNumber = Utils.findRequiredViewAsType(source, R.id.et_other_cd_number, "field 'etOtherCdNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_relation, "field 'tvRelation' and method 'onclick'");
        target.tvRelation = Utils.castView(view, R.id.tv_relation, "field 'tvRelation'", TextView.class);
        viewRelation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_patient_confirm, "field 'tvPatientConfirm' and method 'onclick'");
        target.tvPatientConfirm = Utils.castView(view, R.id.tv_patient_confirm, "field 'tvPatientConfirm'", TextView.class);
        viewPatientConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_self_patient_confirm, "field 'tvSelfPatientConfirm' and method 'onclick'");
        target.tvSelfPatientConfirm = Utils.castView(view, R.id.tv_self_patient_confirm, "field 'tvSelfPatientConfirm'", TextView.class);
        viewSelfPatientConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
        target.rlOtherInfoShow = Utils.findRequiredViewAsType(source, R.id.rl_other_info_show, "field 'rlOtherInfoShow'", RelativeLayout.class);
        target.etSelfName = Utils.findRequiredViewAsType(source, R.id.et_self_name, "field 'etSelfName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_self_gender_show, "field 'tvSelfGenderShow' and method 'onclick'");
        target.tvSelfGenderShow = Utils.castView(view, R.id.tv_self_gender_show, "field 'tvSelfGenderShow'", TextView.class);
        viewSelfGenderShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_birth_show, "field 'tvBirthShow' and method 'onclick'");
        target.tvBirthShow = Utils.castView(view, R.id.tv_birth_show, "field 'tvBirthShow'", TextView.class);
        viewBirthShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
        target.rlSelfInfoShow = Utils.findRequiredViewAsType(source, R.id.rl_self_info_show, "field 'rlSelfInfoShow'", RelativeLayout.class);
        target.llSelectPatientList = Utils.findRequiredViewAsType(source, R.id.ll_select_patient_list, "field 'llSelectPatientList'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        // Reading into a local and clearing the field before anything else means a second unbind
        // sees null and throws instead of touching the views again.
        PatientInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the view hierarchy be collected while the fragment
        // object itself lives on.
        target.xiHead = null;
        target.ivMyInfo = null;
        target.rlMyInfo = null;
        target.ivOtherInfo = null;
        target.rlOtherInfo = null;
        target.etOtherName = null;
        target.etOtherCdNumber = null;
        target.tvRelation = null;
        target.tvPatientConfirm = null;
        target.tvSelfPatientConfirm = null;
        target.rlOtherInfoShow = null;
        target.etSelfName = null;
        target.tvSelfGenderShow = null;
        target.tvBirthShow = null;
        target.rlSelfInfoShow = null;
        target.llSelectPatientList = null;
        target.mScrollView = null;

        // Listeners are removed through the saved view fields because the fragment's fields were
        // nulled just above; removing them also drops each anonymous listener's reference to the
        // fragment.
        viewMyInfo.setOnClickListener(null);
        viewMyInfo = null;
        viewOtherInfo.setOnClickListener(null);
        viewOtherInfo = null;
        viewRelation.setOnClickListener(null);
        viewRelation = null;
        viewPatientConfirm.setOnClickListener(null);
        viewPatientConfirm = null;
        viewSelfPatientConfirm.setOnClickListener(null);
        viewSelfPatientConfirm = null;
        viewSelfGenderShow.setOnClickListener(null);
        viewSelfGenderShow = null;
        viewBirthShow.setOnClickListener(null);
        viewBirthShow = null;
    }
}
