/*
 * Renders one feed entry of UnifiedDynamic with its title, content, author avatar, name, type and
 * hospital, time, view count and like count, plus an icon chosen from the entry's sourceType.
 * bindDynamic sets the texts, picks the icon and decides which of two view-count fields is
 * visible, then applies the entry's show flags. It returns true when no known type matched, so the
 * caller can hide the row. setVisitCountVisible and setLikeCountVisible change only those counters
 * and override bindDynamic when called after it.
 */
package com.common.base.view.widget.business;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.model.unifiedModel.UnifiedDynamic;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.galbetra.android.lib.util.DateUtil;

public class BaseDynamicShowView extends FrameLayout {

    View bottomLine;
    TextView titleView;
    ImageView contentTypeIcon;

    TextView contentView;

    ImageView avatarView;
    TextView timeView;
    TextView watchCountView;
    /**
     * A second view-count field, shown in place of watchCountView only for VIDEO entries.
     */
    TextView videoWatchCountView;

    TextView likeCountView;


    TextView userNameView;
    TextView userTypeView;
    TextView userHospitalView;

    RelativeLayout contentLayout;


    /**
     * Five spaces put before every title by bindDynamic.
     */
    private String titleIndent = "     ";
    public BaseDynamicShowView(@NonNull Context context) {
        this(context, null);
    }

    public BaseDynamicShowView(@NonNull Context context,@Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseDynamicShowView(@NonNull Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_item_base_dynamic_show, this);
        titleView = view.findViewById(R.id.tv_title);
        bottomLine = view.findViewById(R.id.v_line_bottom);
        contentTypeIcon = view.findViewById(R.id.iv_content_type);
        contentView = view.findViewById(R.id.tv_content);
        avatarView = view.findViewById(R.id.iv_user_avatar);
        timeView = view.findViewById(R.id.tv_time);
        watchCountView = view.findViewById(R.id.tv_watch_times);
        videoWatchCountView = view.findViewById(R.id.tv_video_watch_times);
        likeCountView = view.findViewById(R.id.tv_zan_times);
        userNameView = view.findViewById(R.id.tv_user_name);
        userTypeView = view.findViewById(R.id.tv_user_type);
        userHospitalView = view.findViewById(R.id.tv_user_hospital);
        contentLayout = view.findViewById(R.id.rl_content);
    }


    /**
     * 看数据,绑定
     * @param data
     * @return true表示类型未知,需要隐藏自己
     */
    public boolean bindDynamic(UnifiedDynamic data){
        // Starts true; only a recognised sourceType sets it to false.
        boolean hideSelf = true;
        // data must not be null, since it is dereferenced here with no check.
        TextViewUtils.setTextOrEmpty(titleView,titleIndent + data.title);
        TextViewUtils.setTextOrEmpty(contentView,data.content);
        TextViewUtils.setTextOrEmpty(userNameView,data.userName);
        TextViewUtils.setTextOrEmpty(userHospitalView,data.userHospital);

        // Both count fields receive the same watchTimes; the two lines below then decide which one
        // appears on screen.
        TextViewUtils.setTextOrHide(videoWatchCountView,data.watchTimes);
        TextViewUtils.setTextOrHide(watchCountView,data.watchTimes);

        TextViewUtils.setTextOrHide(likeCountView,data.likeCount);

        TextViewUtils.setTextOrEmpty(userTypeView,data.userType);

        TextViewUtils.setTextOrHide(timeView, DateUtil.formatCreateTime(data.createTime));

        ImageLoader2.loadAvatarByGender(getContext(),data.userImg,avatarView);
        // Reset before the type check so that binding a non-video entry after a VIDEO one restores
        // the default count field.
        videoWatchCountView.setVisibility(GONE);
        watchCountView.setVisibility(VISIBLE);


        // Putting the constant first keeps a null sourceType from throwing; such an entry falls
        // through every branch and hideSelf stays true.
        if("CASE".equals(data.sourceType)){//病例
            contentTypeIcon.setImageResource(R.drawable.common_icon_attention_case);
            hideSelf = false;
        }else if("ARTICLE".equals(data.sourceType)){//文章
            contentTypeIcon.setImageResource(R.drawable.common_icon_attention_article);
            hideSelf = false;
        }else if("VIDEO".equals(data.sourceType)){//视频
            videoWatchCountView.setVisibility(VISIBLE);
            watchCountView.setVisibility(GONE);
            contentTypeIcon.setImageResource(R.drawable.common_icon_attention_video);
            hideSelf = false;
        }else if("COMPANYNEWS".equals(data.sourceType)){
            contentTypeIcon.setImageResource(R.drawable.common_icon_attention_company);
            hideSelf = false;
        }else if("NEWS".equals(data.sourceType)){
            contentTypeIcon.setImageResource(R.drawable.common_icon_attention_news);
            hideSelf = false;
        } else if (TextUtils.equals(data.sourceType, "PRODUCT")) {
            //产品按分类显示图标
            if (TextUtils.equals(data.category, "CASE")){
                // PRODUCT entries take the case or article icon by category; any other category,
                // or a null one, leaves hideSelf true.
                contentTypeIcon.setImageResource(R.drawable.common_icon_attention_case);
                hideSelf = false;
            } else if (TextUtils.equals(data.category, "ARTICLE")) {
                contentTypeIcon.setImageResource(R.drawable.common_icon_attention_article);
                hideSelf = false;
            }
        }
        // The flags run last and only hide. showViewCount false hides watchCountView, which for
        // VIDEO entries is already gone, so the video count field keeps its state.
        if(!data.showDate){
            timeView.setVisibility(GONE);
        }
        if(!data.showViewCount){
            watchCountView.setVisibility(GONE);
        }
        if(!data.showVoteCount){
            likeCountView.setVisibility(GONE);
        }

        // Example: sourceType "VIDEO" returns false, while "PRODUCT" with category "VIDEO" returns
        // true.
        return hideSelf;
    }

    public void setVisitCountVisible(boolean isVisible){
        if(isVisible){
            watchCountView.setVisibility(VISIBLE);
        }else{
            watchCountView.setVisibility(GONE);
        }
    }

    public void setLikeCountVisible(boolean isVisible){
        if(isVisible){
            likeCountView.setVisibility(VISIBLE);
        }else{
            likeCountView.setVisibility(GONE);
        }
    }
}
