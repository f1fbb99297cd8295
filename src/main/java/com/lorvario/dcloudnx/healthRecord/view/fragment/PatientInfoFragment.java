/*
 * Lets the user pick whose health record to use: a listed relation, a new relation created from
 * name, ID number and relation type, or their own profile completed with name, gender and birth
 * date. initView reads the arguments and starts two presenter loads, one for the relation-type
 * dictionary (showI18nData) and one for the relation list (showRelations). One shared text watcher
 * re-enables the two confirm buttons as the fields fill in. Confirm taps send bodies to the
 * presenter, whose callbacks either re-enable input (showError) or set an activity result, or post
 * PatientInfoEvent, before finishing the fragment.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerviews.OptionsPickerView;
import com.common.base.app.SessionStore;
import com.common.base.event.healthRecord.PatientInfoEvent;
import com.common.base.model.I18nData;
import com.common.base.model.healthRecord.CreateRelationBody;
import com.common.base.model.healthRecord.RealNameInfo;
import com.common.base.model.healthRecord.RelationTypeBean;
import com.common.base.model.healthRecord.RelationsBean;
import com.common.base.model.healthRecord.SelfInfoBody;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.XItemHeadLayout;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.RelationInfoContract;
import com.lorvario.dcloudnx.healthRecord.presenter.RelationPresenter;
import com.lorvario.router.base.BaseMvpFragment;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.LogUtil;
import com.galbetra.android.lib.util.ToastUtils;
import com.example.utils.DatePickerUtil;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 完善用户信息页面
 */

public class PatientInfoFragment extends BaseMvpFragment implements RelationInfoContract.RelationInfoView {


    /**
     * Extra keys written into the host activity's intent when a result is returned; the two below
     * name the fragment arguments.
     */
    public static final String KEY_REAL_NAME_INFO_VALUE = "REALNAMEINFO";
    public static final String KEY_RELATION_TYPE_VALUE = "RELATIONTYPE";
    public static final String KEY_REAL_NAME_INFO = "realNameInfo";
    public static final String KEY_RELATION_TYPE_BEAN = "relationTypeBean";
    public static final String KEY_IS_SELF = "isSelf";
    @BindView(R2.id.et_self_name)
    EditText etSelfName;
    @BindView(R2.id.tv_self_gender_show)
    TextView tvSelfGenderShow;
    @BindView(R2.id.tv_birth_show)
    TextView tvBirthShow;
    @BindView(R2.id.tv_self_patient_confirm)
    TextView tvSelfPatientConfirm;
    @BindView(R2.id.et_other_name)
    EditText etOtherName;
    @BindView(R2.id.et_other_cdNumber)
    EditText etOtherCdNumber;
    @BindView(R2.id.tv_relation)
    TextView tvRelation;
    @BindView(R2.id.tv_patient_confirm)
    TextView tvPatientConfirm;
    @BindView(R2.id.rl_other_info)
    RelativeLayout rlOtherInfo;

    @BindView(R2.id.rl_self_info_show)
    RelativeLayout rlSelfInfoShow;
    @BindView(R2.id.rl_other_info_show)
    RelativeLayout rlOtherInfoShow;
    @BindView(R2.id.iv_other_info)
    ImageView ivOtherInfo;
    @BindView(R2.id.ll_select_patient_list)
    LinearLayout llSelectPatientList;
    @BindView(R2.id.xi_head)
    XItemHeadLayout xiHead;
    @BindView(R2.id.scrollView)
    ScrollView mScrollView;
    @BindView(R2.id.rl_my_info)
    RelativeLayout rlMyInfo;
    @BindView(R2.id.iv_my_info)
    ImageView ivMyInfo;

    /**
     * When true, currentUserId comes from the logged-in doctor profile instead of the passed
     * RealNameInfo.
     */
    private boolean isSelf = true;
    /**
     * Replaced by showI18nData; index i here matches index i in relationLabels, which the relation
     * picker relies on.
     */
    private List<I18nData> relationTypes = new ArrayList<>();
    /**
     * Starts empty, may be replaced by the argument bean, and is filled by the relation picker;
     * showRealName returns it as the relation.
     */
    private RelationTypeBean relationTypeBean = new RelationTypeBean();

