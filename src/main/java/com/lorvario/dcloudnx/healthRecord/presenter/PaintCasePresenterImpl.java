/*
 * Wraps four requests for the paint case screen. Creating and updating a case both return a
 * CaseDetail for onUploadSuccess, and loading text returns a String for showText. Loading personal
 * info asks for a fixed list of keys and returns a PersonalInfo for showPersonalInfo. Each request
 * starts with executeRequest and a BaseSubscriber bound to this presenter, whose onNext forwards
 * the data through a private helper. The calls share no state, so they can run in any order.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.cases.CaseDetail;
import com.common.base.model.healthRecord.PaintCaseBody;
import com.common.base.model.healthRecord.PersonalInfo;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.PaintCaseContract;
import com.lorvario.router.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建 / 更新病例，加载文本，加载个人信息
 */
public class PaintCasePresenterImpl extends BasePresenter<PaintCaseContract.PaintCaseView>
        implements PaintCaseContract.PaintCasePresenter {

    @Override
    public void createPaintCase(PaintCaseBody body) {
        executeRequest(
                getRequestHelper().createPaintCase(body),
                new BaseSubscriber<CaseDetail>(this) {
                    @Override
                    public void onNext(CaseDetail data) {
                        // Create and update both end in showCaseDetail, so the view cannot tell
                        // which one produced the case.
                        deliverPaintedCase(data);
                    }

                    private void deliverPaintedCase(CaseDetail detail) {
                        view.onUploadSuccess(detail);
                    }

                });
    }

    @Override
    public void updatePaintCase(PaintCaseBody body) {
        executeRequest(
                getRequestHelper().updatePaintCase(body),
                new BaseSubscriber<CaseDetail>(this) {
                    @Override
                    public void onNext(CaseDetail data) {
                        deliverUpdatedPaintCase(data);
                    }

                    // An update ends in the same view callback as a create, onUploadSuccess, with
                    // the CaseDetail the update returned.
                    private void deliverUpdatedPaintCase(CaseDetail detail) {
                        view.onUploadSuccess(detail);
                    }

                });
    }

    @Override
    public void loadPaintText(String caseId, String caseUserId) {
        // Only onNext is overridden, so the view gets showText only after a successful response.
        executeRequest(
                getRequestHelper().getTextContent(caseId, caseUserId),
                new BaseSubscriber<String>(this) {
                    @Override
                    public void onNext(String data) {
                        deliverPaintText(data);
                    }

                    // The text is forwarded as received, with no null or empty check.
                    private void deliverPaintText(String text) {
                        view.showText(text);
                    }

                });
    }

    /**
     * Only age, ageUnit and gender are requested; adding a field means adding its key to this
     * list.
     */
    @Override
    public void loadPersonalInfo() {
        // A new list is built per call, so calls never share or grow one key list.
        List<String> keys = new ArrayList<>();
        keys.add("age");
        keys.add("ageUnit");
        keys.add("gender");

        // PersonalInfo is forwarded as received, without checking which of the three fields it
        // holds.
        executeRequest(
                getRequestHelper().getPersonalInfo(keys),
                new BaseSubscriber<PersonalInfo>(this) {
                    @Override
                    public void onNext(PersonalInfo data) {
                        deliverPersonalInfo(data);
                    }

                    private void deliverPersonalInfo(PersonalInfo info) {
                        view.showPersonalInfo(info);
                    }
                });
    }
}
