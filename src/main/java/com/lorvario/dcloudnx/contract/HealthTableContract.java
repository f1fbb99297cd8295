/*
 * Pairs a view that renders HealthTableFormData with a presenter that loads a table by a string
 * templateKey.
 */
package com.lorvario.dcloudnx.contract;

import com.common.base.model.HealthTableFormData;
import com.common.base.view.base.BaseView;

public interface HealthTableContract {
    interface View2 extends BaseView {
        void showTable(HealthTableFormData data);
    }

    interface Presenter extends com.common.base.view.base.Presenter<View2> {
        void loadTable(String templateKey);
    }
}
