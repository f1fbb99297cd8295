/*
 * Fills a LinearLayout with one inflated row per Medicine, clearing it first so repeated calls do
 * not stack rows. Each row shows a 1-based position and one sub-view per drug detail with its name
 * and its quantity plus unit. It also holds an optional instruction line and an expand/collapse
 * label shown only on the last row. Drug names with a nonzero id get one color and open a web page
 * for that id; the rest get another color and a click listener that does nothing.
 */
package com.example.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.constant.H5Urls;
import com.common.base.model.followUp.DrugDetail;
import com.common.base.model.inquiry.Medicine;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.TextViewUtils;
import com.lorvario.router.navigation.WebNavigator;
import com.example.addresspicker.R;

import java.util.List;

public class MedicineViewBuilder {

    public static void populateMedicines(Context context, LinearLayout itemLayout, List<Medicine> medicines) {
        itemLayout.removeAllViews();
        // medicines must not be null; an empty list just leaves the layout cleared.
        for (int i = 0; i < medicines.size(); i++) {
            View myView = View.inflate(context, R.layout.item_use_medicine, null);
            LinearLayout layoutMedicine = myView.findViewById(R.id.ll_medicine);
            TextView tvMedicineUse = myView.findViewById(R.id.tv_medicine_use);
            TextView tvShow = myView.findViewById(R.id.tv_show);
            TextView tvPosition = myView.findViewById(R.id.tv_position);
            List<DrugDetail> drugDetails = medicines.get(i).drugDetails;
            // Addition happens before string concatenation, so index 0 shows "1".
            tvPosition.setText(i + 1 + "");
            if (drugDetails != null && drugDetails.size() > 0) {
                for (final DrugDetail drugDetail : drugDetails) {
                    View medicineShowView = View.inflate(context, R.layout.medicine_show, null);
                    TextView tvMedicineName = medicineShowView.findViewById(R.id.tv_medicine_name);
                    TextView tvMedicineCount = medicineShowView.findViewById(R.id.tv_medicine_count);
                    TextViewUtils.setTextOrEmpty(tvMedicineName, drugDetail.name);
                    // Quantity and unit are joined with no separator, e.g. "2" and "box" give
                    // "2box". The count view is set only when at least one part is present;
                    // otherwise it keeps the layout's own text.
                    StringBuffer stringBuilder = new StringBuffer();
                    if (!StringFormatUtils.isEmptyOrNull(drugDetail.quantity)) {
                        stringBuilder.append(drugDetail.quantity);
                    }
                    if (!StringFormatUtils.isEmptyOrNull(drugDetail.unit)) {
                        stringBuilder.append(drugDetail.unit);
                    }
                    if (!StringFormatUtils.isEmptyOrNull(stringBuilder.toString())) {
                        TextViewUtils.setTextOrEmpty(tvMedicineCount, stringBuilder.toString());
                    }
                    layoutMedicine.addView(medicineShowView);
                    // A detail with id 0 gets no link; a nonzero id is put into the page URL
                    // through the format string.
                    if (!StringFormatUtils.isEmptyOrNull(drugDetail.id + "") && drugDetail.id != 0) {
                        tvMedicineName.setTextColor(Color.parseColor("#12b4cd"));
                        tvMedicineName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WebNavigator.openWeb(context, H5Urls.PediaUrls.TITLE, String.format(H5Urls.PediaUrls.URL_FORMAT, drugDetail.id));
                            }
                        });
                    } else {
                        // A listener is set in this branch too, so the name view is clickable
                        // either way but does nothing here.
                        tvMedicineName.setTextColor(Color.parseColor("#666666"));
                        tvMedicineName.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //点击无事发生
                            }
                        });
                    }
                }
            }
            if (!StringFormatUtils.isEmptyOrNull(medicines.get(i).drugInstruction)) {
                tvMedicineUse.setVisibility(View.VISIBLE);
                // The localized prefix is joined directly to the instruction text with nothing
                // between them.
                tvMedicineUse.setText(context.getString(R.string.solution) + medicines.get(i).drugInstruction);
            } else {
                tvMedicineUse.setVisibility(View.GONE);
            }
            // Only the last medicine's row shows the toggle label; every other row hides it.
            if(i==medicines.size()-1){
                //仅最后一项显示展开收起
                tvShow.setVisibility(View.VISIBLE);
            }else {
                tvShow.setVisibility(View.GONE);
            }
            itemLayout.addView(myView);
        }
    }
}
