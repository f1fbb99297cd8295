/*
 * Wires HomeDoctorActivity to its layout. The constructor looks up each view id under the given
 * root and assigns it to the matching activity field. It attaches debounced click listeners that
 * call the activity's handler methods on seven views. Two pairs of views share a handler: tv_all
 * and ll_content both go to onClick(View), and ll_case_inquire and tv_case_inquire_to_system both
 * go to onLlCaseInquireClicked. unbind reverses this and may run only once.
 */
package com.lorvario.dcloudnx.doctorshow.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.doctorshow.R;

public class HomeDoctorActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a second unbind sees null and throws.
     */
    private HomeDoctorActivity target;

    /**
     * Each viewXxx field keeps a clicked view, so unbind can remove its listener, including on
     * views that have no activity field.
     */
    private View viewTvMyInquire;

    private View viewLlChatNow;

    private View viewTvAll;

    private View viewLlCaseInquire;

    private View viewTvCaseInquireToSystem;

    private View viewLlCaseInquireHomeDoctorEmpty;

    private View viewLlContent;

    public HomeDoctorActivity_ViewBinding(HomeDoctorActivity target) {
        // The default root is the window's decor view, so every id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public HomeDoctorActivity_ViewBinding(HomeDoctorActivity target, View source) {
        this.target = target;

        View view;
        // The description names the field and method, and it is used in the error raised when the
        // view is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_my_inquire, "field 'tvMyInquire' and method 'onTvMyInquireClicked'");
        // castView checks that the view found is a TextView before assigning it.
        target.tvMyInquire = Utils.castView(view, R.id.tv_my_inquire, "field 'tvMyInquire'", TextView.class);
        viewTvMyInquire = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before calling the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvMyInquireClicked();
            }
        });
        target.vMyInquireHint = Utils.findRequiredView(source, R.id.v_my_inquire_hint, "field 'vMyInquireHint'");
        target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'ivProfileImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvMessageDot = Utils.findRequiredViewAsType(source, R.id.tv_message_dot, "field 'tvMessageDot'", TextView.class);
        target.llHomeDoctorContent = Utils.findRequiredViewAsType(source, R.id.ll_home_doctor_content, "field 'llHomeDoctorContent'", LinearLayout.class);
        // llHomeDoctorEmpty is declared as a plain View, so no type check is needed.
        target.llHomeDoctorEmpty = Utils.findRequiredView(source, R.id.ll_home_doctor_empty, "field 'llHomeDoctorEmpty'");
        view = Utils.findRequiredView(source, R.id.ll_chat_now, "field 'llChatNow' and method 'onLlChatNowClicked'");
        target.llChatNow = Utils.castView(view, R.id.ll_chat_now, "field 'llChatNow'", LinearLayout.class);
        viewLlChatNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLlChatNowClicked();
            }
        });
        target.clDoctorAdvice = Utils.findRequiredView(source, R.id.cl_doctor_advice, "field 'clDoctorAdvice'");
        target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
        // tv_all passes the clicked view to the shared onClick, where its id picks the "all
        // suggestions" branch.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        viewTvAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvEatName = Utils.findRequiredViewAsType(source, R.id.tv_eat_name, "field 'tvEatName'", TextView.class);
        target.tvAdviceDetail = Utils.findRequiredViewAsType(source, R.id.tv_advice_detail, "field 'tvAdviceDetail'", TextView.class);
        target.tvTipPositiveConfirm = Utils.findRequiredView(source, R.id.tv_tip_positive_confirm, "field 'tvTipPositiveConfirm'");
        target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
        target.clCaseInquireToSystem = Utils.findRequiredView(source, R.id.cl_case_inquire_to_system, "field 'clCaseInquireToSystem'");
        // The ll_case_inquire view is stored in llCaseInquireToDoctor, a field whose name differs
        // from the id.
        view = Utils.findRequiredView(source, R.id.ll_case_inquire, "field 'llCaseInquireToDoctor' and method 'onLlCaseInquireClicked'");
        target.llCaseInquireToDoctor = view;
        viewLlCaseInquire = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLlCaseInquireClicked();
            }
        });
        // tv_case_inquire_to_system has no field; only its click is bound, to the same handler as
        // ll_case_inquire.
        view = Utils.findRequiredView(source, R.id.tv_case_inquire_to_system, "method 'onLlCaseInquireClicked'");
        viewTvCaseInquireToSystem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLlCaseInquireClicked();
            }
        });
        // ll_case_inquire_home_doctor_empty likewise has only a click binding, to the empty-page
        // inquiry handler.
        view = Utils.findRequiredView(source, R.id.ll_case_inquire_home_doctor_empty, "method 'onLlCaseInquireHomeDoctorEmptyClicked'");
        viewLlCaseInquireHomeDoctorEmpty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLlCaseInquireHomeDoctorEmptyClicked();
            }
        });
        // ll_content also goes to onClick(v), where it takes the suggestion-detail branch.
        view = Utils.findRequiredView(source, R.id.ll_content, "method 'onClick'");
        viewLlContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeDoctorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All activity fields are cleared first, then each kept view has its listener removed.
        target.tvMyInquire = null;
        target.vMyInquireHint = null;
        target.ivProfileImage = null;
        target.tvName = null;
        target.tvTitle = null;
        target.tvAddress = null;
        target.tvMessageDot = null;
        target.llHomeDoctorContent = null;
        target.llHomeDoctorEmpty = null;
        target.llChatNow = null;
        target.clDoctorAdvice = null;
        target.ivArrowRight = null;
        target.tvAll = null;
        target.tvEatName = null;
        target.tvAdviceDetail = null;
        target.tvTipPositiveConfirm = null;
        target.tvEmptyTip = null;
        target.clCaseInquireToSystem = null;
        target.llCaseInquireToDoctor = null;

        // Removing the listeners drops the references to the activity that the anonymous listeners
        // captured in the constructor.
        viewTvMyInquire.setOnClickListener(null);
        viewTvMyInquire = null;
        viewLlChatNow.setOnClickListener(null);
        viewLlChatNow = null;
        viewTvAll.setOnClickListener(null);
        viewTvAll = null;
        viewLlCaseInquire.setOnClickListener(null);
        viewLlCaseInquire = null;
        viewTvCaseInquireToSystem.setOnClickListener(null);
        viewTvCaseInquireToSystem = null;
        viewLlCaseInquireHomeDoctorEmpty.setOnClickListener(null);
        viewLlCaseInquireHomeDoctorEmpty = null;
        viewLlContent.setOnClickListener(null);
        viewLlContent = null;
    }
}
