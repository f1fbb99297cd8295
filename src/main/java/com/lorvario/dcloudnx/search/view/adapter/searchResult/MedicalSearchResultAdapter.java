/*
 * Shows Medicinal results as a highlighted name plus two labelled lines whose labels and source
 * fields depend on the medicine type. The lines are built as plain strings and only then parsed
 * with HtmlUtils.fromHtml, so highlight markup shows in the final text; the row then gets the
 * shared click wiring and header state.
 */
package com.lorvario.dcloudnx.search.view.adapter.searchResult;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.model.search.Medicinal;
import com.common.base.util.HtmlUtils;
import com.common.base.util.StringFormatUtils;
import com.lorvario.dcloudnx.search.R;

import java.util.List;

public class MedicalSearchResultAdapter extends BaseSearchResultAdapter<Medicinal> {

    public MedicalSearchResultAdapter(Context context, List<Medicinal> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_item_result_medical;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new MedicalViewHolder(view);
    }

    @Override
    protected void onBindView(RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped for positions not below data.size().
        if (data.size() > position){
            MedicalViewHolder medicalViewHolder = (MedicalViewHolder) holder;
            Medicinal medicinal = data.get(position);
            medicalViewHolder.tvMedicalName.setText(HtmlUtils.fromHtml(medicinal.getNameHighLight()));
            String type;
            String hint;
            // TextUtils.equals accepts null, so a medicine with no type takes the else branch. For
            // TRADITIONAL_CHINESE_MEDICINE the lines show nature and flavour, then function; any
            // other type shows category, then function again under an indication label.
            if (TextUtils.equals(medicinal.getMedicineType(), "TRADITIONAL_CHINESE_MEDICINE")){
                // Java string concatenation turns a null operand into the text null; emptyIfNull
                // wraps each highlight before it is appended to its label.
                type = context.getString(R.string.search_sexual_taste_colon)+ StringFormatUtils.emptyIfNull(medicinal.getNatureAndFlavourHighLight());
                hint = context.getString(R.string.search_major_function_colon)+ StringFormatUtils.emptyIfNull(medicinal.getFunctionHighLight());
            }else {
                type = context.getString(R.string.search_type_colon)+ StringFormatUtils.emptyIfNull(medicinal.getCategoryHighLight());
                hint = context.getString(R.string.search_indication_colon)+StringFormatUtils.emptyIfNull(medicinal.getFunctionHighLight());
            }
            // Each line is parsed only after concatenation, so label and highlight become one
            // Spanned per view.
            medicalViewHolder.tvMedicalType.setText(HtmlUtils.fromHtml(type));
            medicalViewHolder.tvHint.setText(HtmlUtils.fromHtml(hint));
            setClickListeners(position, medicalViewHolder.itemView, medicalViewHolder.mMore);
            bindHeader(medicalViewHolder, position);
        }
    }

    @Override
    protected String getTitle() {
        // This is the text bindHeader writes into mGroupTitle at position 0 when showTitle is on.
        return "";
    }

    @Override
    public int getItemViewType(int position) {
        // Constant 5 for every position; the sibling adapters use 0, 1, 3 and 4.
        return 5;
    }


    /**
     * Holder for a medicine row; construction binds these three text views and the inherited
     * header views.
     */
    static class MedicalViewHolder extends SearchResultHolder {
        @BindView(com.lorvario.dcloudnx.R.layout.people_center_item_attention_default_up_grade)
        TextView tvHint;
        @BindView(com.lorvario.dcloudnx.R.layout.people_center_layout_feedback_image)
        TextView tvMedicalName;
        @BindView(com.lorvario.dcloudnx.R.layout.people_center_location_add_item_city)
        TextView tvMedicalType;


        MedicalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


}
