/*
 * Shows one row per indicator entry with its name, reference range, measured value and an optional
 * arrow, and colors the value by a check result. onBindView picks the divider by position, then
 * calls bindDetail. bindDetail first resets every view, then gets a check result and a value type
 * from InspectionChecker and fills the range and value to match. Exceptions from bindDetail are
 * caught and printed, so a malformed entry leaves its row partly filled and the list keeps
 * binding.
 */
package com.lorvario.dcloudnx.doctorshow.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.doctorShow.PatientHelpDiseaseFactorDetailModel;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.common.base.util.support.InspectionChecker;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.doctorshow.R;

import java.util.List;

/**
 * @Description: 医生展示-指标警示adapter
 */

public class DoctorShowIndicatorWarnAdapter extends BaseDelegateAdapter<PatientHelpDiseaseFactorDetailModel.PatientHelpDiseaseFactorDetail> {

    public DoctorShowIndicatorWarnAdapter(Context context, List<PatientHelpDiseaseFactorDetailModel.PatientHelpDiseaseFactorDetail> data) {
        super(context, data);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_show_item_indicate_warn;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new DoctorShowIndicatorWarnAdapter.ViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        PatientHelpDiseaseFactorDetailModel.PatientHelpDiseaseFactorDetail patientHelpDiseaseFactorDetails = data.get(position);
        DoctorShowIndicatorWarnAdapter.ViewHolder realHolder = (DoctorShowIndicatorWarnAdapter.ViewHolder) holder;

        // Only the last row shows the divider: with four entries only position 3 does. The others
        // must be set to GONE because holders are reused.
        if (position == data.size() - 1) {
            realHolder.mVline.setVisibility(View.VISIBLE);
        } else {
            realHolder.mVline.setVisibility(View.GONE);
        }

        // A failure after the resets in bindDetail leaves the range and value empty, the value
        // gray and the arrow hidden.
        try {
            bindDetail(patientHelpDiseaseFactorDetails, realHolder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置标志位
     */
    private void bindDetail(PatientHelpDiseaseFactorDetailModel.PatientHelpDiseaseFactorDetail patientHelpDiseaseFactorDetail, ViewHolder realHolder) throws Exception {
        TextViewUtils.setTextOrEmpty(realHolder.mTvDiseaseDetailInfo, patientHelpDiseaseFactorDetail.elementName);
        // Texts, color and arrow are cleared first because the holder may still show a previous
        // entry; the branches below fill in only what applies.
        realHolder.mTvStandardValue.setText("");
        realHolder.mTvValue.setText("");
        realHolder.mTvValue.setTextColor(context.getResources().getColor(R.color.common_font_deep_gray));
        realHolder.mIVIndicate.setVisibility(View.GONE);
        // In the range branch only results 1, 3 and 4 are told apart, and any other result keeps
        // gray text and no arrow.
        int checkResult = InspectionChecker.checkResult(patientHelpDiseaseFactorDetail.normalValue,
                patientHelpDiseaseFactorDetail.elementType, patientHelpDiseaseFactorDetail.dataValue);
        int valueType = InspectionChecker.getValueType(patientHelpDiseaseFactorDetail.elementType);
        // -1 means no arrow was chosen. setImageResource is then skipped, and visibility stays
        // GONE, so the old image is never seen.
        int arrowRes = -1;
        int visibility = View.GONE;
        int textColor = R.color.common_font_deep_gray;
        //设置箭头及颜色
        if (valueType == 16) {
            // For example, minValue 3.5, maxValue 5.5 and unit mmol/L give (3.5-5.5）mmol/L, with a
            // full-width closing bracket.
            TextViewUtils.setTextOrEmpty(realHolder.mTvStandardValue,
                    "(" + patientHelpDiseaseFactorDetail.normalValue.minValue + "-" + patientHelpDiseaseFactorDetail.normalValue.maxValue + "）" + StringFormatUtils.defaultEmpty(patientHelpDiseaseFactorDetail.elementUnit));
            TextViewUtils.setTextOrEmpty(realHolder.mTvValue, patientHelpDiseaseFactorDetail.dataValue);
            // Result 3 picks the up arrow and result 4 the down arrow, both with orange text.
            if (checkResult == 1) {
                textColor = R.color.common_font_deep_gray;
            } else if (checkResult == 3) {
                textColor = R.color.common_orange_e27a42;
                arrowRes = R.drawable.doctor_show_up_arrow;
                visibility = View.VISIBLE;
            } else if (checkResult == 4) {
                textColor = R.color.common_orange_e27a42;
                arrowRes = R.drawable.doctor_show_down_arrow;
                visibility = View.VISIBLE;
            }
        } else {
            final int type = InspectionChecker.getValueType(patientHelpDiseaseFactorDetail.elementType);
            if (type == 17) {
                TextViewUtils.setTextOrEmpty(realHolder.mTvStandardValue, "" + patientHelpDiseaseFactorDetail.normalValue.minValue);
                TextViewUtils.setTextOrEmpty(realHolder.mTvValue, patientHelpDiseaseFactorDetail.dataValue);
                // This branch has no arrow: any result other than 1 only turns the value orange.
                textColor = (checkResult == 1) ? R.color.common_font_deep_gray : R.color.common_orange_e27a42;
            } else {
                // Other value types leave the standard and value texts empty. Only the color is
                // reset.
                textColor = R.color.common_font_deep_gray;
            }
        }
        // This is applied after the branches, so every path, the fallback included, ends with a
        // matching arrow state.
        realHolder.mIVIndicate.setVisibility(visibility);
        if (arrowRes != -1) {
            realHolder.mIVIndicate.setImageResource(arrowRes);
        }
        realHolder.mTvValue.setTextColor(context.getResources().getColor(textColor));
    }


    @Override
    public int getItemViewType(int position) {
        // A fixed type 1 for all rows, distinct from the 7 that the header uses.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_disease_detail_info)
        TextView mTvDiseaseDetailInfo;
        @BindView(R.id.tv_standard_value)
        TextView mTvStandardValue;
        @BindView(R.id.tv_value)
        TextView mTvValue;
        @BindView(R.id.iv_indicate)
        ImageView mIVIndicate;
        @BindView(R.id.v_line_big_bottom)
        View mVline;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
