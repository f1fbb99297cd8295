/*
 * Provides a form cell with a title and a tappable text view. A tap hides the soft keyboard and
 * opens a date picker, and the chosen date is written into the text view in display form. The
 * picker is built on the first tap and reused after that. Dates later than the current time are
 * refused with a toast. The displayed text is the cell's value, and getViewValue reads it back.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtable;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.app.SessionStore;
import com.lorvario.dcloudnx.healthRecord.R;
import com.galbetra.android.lib.util.DateUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.example.utils.DatePickerUtil;

import java.util.Calendar;
import java.util.List;

/**
 * @Description: 单个TextView展示的日期选择类型
 */
public class HealthTablePopDateInputText extends HealthBaseTableView<String> {


    public HealthTablePopDateInputText(Context context) {
        super(context);
    }

    /**
     * Created on the first tap and reused afterwards, so its date listener is attached only once
     * per cell.
     */
    private DatePickerUtil datePicker;

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        // Reads formData.label here, so formData must already be assigned when the holder is
        // built.
        ViewHolder holder = new ViewHolder(view);
        holder.tvTitle.setText(formData.label);

        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the context to Activity, so a cell created with any other kind of context
                // throws a ClassCastException on tap.
                KeyboardUtils.hideSoftInput((Activity) getContext());
                if (datePicker == null) {
                    datePicker = new DatePickerUtil(getContext());
                    datePicker.setOnDateSelectedListener(date -> {
                        if (date == null) {
                            return;
                        }
                        // 不允许选择晚于当前时间的日期
                        if (Calendar.getInstance().getTimeInMillis() < date.getTime()) {
                            // The toast text comes from the session string store. The content text
                            // keeps its previous value.
                            ToastUtils.showToast(getContext(), SessionStore.getInstance().getString(R.string.health_record_date_limit));
                            return;
                        }
                        // The date is formatted twice: first to a plain date string, then that
                        // string into display form. The display form is what lands in the text
                        // view and what getViewValue later returns.
                        String selectDate = DateUtil.formatDate(date);
                        holder.tvContent.setText(DateUtil.formatDisplayDate(selectDate));
                    });
                }
                datePicker.show();
            }
        });

        return holder;
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public String getViewValue() {
        // Returns the display-formatted text shown on screen. When no date has been chosen, it
        // returns null rather than an empty string.
        String resultDate = ((ViewHolder) viewHolder).tvContent.getText().toString();
        return TextUtils.isEmpty(resultDate) ? null : resultDate;
    }

    @Override
    public List<String> getValues() {
        return null;
    }

    @Override
    public String getViewValueLable() {
        return "";
    }

    @Override
    public String getValueUnit() {
        return null;
    }

    @Override
    public boolean validate(boolean isShowAlert) {
        return true;
    }

    @Override
    public void setUnderLineVisible(boolean visible) {

    }

    @Override
    int getLayout() {
        return R.layout.health_record_health_table_pop_date_input;
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(2131428649)
        TextView tvTitle;
        @BindView(2131428363)
        TextView tvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
