/*
 * Address cell that picks a province, city and district through a CityPickerHelper.
 * createViewHolder creates the picker with this view as its listener and opens it when the content
 * text is tapped. onCitySelected then shows the joined names and stores the three codes in an
 * Address. getViewValue returns those codes as strings, and the picker's closeRealm runs when the
 * view leaves the window.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtable;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.event.CityEvent;
import com.common.base.model.cases.Address;
import com.common.base.util.TextViewUtils;
import com.lorvario.dcloudnx.healthRecord.R;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.example.utils.CityPickerHelper;

import java.util.ArrayList;
import java.util.List;

public class HealthTablePopAddressInputText extends HealthBaseTableView<List<String>> implements CityPickerHelper.CityPickerListener {

    /**
     * Created in createViewHolder, so it stays null until setElement has built the row.
     */
    private CityPickerHelper addressPicker;

    /**
     * Null until the first selection; its codes also preselect the picker when it reopens.
     */
    private Address address;

    public HealthTablePopAddressInputText(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(View childView) {
        ViewHolder viewHolder = new ViewHolder(childView);
        viewHolder.tvTitle.setText(formData.label);
        addressPicker = new CityPickerHelper(getContext(), this);
        viewHolder.tvContent.setOnClickListener(this::showAddressPicker);
        return viewHolder;
    }


    private void showAddressPicker(View view) {
        // The view must have been created with an Activity context; any other context makes this
        // cast throw ClassCastException.
        KeyboardUtils.hideKeyboard(((Activity) getContext()));
        addressPicker.dismissPicker();
        // A district code of 0 counts as no earlier choice, so the picker resets instead of
        // preselecting.
        if (address == null || address.getDistrictCode() == 0) {
            addressPicker.resetSelection();
        } else {
            addressPicker.setSelectedCodes(address.getProvinceCode(), address.getCityCode(), address.getDistrictCode());
        }
        addressPicker.showPicker();
    }


    @Override
    protected void bindData() {

    }

    @Override
    public List<String> getValues() {
        return null;
    }

    @Override
    int getLayout() {
        return R.layout.health_record_health_table_pop_address_input;
    }

    @Override
    public void setUnderLineVisible(boolean visible) {

    }

    @Override
    public void onCitySelected(CityEvent event) {
        if (event == null) {
            return;
        }
        // The names are joined with no separator; e.g. A, B and C give "ABC".
        String cityName = event.princeCityName + event.cityName + event.districtName;
        showAddress(cityName, event.districtCode);
        // The Address is created on the first selection and updated in place afterwards.
        if (address == null) {
            address = new Address();
        }
        address.setCityCode(event.cityCode);//地级市Code
        address.setDistrictCode(event.districtCode);
        address.setProvinceCode(event.princeCityCode);

    }

    private void showAddress(String cityName, int districtCode) {
        TextViewUtils.setTextOrEmpty(ViewHolder.class.cast(viewHolder).tvContent, cityName);
    }

    @Override
    public void onReset() {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Guards against a view that is detached before setElement created the picker.
        if (addressPicker != null) {
            addressPicker.closeRealm();
        }
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public List<String> getViewValue() {
        // Returns an empty list, not null, before any selection. Afterwards it holds the province,
        // city and district codes in that order; e.g. 10, 20 and 30 give ["10", "20", "30"].
        List<String> values = new ArrayList<>();
        if (address == null) {
            return values;
        }
        values.add(address.getProvinceCode() + "");
        values.add(address.getCityCode() + "");
        values.add(address.getDistrictCode() + "");
        return values;
    }

    @Override
    public String getValueUnit() {
        return null;
    }

    @Override
    public List<String> getViewValueLable() {
        return null;
    }

    @Override
    public boolean validate(boolean isShowError) {
        // Any selection passes, including none.
        return true;
    }
}
