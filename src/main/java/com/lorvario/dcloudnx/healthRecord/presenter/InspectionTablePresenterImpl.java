/*
 * Loads one page of inspection tables and hands it to the view together with the page and size
 * that were asked for. The anonymous subscriber captures both ints and passes the list on through
 * a private helper.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.healthRecord.InspectionTable;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.InspectionTableContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

/**
 * 加载检查表分页列表
 */
public class InspectionTablePresenterImpl
        extends BasePresenter<InspectionTableContract.InspectionTableView>
        implements InspectionTableContract.InspectionTablePresenter {

    /**
     * Page and size are final because the callback reads them later to tell the view which page
     * this list fills.
     */
    @Override
    public void getInspectionTables(final int page, final int size) {
        executeRequest(
                getRequestHelper().getInspectionTables(page, size),
                new BaseSubscriber<List<InspectionTable>>(this) {
                    @Override
                    public void onNext(List<InspectionTable> data) {
                        // The list is passed on unchanged; this presenter does not check it for
                        // null or empty.
                        deliverInspectionTables(data);
                    }

                    private void deliverInspectionTables(List<InspectionTable> tables) {
                        // The page and size come from the call, not the response: asking for page
                        // 2 with size 20 always reports (tables, 2, 20), even if fewer rows
                        // arrive.
                        view.showInspectionTables(tables, page, size);
                    }
                });
    }
}