    private ArrayList<String> relationLabels = new ArrayList<>();
    private ArrayList<String> genderLabels = new ArrayList<>();
    private OptionsPickerView relationPicker;
    private OptionsPickerView genderPicker;
    /**
     * Last chosen relation index, used to preselect that row when the picker reopens.
     */
    private int relationIndex = 0;
    /**
     * Set only by updateBirthDate; the self-info submit formats it, while the text field is used
     * just for the empty check.
     */
    private Date birthDate = null;
    private boolean myInfoSelected = false;
    private boolean otherInfoSelected = false;
    private DatePickerUtil datePicker;
    /**
     * Rows whose relateUserId equals this are drawn bold with a check mark; it stays empty when
     * neither branch in initView sets it.
     */
    private String currentUserId = "";
    private List<RelationsBean.RelationInfo> relations = new ArrayList<>();
    private RealNameInfo realNameInfo;
    private String otherName;
    /**
     * Dictionary value of the picked relation, sent as CreateRelationBody.type.
     */
    private String relationValue = "";
    /**
     * Built at field initialisation, so it holds the fragment while it is still being constructed.
     */
    private ConfirmStateWatcher confirmWatcher = new ConfirmStateWatcher(this);
    private boolean needProvidePersonalInfo;

    /**
     * Returns a fresh RelationPresenter on each call, not the presenter already in use.
     */
    protected Presenter showNextStep() {
        return createPresenter();
    }

