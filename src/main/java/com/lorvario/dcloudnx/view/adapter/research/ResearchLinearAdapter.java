/*
 * Fills each row of a paging list of OnlineAcademicModel items. The base adapter supplies data and
 * context, and calls createViewHolder and bindItemViewHolder. Binding derives which parts of a row
 * show: supporting company names, a bucketed sample count, points per sample, and either the
 * joined marker or the remaining quota. Counters for pending samples and health reports appear
 * only when above zero. Holder gets its views through the generated binding class.
 */
package com.lorvario.dcloudnx.view.adapter.research;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.app.SessionStore;
import com.common.base.model.OnlineAcademicModel;
import com.common.base.util.ImageLoader2;
import com.common.base.util.SpannableUtil;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.view.ViewUtils;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.R;
import com.galbetra.android.lib.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ResearchLinearAdapter extends LoadMoreAdapter<OnlineAcademicModel> {

    public ResearchLinearAdapter(Context context, List<OnlineAcademicModel> list) {
        super(context, list);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        Holder mHolder = new Holder(itemView);
        bindHolderClick(mHolder,itemView);
        return mHolder;
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int realPosition) {
        // A position outside the data list is skipped, and that row keeps whatever it showed
        // before.
        if (realPosition < data.size()) {
            Holder mHolder = (Holder) holder;
            OnlineAcademicModel model = data.get(realPosition);
            ImageLoader2.loadOriginal(context, model.getImg(), mHolder.ivProduct);
            TextViewUtils.setTextOrEmpty(mHolder.tvProductName, model.getName());
            // True when the company line or the per-sample points are shown; at the end it decides
            // whether elCenterCompanyAndSample is visible.
            boolean hasCompanyAndSample;
            if (model.isDisplayCompanyName()) {
                mHolder.tvCompany.setVisibility(View.VISIBLE);
                List<String> supportNames = new ArrayList<>();
                // A null or empty support list leaves supportNames empty; otherwise the support
                // names are joined with a space separator.
                if (!ListUtils.isEmpty(model.getSupports())) {
                    for (OnlineAcademicModel.SupportsBean bean : model.getSupports()) {
                        supportNames.add(bean.getSupportName());
                    }
                }
                TextViewUtils.setTextOrEmpty(mHolder.tvCompany, StringFormatUtils.join(supportNames, " "));
                hasCompanyAndSample = true;
            } else {
                mHolder.tvCompany.setVisibility(View.GONE);
                hasCompanyAndSample = false;
            }
            // The raw count is not shown; formatSampleCount turns it into a bucket text.
            TextViewUtils.setTextOrEmpty(mHolder.tvSubmitSampleNum, formatSampleCount(model.getSampleCount()));

            if (model.isDisplaySamplePoint()) {
                setPerSampleVisible(mHolder, true);
                TextViewUtils.setTextOrEmpty(mHolder.tvValuePerSample, model.getExperimentalGroupPoint());
                hasCompanyAndSample = true;
            } else {
                // Hiding the points does not reset the flag, so a shown company line alone still
                // keeps the center view visible.
                setPerSampleVisible(mHolder, false);
            }

            mHolder.elCenterCompanyAndSample.setVisibility(hasCompanyAndSample ? View.VISIBLE : View.GONE);

            //当前登录者是否已参与
            if("APPROVED".equals(model.getApplicationStatus())){
                //已参与
                ViewUtils.switchVisible(mHolder.tvResidueNum , mHolder.flAlreadyJoin);
            }else{//未参与
                // Only the exact status "APPROVED" counts as joined; every other status, null
                // included, lands here and hides the joined marker.
                mHolder.flAlreadyJoin.setVisibility(View.GONE);
                //参与名额是否可见
                if(model.isDisplayParticipantQuota()){
                    // The count becomes a string so that the same text can be found and colored
                    // inside the formatted sentence. For example, 5 gives "5", which is inserted
                    // into residue_s and then colored.
                    String remainingDoctorCount = model.getRemainingDoctorCount() + "";
                    String str = String.format(SessionStore.getInstance().getString(R.string.residue_s),remainingDoctorCount );
                    SpannableString spannableString = SpannableUtil.colorSubstring(context,str,remainingDoctorCount,R.color.e8763a);
                    mHolder.tvResidueNum.setText(spannableString);
                    mHolder.tvResidueNum.setVisibility(View.VISIBLE);
                }else{
                    mHolder.tvResidueNum.setVisibility(View.GONE);
                }

            }

            // Both counter texts are always set, but their panels show only for counts above zero,
            // so a count of 0 hides the panel.
            mHolder.tvSample.setText(String.format(SessionStore.getInstance().getString(R.string.samples_need_sure), model.getNeedConfirmSampleCount()));
            mHolder.tvReport.setText(String.format(SessionStore.getInstance().getString(R.string.health_report_count), model.getNeedhandleHealthTestCount()));
            mHolder.reSamples.setVisibility(model.getNeedConfirmSampleCount()>0? View.VISIBLE:View.GONE);
            mHolder.reReports.setVisibility(model.getNeedhandleHealthTestCount()>0? View.VISIBLE:View.GONE);
        }
    }

    /**
     * Below 10000 the result is a fixed text, and that branch also takes zero and negative counts.
     * Otherwise the count is divided by 10000 with integer division, which rounds down: 25000
     * gives 2 and 19999 gives 1.
     */
    public String formatSampleCount(int sampleCount) {
        //小于一万
        if (sampleCount < 10000) {
            return context.getString(R.string.low_ten_thousand_samples);
        }
        //大于等于一万，按万计
        int wan = sampleCount / 10000;
        String str = String.format(context.getString(R.string.more_ten_thousand_samples), wan);
        return str;
    }

    /**
     * Row view holder whose fields are filled by ResearchLinearAdapter$Holder_ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_submit_sample_num)
        TextView tvSubmitSampleNum;
        @BindView(R.id.tv_value_per_sample)
        TextView tvValuePerSample;
        @BindView(R.id.tv_per_sample)
        TextView tvPerSample;
        @BindView(R.id.fl_already_join)
        View flAlreadyJoin;
        @BindView(R.id.tv_residue_num)
        TextView tvResidueNum;
        @BindView(R.id.el_center_company_and_sample)
        View elCenterCompanyAndSample;
        @BindView(R.id.re_samples)
        RelativeLayout reSamples;
        @BindView(R.id.re_reports)
        RelativeLayout reReports;
        @BindView(R.id.tv_sample)
        TextView tvSample;
        @BindView(R.id.tv_report)
        TextView tvReport;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows or hides the per-sample label and its value together; a null holder is ignored.
     */
    private void setPerSampleVisible(Holder holder, boolean visible) {
        if (holder == null) {
            return;
        }
        holder.tvPerSample.setVisibility(visible ? View.VISIBLE : View.GONE);
        holder.tvValuePerSample.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutRes() {
        // Row layout that holds every id the Holder binds.
        return R.layout.item_paid_research;
    }
}
