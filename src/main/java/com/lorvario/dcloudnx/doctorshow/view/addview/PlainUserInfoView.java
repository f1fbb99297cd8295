/*
 * Custom LinearLayout that inflates a user-info card and fills it from a DoctorInfo: the avatar, a
 * cover image, the name, the brief text and the follow and fans counts. initViews runs from every
 * constructor and looks up all child views once, so the setters can be called any time after
 * construction. Clicks on the follow button, the follow-count area and the fans-count area all go
 * to the single ItemClickListener, which tells them apart by the view it is given.
 * increaseFansCount and decreaseFansCount read the current fans text back, so setFansCount must
 * run before either.
 */
package com.lorvario.dcloudnx.doctorshow.view.addview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.common.base.util.session.UserInfoManager;
import com.lorvario.dcloudnx.doctorshow.R;
import com.galbetra.android.lib.util.ViewUtils;

/**
 * 用户信息
 */
public class PlainUserInfoView extends LinearLayout {

    private TextView nameView;
    /**
     * Gets the avatar that ImageLoader2 picks from the profile image and the gender string.
     */
    public ImageView headerImage;
    /**
     * Gets either the plain doctor avatar or a blurred copy of the profile image, depending on
     * avatarCircle.
     */
    public ImageView headCoverImage;
    private TextView briefView;
    private TextView followView;
    private TextView followCountView;
    private TextView fansCountView;
    private LinearLayout followLayout;
    private LinearLayout followCountLayout;
    private LinearLayout fansCountLayout;
    /**
     * Root of the avatar cover area, also returned by getCoverLayout.
     */
    public View avatarCover;
    /**
     * Chooses how setDoctorInfo fills headCoverImage; it is false unless set, and setDoctorInfo
     * resets it to false after use, so it affects one call only.
     */
    private boolean avatarCircle;
    /**
     * One listener shared by the three click areas; it stays null until setOnItemtClick is called.
     */
    public ItemClickListener onItemClickListener;

    /**
     * Replaces any earlier listener; passing null turns the forwarding off.
     */
    public void setOnItemtClick(ItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Every constructor calls initViews, so the child fields are set whichever constructor layout
     * inflation uses.
     */
    public PlainUserInfoView(Context context) {
        super(context);
        initViews();
    }

    public PlainUserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PlainUserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public PlainUserInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the layout's children to this view and returns this
        // view, so the lookups below search this card.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.doctor_show_item_plain_user_info, this);
        avatarCover = view.findViewById(R.id.rl_avatar_cover);
        nameView = view.findViewById(R.id.tv_info_name);
        headCoverImage = view.findViewById(R.id.iv_head_cover);
        headerImage = view.findViewById(R.id.iv_info_header_image);
        briefView = view.findViewById(R.id.tv_brief_content);
        followView = view.findViewById(R.id.tv_follow);
        followLayout = view.findViewById(R.id.ll_follow);
        fansCountView = view.findViewById(R.id.tv_number_fans);
        followCountView = view.findViewById(R.id.tv_number_follow);
        // The three handlers are identical: each forwards the clicked view, and clicks made before
        // a listener is set are ignored.
        followLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(view);
                }
            }
        });
        followCountLayout = view.findViewById(R.id.ll_follow_count);
        fansCountLayout = view.findViewById(R.id.ll_fans_count);
        followCountLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(view);
                }
            }
        });
        fansCountLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(view);
                }
            }
        });

    }

    /**
     * info must not be null, because its getters are called without a check.
     */
    public void setDoctorInfo(DoctorInfo info) {
        ImageLoader2.loadAvatarByGenderString(getContext(), info.getProfileImage(), headerImage,info.gender);
        // The cover branch reads avatarCircle before it is reset at the end of this method.
        if (avatarCircle) {
            ImageLoader2.loadDoctorAvatar(getContext(), info.getProfileImage(), headCoverImage);
        } else {
            ImageLoader2.loadBlurred(getContext(), info.getProfileImage(), headCoverImage, 0);
        }

        TextViewUtils.setTextOrEmpty(nameView, info.getName());
        // An empty or null brief is replaced by the doctor_show_null string, so the brief view is
        // never left blank.
        String brief = TextUtils.isEmpty(info.getBrief()) ? getContext().getString(R.string.doctor_show_null) : info.getBrief();
        TextViewUtils.setTextOrEmpty(briefView, brief);

        avatarCircle = false;
    }

    /**
     * When uid is the logged-in user's id, the follow controls are hidden. Because
     * TextUtils.equals treats two nulls as equal, a null uid also hides them when no user id is
     * stored. Otherwise followState picks between the grey followed style and the main-color
     * add-follow style.
     */
    public void updateFollowState(boolean followState, String uid) {
        if (TextUtils.equals(uid, UserInfoManager.getInstance().getUserId())) {
            hideFollowViews();
        } else {
            showFollowViews();
            if (followState) {
                followView.setText(R.string.doctor_show_followed);
                followView.setBackgroundResource(R.drawable.common_shape_radius_frame_gay_ccc);
                followView.setTextColor(getResources().getColor(R.color.common_ccc));
            } else {
                followView.setText(R.string.doctor_show_add_follow);
                followView.setBackgroundResource(R.drawable.common_shape_radius_5_main);
                followView.setTextColor(getResources().getColor(R.color.common_white));
            }
        }

    }


    /**
     * Restyles the button, then adds one to the fans count shown on screen. For example, "12"
     * becomes 13. The text must be a plain integer, or Integer.parseInt throws
     * NumberFormatException.
     */
    public void increaseFansCount(boolean followState, String uid) {
        updateFollowState(followState, uid);
        String countStr = fansCountView.getText().toString();
        int count = Integer.parseInt(countStr) + 1;
        TextViewUtils.setTextOrEmpty(fansCountView, count);
    }


    /**
     * The button is styled with the opposite of followState, so callers pass the state from before
     * the change. The count goes down by one, for example "5" to 4, and there is no lower limit at
     * zero.
     */
    public void decreaseFansCount(boolean followState, String uid) {
        updateFollowState(!followState, uid);
        String countStr = fansCountView.getText().toString();
        int count = Integer.parseInt(countStr) - 1;
        TextViewUtils.setTextOrEmpty(fansCountView, count);
    }

    private void showFollowViews() {
    }

    /**
     * Hides the follow-count area and the follow button; the fans-count area stays visible.
     */
    private void hideFollowViews() {
        ViewUtils.hide(new View[]{followCountLayout, followView});
    }

    public void setFollowCount(int count) {

        TextViewUtils.setTextOrEmpty(followCountView, count);
    }

    public void setFansCount(int count) {
        TextViewUtils.setTextOrEmpty(fansCountView, count);
    }

    /**
     * Gives callers the avatar cover root that initViews found.
     */
    public View getCoverLayout() {
        return avatarCover;
    }
}
