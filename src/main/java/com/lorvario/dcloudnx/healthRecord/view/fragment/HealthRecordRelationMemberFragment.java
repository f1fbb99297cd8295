/*
 * Lets the user look up another member by name and mobile number, then ask to bind that member.
 * Two text-change handlers keep hasName and hasPhone up to date, and the search button is enabled
 * only when both are true. A search click passes the trimmed phone and name to the presenter's
 * loadMemberDetail, which answers through showMemberDetail. That callback fills the result card
 * and stores memberUserId, which a later tap on the state view sends to submitRelationRequest;
 * showRelationRequestResult then marks the request as pending. getStatusText turns each status
 * string into the label both state views show.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.common.base.app.SessionStore;
import com.common.base.model.inquiry.MemberDetail;
import com.common.base.model.inquiry.RelationRequest;
import com.common.base.util.ImageLoader2;
import com.common.base.util.StringFormatUtils;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.DoctorCandidateContract;
import com.lorvario.dcloudnx.healthRecord.presenter.MemberDetailPresenter;
import com.lorvario.router.base.BaseMvpFragment;
import com.galbetra.android.lib.util.KeyboardUtils;

public class HealthRecordRelationMemberFragment extends BaseMvpFragment implements DoctorCandidateContract.MemberDetailView {

    @BindView(R2.id.et_user_name)
    EditText etUserName;
    @BindView(R2.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R2.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R2.id.btn_search_member)
    Button btnSearchMember;
    @BindView(R2.id.view_line)
    View viewLine;
    @BindView(R2.id.tv_user_name)
    TextView tvUserName;
    @BindView(R2.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R2.id.iv_member_avatar)
    ImageView ivMemberAvatar;
    @BindView(R2.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R2.id.tv_member_phone)
    TextView tvMemberPhone;
    @BindView(R2.id.tv_relation_member_state_approved)
    TextView tvRelationMemberStateApproved;
    @BindView(R2.id.tv_relation_member_state_else)
    TextView tvRelationMemberStateElse;
    @BindView(R2.id.rl_search_member_result)
    RelativeLayout rlSearchMemberResult;
    @BindView(R2.id.tv_search_member_result)
    TextView tvSearchMemberResult;
    /**
     * Set only by the two text-change handlers and both false at start, so until the first edit in
     * either field the search button keeps whatever enabled state the layout gives it.
     */
    private boolean hasName = false, hasPhone = false;
    private String userName = "";
    private String userPhone = "";
    /**
     * Id of the user shown by the last search that found someone; the bind tap submits this value,
     * and it stays empty until showMemberDetail receives a non-null user.
     */
    private String memberUserId = "";

    /**
     * onClick later casts presenter to DoctorCandidateContract.MemberDetailPresenter, so whatever
     * showEmpty returns must implement that contract or every click fails with a
     * ClassCastException.
     */
    @Override
    protected Presenter createPresenter() {
        return showEmpty();
    }

    protected DoctorCandidateContract.MemberDetailPresenter showEmpty() {

        return new MemberDetailPresenter();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_fragment_relation_member;
    }

    @Override
    protected void initView() {
        setTitleBar(SessionStore.getInstance().getString(R.string.common_bind_members), true);
        // The not-found message stays hidden until a search returns no user.
        tvSearchMemberResult.setVisibility(View.GONE);
    }


    /**
     * Runs on every edit of the name field and recomputes the button from both flags, so clearing
     * the name disables search even while the phone is valid.
     */
    @OnTextChanged(R2.id.et_user_name)
    void onTextChanged(CharSequence s) {
        if (StringFormatUtils.isEmptyOrNull(s.toString())) {
            hasName = false;
        } else {
            hasName = true;
        }
        if (hasPhone && hasName) {
            btnSearchMember.setEnabled(true);
        } else {
            btnSearchMember.setEnabled(false);
        }
    }

    /**
     * Shared by the search button and the state view and told apart by view id; both inputs are
     * reread and trimmed on every click, so the values sent are those on screen at the moment of
     * the tap.
     */
    @OnClick({R2.id.btn_search_member, R2.id.tv_relation_member_state_else})
    public void onClick(View v) {
        int id = v.getId();
        userPhone = etUserPhone.getText().toString().trim();
        userName = etUserName.getText().toString().trim();
        if (id == R.id.btn_search_member) {
            KeyboardUtils.hideKeyboard(etUserName, getContext());
            ((DoctorCandidateContract.MemberDetailPresenter) presenter).loadMemberDetail(userPhone, userName);
        } else if (id == R.id.tv_relation_member_state_else) {
            KeyboardUtils.hideKeyboard(etUserName, getContext());
            ((DoctorCandidateContract.MemberDetailPresenter) presenter).submitRelationRequest(memberUserId);
        }
    }

    /**
     * Phone validity is judged by isMobilePhone on the raw text without trimming, while onClick
     * trims the same text before sending it.
     */
    @OnTextChanged(R2.id.et_user_phone)
    void onTextChanged2(CharSequence s) {
        if (StringFormatUtils.isMobilePhone(s.toString())) {
            hasPhone = true;
        } else {
            hasPhone = false;
        }
        if (hasPhone && hasName) {
            btnSearchMember.setEnabled(true);
        } else {
            btnSearchMember.setEnabled(false);
        }
    }


    /**
     * A null user means no match: the result card is hidden and the not-found text is shown.
     * Otherwise both state views get the same label and only one of them is visible. APPROVED
     * shows the static approved view; any other status shows the tappable view, which ignores taps
     * while the status is WAIT_TO_APPROVE so a pending request is not sent twice.
     */
    @Override
    public void showMemberDetail(MemberDetail memberDetail) {
        tvSearchResult.setVisibility(View.VISIBLE);
        if (memberDetail.getUserDTO() == null) {
            rlSearchMemberResult.setVisibility(View.GONE);
            tvSearchMemberResult.setVisibility(View.VISIBLE);
        } else {
            rlSearchMemberResult.setVisibility(View.VISIBLE);
            tvSearchMemberResult.setVisibility(View.GONE);
            tvMemberName.setText(memberDetail.getUserDTO().getName());
            tvMemberPhone.setText(memberDetail.getUserDTO().getPhoneNumber());
            tvRelationMemberStateElse.setText(getStatusText(memberDetail.getRelatedStatus()));
            tvRelationMemberStateApproved.setText(getStatusText(memberDetail.getRelatedStatus()));
            if (memberDetail.getRelatedStatus().equals("APPROVED")) {
                tvRelationMemberStateElse.setVisibility(View.GONE);
                tvRelationMemberStateApproved.setVisibility(View.VISIBLE);
            } else {
                tvRelationMemberStateElse.setVisibility(View.VISIBLE);
                tvRelationMemberStateApproved.setVisibility(View.GONE);
                if (memberDetail.getRelatedStatus().equals("WAIT_TO_APPROVE")) {
                    tvRelationMemberStateElse.setClickable(false);
                } else {
                    tvRelationMemberStateElse.setClickable(true);
                }
            }
            // Appending "" turns the gender into a string whatever its type, because the loader
            // takes the gender as a string.
            ImageLoader2.loadAvatarByGenderString(getContext(), memberDetail.getUserDTO().getProfileImage(), ivMemberAvatar, memberDetail.getUserDTO().getGender() + "");
            // Assigned only in the found branch, so a later search with no match leaves the
            // previous id in place.
            memberUserId = memberDetail.getUserDTO().getUserId();
        }
    }

    /**
     * The response is not read; the state view is made untappable and shows the WAIT_TO_APPROVE
     * label, which matches what showMemberDetail does for a request that is already pending.
     */
    @Override
    public void showRelationRequestResult(RelationRequest relationRequest) {
        tvRelationMemberStateElse.setClickable(false);
        tvRelationMemberStateElse.setText(getStatusText("WAIT_TO_APPROVE"));
    }


    /**
     * Each comparison trims the status first, so " APPROVED " still matches. REJECTED and
     * NO_RELATED both map to the bind label, so the user can ask again, and any unknown status
     * gives an empty label.
     */
    private String getStatusText(String status) {
        if (status.trim().equals("REJECTED")) {
            return SessionStore.getInstance().getString(R.string.common_bind);
        } else if (status.trim().equals("APPROVED")) {
            return SessionStore.getInstance().getString(R.string.already_bind);
        } else if (status.trim().equals("WAIT_TO_APPROVE")) {
            return SessionStore.getInstance().getString(R.string.binding);
        } else if (status.trim().equals("NO_RELATED")) {
            return SessionStore.getInstance().getString(R.string.common_bind);
        }
        return "";
    }

}
