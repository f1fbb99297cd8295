/*
 * Pages inspection tables. The presenter is asked for a page and size, and the view gets the list
 * back with its page number and size.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.healthRecord.InspectionTable;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface InspectionTableContract {

    /** 检查表 */
    interface InspectionTableView extends BaseView {
        void showInspectionTables(List<InspectionTable> list, int pageNum, int pageSize);
    }

    interface InspectionTablePresenter extends Presenter<InspectionTableView> {
        void getInspectionTables(int page, int size);
    }
}
