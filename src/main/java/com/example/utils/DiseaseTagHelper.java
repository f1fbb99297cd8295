/*
 * Builds a TagAdapter over the disease list and installs it on the given TagFlowLayout, inflating
 * one single-text layout per disease; joinDiseaseNames turns the same kind of list into a plain
 * string.
 */
package com.example.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.common.base.model.medicalScience.Disease;
import com.common.base.util.TextViewUtils;
import com.example.addresspicker.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of diseases as chips of their names, and joins their names into one label.
 */
public class DiseaseTagHelper {

    public static void showDiseaseTags(final Context context, final TagFlowLayout flowLayout, List<Disease> diseases) {
        // A null list becomes an empty one, so the layout shows no chips rather than getting a
        // null data set.
        flowLayout.setAdapter(new TagAdapter<Disease>(diseases == null ? new ArrayList<Disease>() : diseases) {
            @Override
            public View getView(FlowLayout parent, int position, Disease disease) {
                // Inflating against flowLayout with attachToRoot false gives the chip that
                // parent's layout parameters while leaving the adding of the view to the layout.
                View chip = LayoutInflater.from(context).inflate(R.layout.item_simple_single_text, flowLayout, false);
                TextViewUtils.setTextOrEmpty((TextView) chip.findViewById(R.id.tv_text), disease.diseaseName);
                return chip;
            }
        });
    }

    /** The names of the diseases joined by "、"; "" for none. */
    public static String joinDiseaseNames(List<Disease> diseases) {
        StringBuilder sb = new StringBuilder();
        if (diseases != null) {
            for (Disease disease : diseases) {
                // The separator goes in only once the builder holds text: names A, B, C give
                // A、B、C, and an empty first name means no separator before the second.
                if (sb.length() > 0) sb.append("、");
                sb.append(disease.diseaseName);
            }
        }
        return sb.toString();
    }
}
