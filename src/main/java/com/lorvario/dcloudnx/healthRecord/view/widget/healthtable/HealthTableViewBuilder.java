/*
 * Turns a form node into a HealthTableView holding one container per direct child field, each
 * container tagged with that field's id. A field that yields its own view from createFieldView is
 * wrapped in its container. A field that yields none but has children gets a container handed that
 * child node through setFormData. A field with neither is dropped.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.healthtable;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.common.base.model.HealthTableFormData;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

/**
 * 健康档案视图构建器
 */
public class HealthTableViewBuilder {

    /**
     * Shared instance created on first use; the builder keeps no other state.
     */
    private static HealthTableViewBuilder instance;

    public static HealthTableViewBuilder getInstance() {
        if (instance == null) {
            instance = new HealthTableViewBuilder();
        }
        return instance;
    }

    public HealthTableView buildView(Context context, HealthTableFormData formData) {
        // Null comes back for a node with no children, so callers must handle a missing view.
        if (formData == null || ListUtils.isEmpty(formData.fields)) {
            return null;
        }
        HealthTableView healthTableView = new HealthTableView(context);
        healthTableView.setTag(formData.id);
        List<HealthTableFormData> fields = formData.fields;
        for (HealthTableFormData field : fields) {
            HealthBaseTableView healthBaseTableView = healthTableView.createFieldView(context, field);
            if (healthBaseTableView != null) {
                HealthTableView container = new HealthTableView(context);
                container.setTag(field.id);
                container.addView(healthBaseTableView);
                // Fields with any visibility rules start hidden, and fields without rules start
                // shown.
                container.setVisibility(ListUtils.isEmpty(field.visibilityRules) ? View.VISIBLE : View.GONE);
                healthTableView.addView(container);
            } else if (!ListUtils.isEmpty(field.fields)) {
                HealthTableView container = new HealthTableView(context);
                container.setTag(field.id);
                container.setFormData(field);
                container.setVisibility(ListUtils.isEmpty(field.visibilityRules) ? View.VISIBLE : View.GONE);
                healthTableView.addView(container);
            }
        }
        return healthTableView;
    }

    public void hideChildViews(LinearLayout linearLayout) {
        try {
            if (linearLayout != null && linearLayout.getChildCount() > 0) {
                // Only the first child is examined, and it is cast to LinearLayout. Any failure,
                // such as a different view type, is swallowed, so the call then hides nothing
                // more. Only that child's direct children are set to GONE.
                LinearLayout childLl = (LinearLayout) linearLayout.getChildAt(0);
                int count = childLl.getChildCount();
                for (int i = 0; i < count; i++) {
                    View childAt = childLl.getChildAt(i);
                    if (childAt != null) {
                        childAt.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
