/*
 * Loads single text values from four endpoints and hands each to the view as a string. Three
 * loaders feed showFieldText and one feeds showFieldTitle. When two of the three run together,
 * whichever reply arrives last is what the view ends up showing.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.RecordContract;
import com.lorvario.router.base.BasePresenter;

public class HealthRecordStringPresenter extends BasePresenter<RecordContract.RecordView> implements RecordContract.RecordPresenter {
    @Override
    public void loadContent(String key) {
        executeRequest(getRequestHelper().getFieldValue(key), new BaseSubscriber<String>(this) {
            @Override
            public void onNext(String s) {
                view.showFieldText(s);
            }
        });
    }

    @Override
    public void loadInspectionFactors() {
        // Goes to the same showFieldText as loadContent and loadHomeDoctorDeclare, so the view
        // cannot tell which request a text came from.
        executeRequest(getRequestHelper().getFieldList(), new BaseSubscriber<String>(this) {
            @Override
            public void onNext(String s) {
                view.showFieldText(s);
            }
        });
    }

    @Override
    public void loadReResearchMeaning() {
        // The only loader whose result goes to the title instead of the body text.
        executeRequest(getRequestHelper().getOnlineAcademicText(), new BaseSubscriber<String>(this) {
            @Override
            public void onNext(String s) {
                view.showFieldTitle(s);
            }
        });
    }

    @Override
    public void loadHomeDoctorDeclare() {
        // Shares showFieldText with the two loaders above.
        executeRequest(getRequestHelper().getFieldHint(), new BaseSubscriber<String>(this) {
            @Override
            public void onNext(String s) {
                view.showFieldText(s);
            }
        });
    }
}