    /**
     * The literal "needProvidePersonalInfo" key here must match the one read in initView.
     */
    public static PatientInfoFragment newInstance(RealNameInfo realNameInfo, RelationTypeBean relationTypeBean, boolean isSelf, boolean needProvidePersonalInfo) {
        PatientInfoFragment fragment = new PatientInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_REAL_NAME_INFO, realNameInfo);
        bundle.putParcelable(KEY_RELATION_TYPE_BEAN, relationTypeBean);
        bundle.putBoolean(KEY_IS_SELF, isSelf);
        bundle.putBoolean("needProvidePersonalInfo", needProvidePersonalInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected RelationInfoContract.RelationInfoPresenter createPresenter() {
        return new RelationPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.health_record_fragment_patient_info;
    }

    @Override
    protected void initView() {
        setTitle(SessionStore.getInstance().getString(R.string.common_select_patient));
        genderLabels.add(SessionStore.getInstance().getString(R.string.common_male));
        genderLabels.add(SessionStore.getInstance().getString(R.string.common_female));
        // Reads arguments without a null check, so the fragment must be built through newInstance
        // or given the same argument keys.
        isSelf = getArguments().getBoolean(KEY_IS_SELF);
        needProvidePersonalInfo = getArguments().getBoolean("needProvidePersonalInfo");
        // 如果扩展属性中有数据
        RealNameInfo argRealNameInfo = getArguments().getParcelable(KEY_REAL_NAME_INFO);
        RelationTypeBean argRelationTypeBean = getArguments().getParcelable(KEY_RELATION_TYPE_BEAN);
        // 使用扩展属性的初始化数据
        if (argRealNameInfo != null) {
            this.realNameInfo = argRealNameInfo;
        }
        if (argRelationTypeBean != null) {
            this.relationTypeBean = argRelationTypeBean;
        }
        // With no personal info to provide, both the "my info" header and its form stay hidden,
        // and showRelations adds a "我" row instead.
        if (needProvidePersonalInfo) {
            rlMyInfo.setVisibility(View.VISIBLE);
        } else {
            rlMyInfo.setVisibility(View.GONE);
            rlSelfInfoShow.setVisibility(View.GONE);
        }
        if (isSelf) {
            currentUserId = UserInfoManager.getInstance().getDoctorInfo().getUserId();
        }
        // 自己和其他的选择
        if (!isSelf && realNameInfo != null) {
            currentUserId = realNameInfo.getUserId();
        }

        // 查询关系接口
        ((RelationInfoContract.RelationInfoPresenter) presenter).loadRelationById("RELATION_TYPE");
        // 查询关系列表
        ((RelationInfoContract.RelationInfoPresenter) presenter).loadRelationInfo();

        // Registered after the views are bound; text set later by the pickers also fires the
        // watcher.
        watchInputs();
    }


    private void watchInputs() {
        etSelfName.addTextChangedListener(confirmWatcher);
        // TextViews are watched too, because gender, birth date and relation are filled by pickers
        // through setText.
        tvSelfGenderShow.addTextChangedListener(confirmWatcher);
        tvBirthShow.addTextChangedListener(confirmWatcher);
        etOtherName.addTextChangedListener(confirmWatcher);
        etOtherCdNumber.addTextChangedListener(confirmWatcher);
        tvRelation.addTextChangedListener(confirmWatcher);
    }

    @OnClick({R2.id.ll_my_info, R2.id.ll_other_info, R2.id.tv_relation, R2.id.tv_patient_confirm,
            R2.id.tv_self_patient_confirm, R2.id.tv_self_gender_show, R2.id.tv_birth_show})
    void onclick(View v) {
        int id = v.getId();
        // The "my info" and "other info" sections toggle open and closed; opening one collapses
        // the other's icon and panel.
        if (id == R.id.ll_my_info) {
            myInfoSelected = !myInfoSelected;
            if (myInfoSelected) {
                ivMyInfo.setSelected(true);
                if (needProvidePersonalInfo) {
                    rlSelfInfoShow.setVisibility(View.VISIBLE);
                }
                if (otherInfoSelected) {
                    ivOtherInfo.setSelected(false);
                    rlOtherInfoShow.setVisibility(View.GONE);
                }
            } else {
                ivMyInfo.setSelected(false);
                if (needProvidePersonalInfo) {
                    rlSelfInfoShow.setVisibility(View.GONE);
                }
            }
        } else if (id == R.id.ll_other_info) {
            otherInfoSelected = !otherInfoSelected;
            if (otherInfoSelected) {
                // 滚动一屏
                ivOtherInfo.setSelected(true);
                rlOtherInfoShow.setVisibility(View.VISIBLE);
                // Posted so the scroll runs after the layout pass that makes the panel visible;
                // done at once, fullScroll would measure the old height.
                handler.post(() -> scrollToBottom());

                if (myInfoSelected) {
                    ivMyInfo.setSelected(false);
                    if (needProvidePersonalInfo) {
                        rlSelfInfoShow.setVisibility(View.GONE);
                    }
                }

            } else {
                ivOtherInfo.setSelected(false);
                rlOtherInfoShow.setVisibility(View.GONE);
            }
        } else if (id == R.id.tv_relation) {
            KeyboardUtils.hideSoftInput(getActivity());
            showRelationPicker();
        } else if (id == R.id.tv_self_patient_confirm) {
            // Does nothing unless the fragment was opened to collect personal info.
            if (needProvidePersonalInfo) {
                // 完善自身信息并创建关系
                String name = etSelfName.getText().toString().trim();
                String gender = tvSelfGenderShow.getText().toString().trim();
                String birth = tvBirthShow.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(getContext(), SessionStore.getInstance().getString(R.string.common_input_real_name));
                    return;
                }
                if (TextUtils.isEmpty(gender)) {
                    ToastUtils.showToast(getContext(), SessionStore
                            .getInstance().getString(R.string.common_please_select_gender));
                    return;
                }
                if (TextUtils.isEmpty(birth)) {
                    ToastUtils.showToast(getContext(), SessionStore.getInstance().getString(R.string.common_select_birth_day));
                    return;
                }
                // Disabled to block repeat taps while the request runs; showError turns it back
                // on.
                tvPatientConfirm.setEnabled(false);
                SelfInfoBody body = new SelfInfoBody();
                body.setUserName(name);
                // The shown label is turned back into the gender code before sending.
                body.setGender(StringFormatUtils.labelToGender(gender));
                // birthDate is not null here, since the birth text is only set by updateBirthDate
                // together with it.
                body.setBirthdate(DateUtil.formatDate(birthDate));
                ((RelationInfoContract.RelationInfoPresenter) presenter).submitSelfInfo(body);
            }
        } else if (id == R.id.tv_patient_confirm) {
            // Kept in a field, not a local, so the name entered stays available after the submit.
            otherName = etOtherName.getText().toString().trim();
            String etCdNumber = etOtherCdNumber.getText().toString().trim();
            String relation = tvRelation.getText().toString().trim();
            if (TextUtils.isEmpty(otherName)) {
                ToastUtils.showToast(getContext(), SessionStore.getInstance().getString(R.string.common_input_real_name));
                return;
            }
            if (TextUtils.isEmpty(etCdNumber)) {
                ToastUtils.showToast(getContext(), SessionStore.getInstance().getString(R.string.common_input_id_card));
                return;
            }
            if (TextUtils.isEmpty(relation)) {
                ToastUtils.showToast(getContext(), SessionStore.getInstance().getString(R.string.common_please_select_relationship));
                return;
            }
            // Blocks duplicate submits until showError re-enables it or a success callback closes
            // the fragment.
            tvPatientConfirm.setEnabled(false);
            CreateRelationBody body = new CreateRelationBody();
            body.memberIdCardNo = etCdNumber;
            body.memberName = otherName;
            // Empty unless a relation was chosen in the picker; the empty-text check above stops
            // submission before that.
            body.type = relationValue;
            ((RelationInfoContract.RelationInfoPresenter) presenter).createRelation(body);

        } else if (id == R.id.tv_self_gender_show) {
            KeyboardUtils.hideSoftInput(getActivity());
            showGenderPicker();
        } else if (id == R.id.tv_birth_show) {
            KeyboardUtils.hideSoftInput(getActivity());
            pickBirthDate();
        }
    }

