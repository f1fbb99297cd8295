/*
 * Edits one text field of the current doctor's profile, chosen by the type string passed to
 * newInstance and read in onCreate. initView fills the editor from the cached doctor info, or asks
 * the presenter to load it, which calls showDoctorInfo back; it then sets the title and hint for
 * the type and installs the "complete" handler. The handler compares the trimmed text with
 * originalValue. If the text is unchanged, it closes the screen. Otherwise it disables the button
 * and sends a PersonalBaseInfo carrying only that one field through saveBaseInfo. The presenter
 * then calls onSaveComplete, which returns the new value to the activity, or showError, which lets
 * the user try again.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.common.base.model.Subjects;
import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.peopleCenter.PersonalBaseInfo;
import com.common.base.util.StringFormatUtils;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.R2;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.contract.PersonalCenterContract3;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.presenter.DoctorBaseInfoPresenter;
import com.lorvario.router.base.BaseMvpFragment;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import com.common.base.util.session.UserInfoManager;

/**
 * 通用修改基础信息fragment
 *
 */
public class PersonalChangeSomeInfoFragment extends BaseMvpFragment implements PersonalCenterContract3.ChangeInfoView {

    /**
     * The only input on the screen, assigned by the generated view binding; every type edits its
     * value here.
     */
    @BindView(R2.id.change_brief)
    EditText etChange;

    /**
     * 修改的字段
     */
    private String changeType;
    /**
     * Baseline for the "unchanged" check in the complete handler. It stays null until
     * showDoctorInfo runs, and since "".equals(null) is false, pressing complete before any load
     * sends a save even with an empty editor.
     */
    private String originalValue;
    /**
     * Trimmed editor text captured on each complete click; onSaveComplete returns it to the caller
     * as "changedString".
     */
    private String newValue = "";
    private static final String changeTypeKey = "changeType";
    private static final String singleLineArgKey = "ARGUMENT_SINGLE_LINE";

    /**
     * The type is matched case-insensitively against fixed keys below. A type that matches none of
     * them gets no title or hint, and on save it sends a PersonalBaseInfo with no field set.
     */
    public static PersonalChangeSomeInfoFragment newInstance(String type) {
        PersonalChangeSomeInfoFragment fragment = new PersonalChangeSomeInfoFragment();
        Bundle args = new Bundle();
        args.putString(changeTypeKey, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Presenter createPresenter() {
        // Goes through the overridable showNextStep so a subclass can supply another
        // ChangeInfoPresenterApi; the code below casts presenter back to that interface.
        return showNextStep();
    }

    protected PersonalCenterContract3.ChangeInfoPresenterApi showNextStep() {
        return new DoctorBaseInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_change_brief;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by newInstance, since getArguments() is dereferenced
        // directly. Reading it in onCreate sets changeType before the fragment lifecycle creates
        // the view that initView configures.
        changeType = getArguments().getString(changeTypeKey);
    }

    @Override
    protected void initView() {

        // If the session already holds doctor info, the editor is filled at once; otherwise
        // loadDoctorInfo reports back through showDoctorInfo.
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (doctorInfo != null) {
            showDoctorInfo(doctorInfo);
        } else {
            ((PersonalCenterContract3.ChangeInfoPresenterApi) presenter).loadDoctorInfo();
        }

        if ("brief".equalsIgnoreCase(changeType)) {
            setTitle(getString(R.string.people_center_brief));
            etChange.setHint(R.string.people_center_brief_hint);
        } else if ("collage".equalsIgnoreCase(changeType)) {
            setTitle(getString(R.string.people_center_collage));
            etChange.setHint(R.string.people_center_collage_hint);
        } else if ("society".equalsIgnoreCase(changeType)) {
            setTitle(getString(R.string.people_center_society));
            etChange.setHint(R.string.people_center_society_hint);
        } else if ("achievementSummary".equalsIgnoreCase(changeType)) {
            setTitle(getString(R.string.people_center_achievement_sument));
            etChange.setHint(R.string.people_center_achievement_summary_hint);
        } else if ("experience".equalsIgnoreCase(changeType)) {
            setTitle(getString(R.string.people_center_experience));
            etChange.setHint(R.string.people_center_experince_hint);
        } else if ("achievement".equalsIgnoreCase(changeType)) {
            setTitle(getString(R.string.people_center_achievement));
            etChange.setHint(R.string.people_center_achievement_hint);
        } else if ("CHANGE_TYPE_CHILDREN_COUNT".equalsIgnoreCase(changeType)) {
            setTitle(getString(R.string.people_center_children_count));
            etChange.setHint(getString(R.string.people_center_children_count));
        } else if ("field".equalsIgnoreCase(changeType)) {
            setTitle(getString(R.string.people_center_good_at_field));
            etChange.setHint(R.string.people_center_write_good_at_field);
        }

        headLayout.setRightTextClick(getString(R.string.people_center_complete), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes surrounding spaces irrelevant: with original "abc", typing " abc
                // " finishes without a request.
                newValue = etChange.getText().toString().trim();

                if (newValue.equals(originalValue)) {
                    finishFragment();
                } else {
                    // Blocks repeated taps while the save is in flight; showError turns the button
                    // back on, and onSaveComplete closes the screen.
                    headLayout.setRightClickabled(false);
                    // A fresh object carries only the field for the current type, so the other
                    // fields stay at their defaults in the request.
                    PersonalBaseInfo info = new PersonalBaseInfo();
                    List<String> fields = new ArrayList<>();
                    if ("brief".equalsIgnoreCase(changeType)) {
                        info.brief = newValue;
                    } else if ("collage".equalsIgnoreCase(changeType)) {
                        info.college = newValue;
                    } else if ("society".equalsIgnoreCase(changeType)) {
                        info.society = newValue;
                    } else if ("achievementSummary".equalsIgnoreCase(changeType)) {
                        info.achievementSummary = newValue;
                    } else if ("experience".equalsIgnoreCase(changeType)) {
                        info.experience = newValue;
                    } else if ("achievement".equalsIgnoreCase(changeType)) {
                        info.achievement = newValue;
                    } else if ("field".equalsIgnoreCase(changeType)) {
                        // The whole trimmed text becomes a single list element and is not split.
                        // For example, "a,b" is sent as one entry, ["a,b"].
                        fields.add(newValue);
                        info.medicalSkillFields = fields;
                    }

                    ((PersonalCenterContract3.ChangeInfoPresenterApi) presenter).saveBaseInfo(info);
                }
            }
        });
    }

