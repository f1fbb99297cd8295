package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.adapter.msl;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.common.base.model.peopleCenter.MslHospital;
import com.common.base.view.base.delegate.BaseDelegateAdapter;
import com.lorvario.dcloudnx.peoplecenter.R;

import java.util.List;

/**
 * The MSL's hospitals: name, then how many doctors and patients each has.
 */
public class OperatorCenterMslHospitalHelper extends BaseDelegateAdapter<MslHospital> {

    public OperatorCenterMslHospitalHelper(Context context, List<MslHospital> data) {
        super(context, data);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        MslHospital hospital = data.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(hospital.getHospitalName());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(context.getString(
                R.string.people_center_msl_hospital_counts, hospital.getDoctorCount(), hospital.getPatientCount()));
    }

    @Override
    protected int getLayoutId() {
        return android.R.layout.simple_list_item_2;
    }

    @Override
    public int getItemViewType(int position) {
        return 34;
    }
}