    /**
     * Created on the thread that builds the fragment and uses its Looper, so posted work runs
     * there.
     */
    Handler handler = new Handler();

    /*
     * 滚动到底部
     * */
    private void scrollToBottom() {
        mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

    /**
     * A new picker is built on each tap; the callback forwards the chosen date to updateBirthDate.
     */
    private void pickBirthDate() {
        datePicker = new DatePickerUtil(getContext());
        datePicker.setOnDateSelectedListener(date -> updateBirthDate(date));
        datePicker.show();
    }


    /**
     * 更新出生日期
     */
    private void updateBirthDate(Date date) {
        // A null date leaves both the text and birthDate as they were.
        if (date == null) {
            return;
        }
        // For example a date of 5 March 1990 becomes "1990-03-05"; setting the text also fires the
        // confirm watcher.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(date);
        TextViewUtils.setTextOrEmpty(tvBirthShow, dateString);
        birthDate = date;
    }

    /**
     * 男女
     */
    private void showGenderPicker() {
        // Built once and reused; the callback maps index 0 to the first label added in initView
        // (male) and 1 to the second (female).
        if (genderPicker == null) {
            genderPicker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    TextViewUtils.setTextOrEmpty(tvSelfGenderShow, (Object) genderLabels.get(options1));
                }
            }).build();
        }
        genderPicker.setTitle(SessionStore.getInstance().getString(R.string.common_select_gender));
        genderPicker.setPicker(genderLabels);
        genderPicker.setCyclic(false);
        // Always opens on the first option rather than the last choice.
        genderPicker.setSelectOptions(0);
        genderPicker.show();
    }

    private void showRelationPicker() {
        // Built lazily once; the callback reads the relation lists at selection time, so data
        // loaded later is still used.
        if (relationPicker == null) {
            relationPicker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // Returns early when the dictionary has not loaded yet, so an empty list is
                    // never indexed.
                    if (relationLabels == null || relationLabels.size() == 0) return;
                    // Index options1 picks the same entry in relationTypes, since the labels were
                    // built from it in order.
                    TextViewUtils.setTextOrEmpty(tvRelation, relationTypes.get(options1).getLabel());
                    relationTypeBean.setLabel(relationTypes.get(options1).getLabel());
                    relationTypeBean.setValue(relationTypes.get(options1).getValue());
                    relationIndex = options1;
                    relationValue = relationTypes.get(options1).getValue();
                }
            }).build();
        }
        relationPicker.setTitle(SessionStore.getInstance().getString(R.string.common_select_relationship));
        relationPicker.setPicker(relationLabels);
        relationPicker.setCyclic(false);
        relationPicker.setSelectOptions(relationIndex);
        relationPicker.show();
    }

    @Override
    public void onDestroyView() {
        // Dismisses open picker dialogs before the view goes away so they do not outlive it.
        if (relationPicker != null) {
            relationPicker.dismiss();
        }
        if (genderPicker != null) {
            genderPicker.dismiss();
        }
        super.onDestroyView();
    }


    @Override
    public void showI18nData(List<I18nData> data) {
        // Labels are appended in the order of data, keeping picker indexes aligned with
        // relationTypes while relationLabels starts empty.
        relationTypes = data;
        for (I18nData dictionary : data) {
            relationLabels.add(dictionary.getLabel());
            LogUtil.logWithTag("listIdBean.getLabel()", dictionary.getLabel());
        }
    }

    /**
     * Calls the base error handling first, then restores the other-relation confirm button
     * disabled during a submit.
     */
    @Override
    public void showError(int type, String errorMsg) {
        super.showError(type, errorMsg);
        //错误情况下启用确认按钮，恢复输入
        tvPatientConfirm.setEnabled(true);
    }

    @Override
    public void showRealName(RealNameInfo realNameInfo) {
        // Without a result or an attached activity nothing happens and the fragment stays open.
        if (realNameInfo != null && getActivity() != null) {
            Intent intent = getActivity().getIntent();
            // 把数据传到
            intent.putExtra(KEY_REAL_NAME_INFO_VALUE, realNameInfo);
            intent.putExtra(KEY_RELATION_TYPE_VALUE, relationTypeBean);
            getActivity().setResult(Activity.RESULT_OK, intent);
            finishFragment();
        }
    }

    /**
     * Closes without a result and instead tells listeners through the event bus, with true as the
     * event flag.
     */
    @Override
    public void showEmpty() {
        EventBus.getDefault().post(new PatientInfoEvent(true));
        finishFragment();
    }

    @Override
    public void showRelations(RelationsBean data) {
        // Rebuilt from scratch on each response so rows never repeat.
        relations.clear();
        // When the user's own info is not being collected, a synthetic "我" row for the account
        // itself leads the list.
        if (!needProvidePersonalInfo) {
            RelationsBean.RelationInfo myInfo = new RelationsBean.RelationInfo();
            myInfo.userName = data.userName;
            myInfo.relateUserId = data.userId;
            myInfo.typeDisplayName = "我";
            relations.add(myInfo);
        }
        // data.relations must not be null, since ArrayList.addAll throws on a null collection.
        relations.addAll(data.relations);
        // With an empty list the container's visibility is left unchanged.
        if (!ListUtils.isEmpty(relations)) {
            llSelectPatientList.setVisibility(View.VISIBLE);
            showRelationList(relations);
        }
    }

    @Override
    public void showRelationInfo(RelationsBean.RelationInfo relationInfo) {
        Intent intent = getActivity().getIntent();
        RealNameInfo nameInfo = new RealNameInfo();
        // A numeric string such as "35" becomes 35; an empty or null age leaves the age unset, and
        // a non-numeric one throws NumberFormatException.
        if (!StringFormatUtils.isEmptyOrNull(relationInfo.age)) {
            nameInfo.setAge(Integer.parseInt(relationInfo.age));
        }
        nameInfo.setAgeUnit(relationInfo.ageUnit);
        nameInfo.setGender(relationInfo.gender);
        nameInfo.setGenderLabel(StringFormatUtils.genderToLabel(relationInfo.gender));
        nameInfo.setName(relationInfo.userName);
        nameInfo.setUserId(relationInfo.relateUserId);
        intent.putExtra(KEY_REAL_NAME_INFO_VALUE, nameInfo);
        // The relation label and value come from the returned relation, not from the picker state.
        RelationTypeBean bean = new RelationTypeBean();
        bean.setLabel(relationInfo.typeDisplayName);
        bean.setValue(relationInfo.type);
        intent.putExtra(KEY_RELATION_TYPE_VALUE, bean);

        getActivity().setResult(Activity.RESULT_OK, intent);
        finishFragment();
    }


    private void showRelationList(List<RelationsBean.RelationInfo> relations) {
        // Cleared first so repeated calls replace the rows instead of adding to them.
        llSelectPatientList.removeAllViews();
        for (RelationsBean.RelationInfo relationInfo : relations) {
            View view = createRelationItemView(relationInfo);
            llSelectPatientList.addView(view);
        }
    }

    /**
     * 创建关系的列表项
     */
    private View createRelationItemView(RelationsBean.RelationInfo relationInfo) {
        // Inflated with no parent; addView in showRelationList attaches it later.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.health_record_item_paitent_info, null);
        view.setOnClickListener(v -> onRelationItemClick(relationInfo, v));
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        ImageView ivSelected = (ImageView) view.findViewById(R.id.iv_selected);
        // 如果id相同，添加对应的标签（视图）
        if (TextUtils.equals(relationInfo.relateUserId, currentUserId)) {
            // 设置成粗体
            tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            ivSelected.setVisibility(View.VISIBLE);
        } else {
            // 设置成正常
            tvContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            ivSelected.setVisibility(View.GONE);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringFormatUtils.isEmptyOrNull(relationInfo.userName) ? "" : relationInfo.userName);
        // For example a user name plus typeDisplayName "我" gives "name（我）"; missing parts are left
        // out, as is the bracket pair.
        sb.append(StringFormatUtils.isEmptyOrNull(relationInfo.typeDisplayName) ? "" : "（" + relationInfo.typeDisplayName + "）");
        TextViewUtils.setTextOrEmpty(tvContent, sb.toString());
        return view;
    }


    /**
     * 条目点击事件
     */
    private void onRelationItemClick(RelationsBean.RelationInfo relationInfo, View v) {
        // Compares with the account's user id from UserInfoManager, the same source the synthetic
        // "我" row in showRelations carries.
        String userId = UserInfoManager.getInstance().getUserId();
        if (TextUtils.equals(relationInfo.relateUserId, userId)) {
            // 点击我，直接关闭
            EventBus.getDefault().post(new PatientInfoEvent(true));
            finishFragment();
            return;
        }
        // 回传数据到首页-需要修改的数据
        Intent intent = getActivity().getIntent();
        // Builds the same result as showRelationInfo from the tapped row, including the
        // NumberFormatException case for a non-numeric age.
        RealNameInfo nameInfo = new RealNameInfo();
        if (!StringFormatUtils.isEmptyOrNull(relationInfo.age)) {
            nameInfo.setAge(Integer.parseInt(relationInfo.age));
        }
        nameInfo.setAgeUnit(relationInfo.ageUnit);
        nameInfo.setGender(relationInfo.gender);
        nameInfo.setGenderLabel(StringFormatUtils.genderToLabel(relationInfo.gender));
        nameInfo.setName(relationInfo.userName);
        nameInfo.setUserId(relationInfo.relateUserId);
        intent.putExtra(KEY_REAL_NAME_INFO_VALUE, nameInfo);
        RelationTypeBean bean = new RelationTypeBean();
        bean.setLabel(relationInfo.typeDisplayName);
        bean.setValue(relationInfo.type);
        intent.putExtra(KEY_RELATION_TYPE_VALUE, bean);


        getActivity().setResult(Activity.RESULT_OK, intent);
        finishFragment();
    }

    /**
     * 自定义监听编辑事件的监听器，优化使用
     */
    private static class ConfirmStateWatcher implements TextWatcher {
        /**
         * Weak so that the views, which hold the watcher, do not keep the fragment reachable;
         * afterTextChanged skips its work once it is cleared.
         */
        WeakReference<PatientInfoFragment> fragmentRef;

        public ConfirmStateWatcher(PatientInfoFragment self) {
            // The field is new at this point, so the reference is set here; the log then records
            // whether the referent matches the argument.
            if (fragmentRef == null) {
                fragmentRef = new WeakReference<>(self);
            }
            if (self == fragmentRef.get()) {
                LogUtil.log("相等的");
            } else {
                LogUtil.log(self.toString() + "不相等" + self);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each change in any of the six watched fields re-evaluates both confirm buttons from
            // the current text of all of them.
            PatientInfoFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // 获取对应的输入值
                String name = fragment.etSelfName.getText().toString().trim();
                String gender = fragment.tvSelfGenderShow.getText().toString().trim();
                String birth = fragment.tvBirthShow.getText().toString().trim();
                // The self button needs all three of name, gender and birth date; for example name
                // and gender filled with the date empty gives false.
                boolean selfInfoCompleted =
                        !StringFormatUtils.isEmptyOrNull(name) && !StringFormatUtils.isEmptyOrNull(gender) && !StringFormatUtils.isEmptyOrNull(birth);
                String other = fragment.etOtherName.getText().toString().trim();
                String cdNumber = fragment.etOtherCdNumber.getText().toString().trim();
                String relation = fragment.tvRelation.getText().toString().trim();
                // The other-relation button needs name, ID number and relation, all non-empty
                // after trimming.
                boolean otherInfoCompleted =
                        !StringFormatUtils.isEmptyOrNull(other) && !StringFormatUtils.isEmptyOrNull(cdNumber) && !StringFormatUtils.isEmptyOrNull(relation);
                // 设置完成按钮状态
                fragment.tvSelfPatientConfirm.setEnabled(selfInfoCompleted);
                fragment.tvPatientConfirm.setEnabled(otherInfoCompleted);
            }
        }
    }
}
