/*
 * Base for form cells that each render one field of a health table from a HealthTableFormData.
 * setElement stores the data, removes any earlier child, inflates the layout from getLayout, wraps
 * it in the holder returned by createViewHolder and then calls bindData, so both hooks can read
 * formData and the new holder. The value getters read the views back out, so they depend on
 * setElement having built the holder first.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.common.base.model.HealthTableFormData;

import java.util.List;

public abstract class HealthBaseTableView<T> extends FrameLayout {

    /**
     * Starts as an empty instance so code that reads it before setElement does not meet null.
     */
    protected HealthTableFormData formData = new HealthTableFormData();

    /**
     * Null until setElement inflates a layout; subclasses cast it to their own holder type.
     */
    protected  BaseViewHolder viewHolder;


    public HealthBaseTableView(Context context) {
        this(context, null);
    }

    public HealthBaseTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthBaseTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 设置数据
     *
     * @param formData formdata
     */
    public void setElement(HealthTableFormData formData) {
        if (formData == null) {
            return;
        }
        this.formData = formData;
        // Removing the old children first makes repeated calls replace the row instead of stacking
        // rows.
        this.removeAllViews();
        // With a layout id of 0 nothing is inflated, bindData is skipped and viewHolder keeps its
        // earlier value.
        if (getLayout() != 0) {
            final View childView = LayoutInflater.from(this.getContext()).inflate(getLayout(), null);
            this.addView(childView);
            viewHolder = createViewHolder(childView);
            bindData();
        }
    }


    /**
     * 创建 viewHolder
     *
     * @param childView 根view
     * @return 返回被butterknife绑定的viewHolder
     */
    abstract BaseViewHolder createViewHolder(View childView);

    /**
     * 对组件进行验证
     *
     * @return true 验证通过
     */
    public boolean isValid() {
        // Runs the same check as validate without asking for error hints.
        return validate(false);
    }

    /**
     * 校验组件填写是否正确
     *
     * @param isShowError 是否显示错误提示
     * @return 校验结果
     */
    public abstract boolean validate(boolean isShowError);

    /**
     * 子类绑定数据
     */
    abstract void bindData();

    /**
     * 获取 value集合
     *
     * @return value集合
     */
    public abstract List<String> getValues();

    /**
     * 设置下划线
     *
     * @param visible 是否展示
     */
    public abstract void setUnderLineVisible(boolean visible);


    /**
     * 获取根布局文件
     *
     * @return 根布局id
     */
    abstract int getLayout();

    public abstract T getViewValue();


    public abstract T getViewValueLable();

    static class BaseViewHolder {

    }


    public abstract String getValueUnit();
}
