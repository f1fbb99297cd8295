/*
 * Drives a one-row header block that holds a health-test count badge, a research description, a
 * dismissible self-test hint and an entry to the inspection screen. Each setter stores its value
 * in a field and applies it to the held view holder only when one exists. createViewHolder replays
 * the stored values through refreshHeader, so values set before the row exists still appear. The
 * hint's dismissal is saved in MmkvStore under a fixed key, so it stays hidden for later adapter
 * instances too. The hint shows only while it is not dismissed and the description is non-empty.
 */
package com.lorvario.dcloudnx.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.common.base.app.SessionStore;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.R;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.MmkvStore;

import java.util.List;

public class MedbrainAdapter extends BaseDelegateAdapter<Object> {
    /**
     * Holds the last count given, which refreshHeader replays once the holder exists.
     */
    private long healthTestCount;
    /**
     * Set in createViewHolder rather than onBindView, and null until then. While it is null, the
     * setters only store their values.
     */
    private ViewHolder viewHolder;
    /**
     * This key is shared through MmkvStore, so a dismissal outlives this adapter.
     */
    private final String hideSelfTestKey = "STORAGE_KEY_HIDE_SELF_TEST";
    /**
     * Starts empty so the self-test hint stays hidden until a description arrives.
     */
    private String researchDescribe = "";

    public MedbrainAdapter(Context context, List<Object> data) {
        super(context, data);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.medbrain_item;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        // The holder is assigned before refreshHeader so that the replayed values reach these
        // views.
        viewHolder = new ViewHolder(view);
        refreshHeader();
        return viewHolder;
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The hide icon saves the dismissal and then recomputes the hint's visibility.
        viewHolder.ivHideSelfTestHint.setOnClickListener(this::onHideSelfTestClicked);
        viewHolder.clHealthInspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is sent to the login web page instead. This happens only when
                // the context is an Activity, because openLoginWeb takes an Activity; with any
                // other context the code falls through to the inspection screen.
                if (!SessionStore.getInstance().isLoggedIn() && context instanceof Activity) {
                    WebNavigator.openLoginWeb((Activity) MedbrainAdapter.this.context, 0);
                    return;
                }
                RouterHelper.getRouter().openInspectionFactor(context);
            }
        });
    }

    private void onHideSelfTestClicked(View view) {
        // The flag is written first so that refreshSelfTestHint reads it as true and hides the
        // hint.
        MmkvStore.putBoolean(hideSelfTestKey, true);
        refreshSelfTestHint();
    }

    public void refreshSelfTestHint() {
        if (viewHolder == null) {
            return;
        }
        // With hidden false and a description of "abc", the hint is VISIBLE. With hidden true, or
        // with an empty or null description, it is GONE.
        boolean hidden = MmkvStore.getBoolean(hideSelfTestKey);
        int roomVisibility = !hidden && !StringFormatUtils.isEmptyOrNull(researchDescribe) ? View.VISIBLE : View.GONE;
        viewHolder.rlSelfTestHint.setVisibility(roomVisibility);
    }

    public void setHealthTestCount(long count) {
        // The count is stored before the null check so that refreshHeader can apply it later.
        this.healthTestCount = count;
        if (viewHolder == null) {
            return;
        }
        // A count of zero or less hides the badge.
        if (count > 0) {
            viewHolder.tvHealthTestDot.setVisibility(View.VISIBLE);
            int fontSize;
            // Font sizes by band: counts 1 through 10 use 11 with the round red point background;
            // 11 through 99 use 10 with the rounded red shape; 100 and up use 9. So 10 takes the
            // last branch and 11 takes this one. Backgrounds are set only on API 21 and above,
            // where the two-argument getDrawable exists.
            if (count > 10 && count < 100) {
                fontSize = 10;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder.tvHealthTestDot.setBackground(context.getResources().getDrawable(R.drawable.common_shape_radius_red_f06755, null));
                }
            } else if (count >= 100) {
                fontSize = 9;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder.tvHealthTestDot.setBackground(context.getResources().getDrawable(R.drawable.common_shape_radius_red_f06755, null));
                }
            } else {
                fontSize = 11;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder.tvHealthTestDot.setBackground(context.getResources().getDrawable(R.drawable.common_shape_radius_red_point, null));
                }
            }
            if (context != null) {
                // The dp size is converted to pixels and then to sp, because setTextSize(float)
                // takes its value in sp.
                viewHolder.tvHealthTestDot.setTextSize(DensityUtil.px2sp(context, DensityUtil.dp2px(context, fontSize)));
            }
            viewHolder.tvHealthTestDot.setText(StringFormatUtils.capAt99(count));
        } else {
            viewHolder.tvHealthTestDot.setVisibility(View.GONE);
        }
    }

    public void setResearchDescribe(String researchDescribe) {
        // The description is stored before the null check so that refreshHeader can apply it
        // later.
        this.researchDescribe = researchDescribe;
        if (viewHolder == null) {
            return;
        }
        TextViewUtils.setTextOrEmpty(viewHolder.tvResearchDescribe, researchDescribe);
        // A new description can change whether the hint shows, so its visibility is recomputed.
        refreshSelfTestHint();
    }

    private void refreshHeader() {
        // The description is applied first so the hint's visibility reflects it, and then the
        // badge count is applied.
        setResearchDescribe(researchDescribe);
        setHealthTestCount(healthTestCount);
    }

    @Override
    public int getItemViewType(int position) {
        // The one row always reports the same fixed type.
        return 24;
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the data list holds.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_health_test_dot)
        TextView tvHealthTestDot;
        @BindView(R.id.iv_hide_self_test_hint)
        ImageView ivHideSelfTestHint;
        @BindView(R.id.tv_research_describe)
        TextView tvResearchDescribe;
        @BindView(R.id.rl_self_test_hint)
        RelativeLayout rlSelfTestHint;
        @BindView(R.id.cl_health_inspection)
        View clHealthInspection;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
