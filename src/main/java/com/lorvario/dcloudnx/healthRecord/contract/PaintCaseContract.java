/*
 * Defines the presenter–view pair for paint cases: create and update both take a PaintCaseBody,
 * and the view gets personal info, the saved case detail through onUploadSuccess, or text loaded
 * for a case and its user.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.cases.CaseDetail;
import com.common.base.model.healthRecord.PaintCaseBody;
import com.common.base.model.healthRecord.PersonalInfo;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

public interface PaintCaseContract {
    interface PaintCasePresenter extends Presenter<PaintCaseView> {
        void updatePaintCase(PaintCaseBody body);
        void createPaintCase(PaintCaseBody body);
        void loadPaintText(String caseId, String caseUserId);
        void loadPersonalInfo();
    }

    interface PaintCaseView extends BaseView {
        void showPersonalInfo(PersonalInfo info);
        void onUploadSuccess(CaseDetail caseDetail);
        void showText(String selected);
    }
}
