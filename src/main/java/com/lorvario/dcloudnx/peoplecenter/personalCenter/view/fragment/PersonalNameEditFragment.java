package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.common.base.event.RefreshBaseInfoEvent;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.BaseInfoNameContract;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter.BaseInfoNamePresenter;
import com.lorvario.router.base.BaseMvpFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits the user's name. Once saved, the cached doctor info takes the new name, the profile
 * screens are told to refresh and the screen closes, handing the name back under "NAME_KEY".
 */
public class PersonalNameEditFragment extends BaseMvpFragment implements BaseInfoNameContract.View {
    private EditText etName;

    @Override
    protected Presenter createPresenter() {
        return new BaseInfoNamePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_personal_name_edit;
    }

    @Override
    protected void initView() {
        etName = rootView.findViewById(R.id.et_name);
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (doctorInfo != null) {
            etName.setText(doctorInfo.name);
        }
        rootView.findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    private void save() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            return;
        }
        PersonalBaseInfo personalBaseInfo = new PersonalBaseInfo();
        personalBaseInfo.name = name;
        ((BaseInfoNameContract.PresenterApi) presenter).saveBaseInfoAndNotify(personalBaseInfo, name);
    }

    @Override
    public void onNameSaved(String name) {
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (doctorInfo != null) {
            doctorInfo.name = name;
            UserInfoManager.getInstance().saveDoctorInfo(doctorInfo);
        }
        EventBus.getDefault().post(new RefreshBaseInfoEvent());
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("NAME_KEY", name));
            getActivity().finish();
        }
    }
}
