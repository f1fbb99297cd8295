/*
 * Lets the user pick one value from a fixed list of strings for one personal-info field, then
 * saves it. newInstance packs a title, the choices, the current value and a type key into the
 * arguments. initView reads them back and shows the list; when no current value was passed, it
 * asks the presenter for the doctor's info, and showDoctorInfo copies the matching field into
 * originalValue. A tap goes through submitValue to the presenter's saveBaseInfo. Only the
 * onSaveSuccess callback hands the chosen string back to the host activity and closes the
 * fragment.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.model.doctor.DoctorInfo2;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.PersonalCenterContract2;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter.MoreSettingPresenter;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter.SimpleListAdapter;
import com.lorvario.router.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoSelectFragment extends BaseMvpFragment implements PersonalCenterContract2.View2 {

    RelativeLayout titleLayout;
    RecyclerView recyclerView;
    VpSwipeRefreshLayout swipeLayout;
    TextView emptyTextView;
    LinearLayout emptyLayout;
    View shadowView;

    private static final String ARGUMENT_TYPE_KEY = "ARGUMENT_TYPE";
    /**
     * Public because the host reads the chosen string from the result intent under this key.
     */
    public static final String RESULT_KEY = "RESULT_STRING";
    private static final String ARGUMENT_OLD_VALUE_KEY = "ARGUMENT_OLD_VALUE";
    private static final String ARGUMENT_TITLE_KEY = "ARGUMENT_TITLE";
    private static final String ARGUMENT_LIST_KEY = "ARGUMENT_LIST";

    protected List<String> items = new ArrayList<>();

    private SimpleListAdapter adapter;

    /**
     * selectedValue holds the last tapped choice between submitValue and onSaveSuccess. A second
     * tap made before the save answers overwrites it.
     */
    private String originalValue, type, selectedValue;


    @Override
    protected Presenter createPresenter() {
        // Goes through the protected factory below, so a subclass can supply another
        // PersonalCenterContract2 presenter.
        return createContractPresenter();
    }

    public static PersonalInfoSelectFragment newInstance(String title, ArrayList<String> list, String old, String type) {
        PersonalInfoSelectFragment fragment = new PersonalInfoSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_TITLE_KEY, title);
        bundle.putStringArrayList(ARGUMENT_LIST_KEY, list);
        bundle.putString(ARGUMENT_OLD_VALUE_KEY, old);
        bundle.putString(ARGUMENT_TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected PersonalCenterContract2.Presenter createContractPresenter() {
        return new MoreSettingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.router_fragment_simple_list;
    }

    @Override
    protected void initView() {
        setTitle(getArguments().getString(ARGUMENT_TITLE_KEY));
        // Replaces the default empty list with the argument list, and that is the list handed to
        // the adapter below.
        items = getArguments().getStringArrayList(ARGUMENT_LIST_KEY);
        originalValue = getArguments().getString(ARGUMENT_OLD_VALUE_KEY);
        type = getArguments().getString(ARGUMENT_TYPE_KEY);

        titleLayout = (RelativeLayout) rootView.findViewById(R.id.rl_title);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        swipeLayout = (VpSwipeRefreshLayout) rootView.findViewById(R.id.swipe_layout);
        emptyTextView = (TextView) rootView.findViewById(R.id.tv_empty);
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.empty);
        shadowView = rootView.findViewById(R.id.include_shadow);

        // Pull-to-refresh is turned off because the choices come only from the arguments and are
        // never reloaded.
        swipeLayout.setEnabled(false);
        titleLayout.setVisibility(View.VISIBLE);
        shadowView.setVisibility(View.VISIBLE);

        adapter = new SimpleListAdapter(getContext(), items);
        emptyTextView.setText(R.string.people_center_now_empty);
        RecyclerViewHelper.create().attachVertical(getContext(), recyclerView, adapter).setOnItemClickListener(this::onItemClick);

        // Without a preset value, load the current one
        if (TextUtils.isEmpty(originalValue))
            ((PersonalCenterContract2.Presenter) presenter).loadDoctorInfo();
    }

    private void onItemClick(int position, View view) {
        if (items.size() > position) {
            submitValue(items.get(position));
        }
    }

    /**
     * Remembers the pick for onSaveSuccess, then sends an update that sets only the field matching
     * type. For example, a CHANGE_TYPE_INCOME pick sets annualIncome alone.
     */
    private void submitValue(String value) {
        this.selectedValue = value;
        PersonalBaseInfo info = new PersonalBaseInfo();
        // Matching here uses case-sensitive TextUtils.equals, unlike showDoctorInfo. A type that
        // matches none of the four still sends a PersonalBaseInfo with no field set.
        if (TextUtils.equals(type, "CHANGE_TYPE_BLOOD_TYPE")) {
            //血型
            info.bloodType = this.selectedValue;
        } else if (TextUtils.equals(type, "CHANGE_TYPE_EDUCATION")) {
            //学历
            info.educationDegree = this.selectedValue;
        } else if (TextUtils.equals(type, "CHANGE_TYPE_INCOME")) {
            //年收入
            info.annualIncome = this.selectedValue;
        } else if (TextUtils.equals(type, "CHANGE_TYPE_MARRIAGE")) {
            // 婚姻状况
            info.marriageState = this.selectedValue;
        }
        ((PersonalCenterContract2.Presenter) this.presenter).saveBaseInfo(info);
    }

    @Override
    public void showDoctorInfo(DoctorInfo2 doctor) {
        // Type is matched case-insensitively. For a known type, a null doctor sets originalValue
        // to null; an unknown type leaves it as it was.
        if ("CHANGE_TYPE_BLOOD_TYPE".equalsIgnoreCase(type)) {//设置血型
            originalValue = doctor != null ? doctor.bloodType : null;
        } else if ("CHANGE_TYPE_EDUCATION".equalsIgnoreCase(type)) {//设置学历
            originalValue = doctor != null ? doctor.educationDegree : null;
        } else if ("CHANGE_TYPE_INCOME".equalsIgnoreCase(type)) {//年收入
            originalValue = doctor != null ? doctor.annualIncome : null;
        } else if ("CHANGE_TYPE_MARRIAGE".equalsIgnoreCase(type)) {//婚姻状态
            originalValue = doctor != null ? doctor.marriageState : null;
        }
    }


    @Override
    public void onSaveSuccess() {
        returnResult(selectedValue);
    }

    private void returnResult(String value) {
        // The activity's own starting intent is reused as the result data, so the returned intent
        // carries its existing extras plus RESULT_KEY.
        Intent intent = getActivity().getIntent();
        intent.putExtra(RESULT_KEY, value);
        getActivity().setResult(Activity.RESULT_OK, intent);
        finishFragment();
    }
}
