/*
 * Load-more adapter for ICommonDoctor items. Each row's root is a BaseDoctorView that receives its
 * item plus the adapter-wide enabled flag, and click handling comes from the base class's
 * bindItemClick.
 */
package com.common.base.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.base.R;
import com.common.base.model.ICommonDoctor;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.widget.business.BaseDoctorView;

import java.util.List;

public class DoctorAdapter<T extends ICommonDoctor> extends LoadMoreAdapter<T> {

    private boolean enabled = true;

    public DoctorAdapter(Context context, List<T> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.common_item_doctor;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new DoctorViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions at or past the data size are left unbound.
        if (data.size() <= position) {
            return;
        }
        DoctorViewHolder viewHolder = (DoctorViewHolder) holder;
        ICommonDoctor doctor = data.get(position);
        // The root of common_item_doctor must be a BaseDoctorView, or this cast fails.
        BaseDoctorView doctorView = (BaseDoctorView) viewHolder.itemView;
        doctorView.setData(doctor, enabled);
        bindItemClick(position, viewHolder.itemView);
    }

    /**
     * Only rows bound afterwards see the new value; nothing here refreshes the list.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    static class DoctorViewHolder extends RecyclerView.ViewHolder {

        DoctorViewHolder(View itemView) {
            super(itemView);
        }
    }
}