    //显示数据
    @Override
    public void showDoctorInfo(DoctorInfo doctorInfo) {
        // Starts from the current baseline, so a type with no branch below keeps whatever
        // originalValue already held.
        String fields = originalValue;
        if ("brief".equalsIgnoreCase(changeType)) {
            fields = doctorInfo != null ? doctorInfo.getBrief() : null;
        } else if ("collage".equalsIgnoreCase(changeType)) {
            fields = doctorInfo != null ? doctorInfo.getCollage() : null;
        } else if ("society".equalsIgnoreCase(changeType)) {
            fields = doctorInfo != null ? doctorInfo.getSociety() : null;
        } else if ("achievementSummary".equalsIgnoreCase(changeType)) {
            fields = doctorInfo != null ? doctorInfo.getAchievementSummary() : null;
        } else if ("experience".equalsIgnoreCase(changeType)) {
            fields = doctorInfo != null ? doctorInfo.getExperience() : null;
        } else if ("achievement".equalsIgnoreCase(changeType)) {
            fields = doctorInfo != null ? doctorInfo.getAchievement() : null;
        }else if("field".equalsIgnoreCase(changeType)){
            // A null or empty skill list becomes "", so the field type gets a non-null baseline
            // whenever doctorInfo is present.
            fields = doctorInfo.medicalSkillFields==null|| doctorInfo.medicalSkillFields.size()<=0?"": StringFormatUtils.joinWithComma(doctorInfo.medicalSkillFields);
            fields = doctorInfo != null ? fields: null;
        }

        // Whatever was derived becomes the value the complete handler compares against.
        originalValue = fields;

        // Null or empty values leave the editor untouched so the hint stays visible.
        if (!StringFormatUtils.isEmptyOrNull(originalValue)) {
            etChange.setText(originalValue);
        }
    }

    //修改成功后的方法
    @Override
    public void onSaveComplete() {
        Intent intent = new Intent();

        if ("brief".equalsIgnoreCase(changeType)) {
            ToastUtils.showSuccessToast(getContext(), getString(R.string.people_center_submit_brief_success));
        } else if ("collage".equalsIgnoreCase(changeType)) {
            ToastUtils.showSuccessToast(getContext(), getString(R.string.people_center_submit_collage_success));
        } else if ("society".equalsIgnoreCase(changeType)) {
            ToastUtils.showSuccessToast(getContext(), getString(R.string.people_center_submit_society_success));
        } else if ("achievementSummary".equalsIgnoreCase(changeType)) {
            ToastUtils.showSuccessToast(getContext(), getString(R.string.people_center_submit_achievement_summary_success));
        } else if ("experience".equalsIgnoreCase(changeType)) {
            ToastUtils.showSuccessToast(getContext(), getString(R.string.people_center_submit_experience_success));
        } else if ("achievement".equalsIgnoreCase(changeType)) {
            ToastUtils.showSuccessToast(getContext(), getString(R.string.people_center_submit_achievement_success));
        } else if ("field".equalsIgnoreCase(changeType)) {
            ToastUtils.showSuccessToast(getContext(), getString(R.string.people_center_submit_skill_field));
        }else {
            // Any type without its own message, such as the children-count type, gets the generic
            // success text.
            ToastUtils.showSuccessToast(getContext(), getString(R.string.people_center_commit_success));
        }

        intent.putExtra("changedString", newValue);
        intent.putExtra("changeType", changeType);
        // The caller reads "changedString" and "changeType" from this RESULT_OK intent;
        // getActivity() is assumed non-null because the fragment is still attached when the
        // presenter calls back.
        getActivity().setResult(Activity.RESULT_OK, intent);
        finishFragment();
    }

    //显示错误提示的方法
    @Override
    public void showError(int errorCode, String errorMsg) {
        super.showError(errorCode, errorMsg);
        // Re-enables the complete button that the click handler disabled, so a failed save can be
        // retried.
        headLayout.setRightClickabled(true);
    }

    //显示学科列表
    @Override
    public void showSubjects(List<Subjects> data) {

    }
}
