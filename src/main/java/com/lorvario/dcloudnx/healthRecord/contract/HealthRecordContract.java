/*
 * Bundles six view and presenter pairs for health-record screens. They cover case detail, drug
 * info, pathological signs with a separate save pair, a relation list, and a blank pair. Each
 * presenter takes only ids, a type string, paging or the signs to save. Each returns void, so
 * loaded data and errors come back solely through its own view.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.cases.CaseDetail;
import com.common.base.model.healthRecord.DrugInfo;
import com.common.base.model.healthRecord.PaidServiceCloseOrderDTO;
import com.common.base.model.healthRecord.PathologicalSigns;
import com.common.base.model.healthRecord.RelationUser;
import com.common.base.model.inquiry.CaseIntroduction;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface HealthRecordContract {

    interface CaseDetailView extends BaseView {
        void showCaseDetail(CaseDetail detail);
        void showPaidServiceCloseOrder(PaidServiceCloseOrderDTO dto);
        void showEmpty();
        void showLoadFailure();
    }

    interface CaseDetailPresenter extends Presenter<CaseDetailView> {
        /**
         * Two lookups lead to the same detail view: this one uses a numeric id, and the next uses
         * a case number string.
         */
        void loadCaseDetail(long caseId);
        void loadCaseDetailByNo(String caseNo);
    }

    /** 药品信息 */
    interface DrugInfoView extends BaseView {
        void showDrugInfo(DrugInfo drugInfo);
        void showDrugInfoError(String message);
    }

    interface DrugInfoPresenter extends Presenter<DrugInfoView> {
        void loadDrugInfo(String drugId);
    }

    /** 病理体征 */
    interface PathologicalSignsView extends BaseView {
        void showPathologicalSigns(PathologicalSigns signs);
        void showSignsError(String message);
    }

    interface PathologicalSignsPresenter extends Presenter<PathologicalSignsView> {
        void loadPathologicalSigns(String type);
    }

    /** 病理体征保存 */
    interface PathologicalSignsEditView extends BaseView {
        /**
         * The saved result arrives as its own object, separate from the argument passed to
         * savePathologicalSigns.
         */
        void showSavedSigns(PathologicalSigns saved);
        void showSaveError(String message);
    }

    interface PathologicalSignsEditPresenter extends Presenter<PathologicalSignsEditView> {
        void savePathologicalSigns(PathologicalSigns signs);
    }

    /** 关系人列表 */
    interface RelationListView extends BaseView {
        void showRelationList(List<RelationUser> list);
        void showCaseIntroductions(List<CaseIntroduction> list);
    }

    interface RelationListPresenter extends Presenter<RelationListView> {
        void loadRelationList();
        void loadRelationPage(int pageNum, int pageSize);
    }

    /**
     * Declares no methods of its own, so the blank pair carries only what BaseView and Presenter
     * define.
     */
    interface BlankView extends BaseView {}

    interface BlankPresenter extends Presenter<BlankView> {}
}
