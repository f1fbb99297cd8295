/*
 * Shows the user's assigned medical liaison (avatar, name and phone) and a button that starts a
 * chat with them. createPresenter builds the presenter through showNextStep, and initView sets the
 * title and asks that presenter to load the contact. showDoctorInfo is the view callback that
 * renders the result, and it covers both the "no contact" case and the normal one. A chat click
 * records an analytics event and then opens a private IM session addressed by the contact's
 * imTargetId.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.im.ModuleManager;
import com.common.base.im.SessionService;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.analyse.AnalyseTracker;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.MslContract;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter.MslPresenterImpl;
import com.lorvario.router.base.BaseMvpFragment;
import com.galbetra.android.lib.util.ToastUtils;

public class MyMSLFragment extends BaseMvpFragment implements MslContract.View {
    @BindView(R.layout.router_fragment_simple_list)
    ImageView msl2Img;
    @BindView(com.lorvario.dcloudnx.peoplecenter.R.layout.router_fragment_webview)
    TextView msl2Mobile;
    @BindView(com.lorvario.dcloudnx.peoplecenter.R.layout.router_header_search)
    TextView msl2Name;
    @BindView(2131428958)
    TextView tvChatMsl;

    /**
     * The presenter comes from the protected showNextStep, so a subclass can supply a different
     * MslContract.Presenter without overriding this method.
     */
    @Override
    protected Presenter createPresenter() {
        return showNextStep();
    }

    @Override
    public void showDoctorInfo(DoctorInfo info) {

        // With no contact, the screen shows placeholder name and phone texts and hides the chat
        // button, so onChatClick can never run with a null DoctorInfo.
        if (info == null){
            ToastUtils.showToast(getContext(),getString(R.string.people_center_non_contracted_medical_liaison));
            msl2Name.setText(getString(R.string.people_center_msl)+getString(R.string.people_center_no));
            msl2Mobile.setText(getString(R.string.people_center_msl_not_have_phone));
            tvChatMsl.setVisibility(View.GONE);
        }else {
            ImageLoader2.loadAvatarByGenderString(getContext(), info.getProfileImage(), msl2Img, info.gender);
            msl2Name.setText(getString(R.string.people_center_msl)+ info.getName());
            // A null or empty phone shows the "no phone" text instead of the phone label followed
            // by nothing.
            if (StringFormatUtils.isEmptyOrNull(info.getPhoneNumber())){
                msl2Mobile.setText(getString(R.string.people_center_msl_not_have_phone));
            }else {
                msl2Mobile.setText(getString(R.string.people_center_msl_phone)+ info.getPhoneNumber());
            }
            tvChatMsl.setVisibility(View.VISIBLE);
            // The listener captures this info, and each render replaces the previous listener, so
            // a click always chats with the most recently shown contact.
            tvChatMsl.setOnClickListener(v -> onChatClick(info,v));
        }

    }

    /**
     * Tracks the chat resource event with the contact's imTargetId first, then asks the
     * SessionService from ModuleManager to log in to a "PRIVATE" conversation with that id and the
     * contact's name.
     */
    private void onChatClick(DoctorInfo doctorInfo, View view) {
        AnalyseTracker.getInstance().trackResourceChat("113003", "IM", doctorInfo.imTargetId, "MY_SML");
        ModuleManager.getInstance().get(SessionService.class).login(getContext(),doctorInfo.imTargetId,"PRIVATE",doctorInfo.getName());
    }

    /**
     * Static factory that returns a new fragment with no arguments.
     */
    public static MyMSLFragment showEmpty() {
        return new MyMSLFragment();
    }

    protected MslContract.Presenter showNextStep() {
        return new MslPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_my_msl;
    }

    /**
     * Sets the title, then triggers loadDoctorInfo; the cast holds because createPresenter always
     * returns the MslContract.Presenter from showNextStep.
     */
    @Override
    protected void initView() {
        setTitle(getString(R.string.people_center_medical_liaison_center));
        ((MslContract.Presenter) presenter).loadDoctorInfo();
    }

}
