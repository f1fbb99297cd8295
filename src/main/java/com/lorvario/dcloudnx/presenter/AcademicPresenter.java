/*
 * Fetches online academic listings, academic groups, a filtered count and a text message, and
 * hands each result to the attached view. Every method follows the same pattern: it builds a
 * request from getRequestHelper(), runs it through executeRequest, and forwards the onNext payload
 * to one view method. No state is kept between calls, so the methods can run in any order and each
 * response updates the view on its own.
 */
package com.lorvario.dcloudnx.presenter;

import com.common.base.model.OnlineAcademicGroup;
import com.common.base.model.OnlineAcademicModel;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.contract.OnlineAcademicContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

public class AcademicPresenter extends BasePresenter<OnlineAcademicContract.View2> implements OnlineAcademicContract.Presenter {
    @Override
    public void createAcademicWithNote(int count, int pageSize, String note, String source, Boolean isMy, Boolean ifJoin, String sort, boolean asc, String contentId) {
        // The audience argument is fixed to "PATIENT" here and in createAcademic and
        // searchAcademics. Only this variant also filters by contentId.
        executeRequest(getRequestHelper().getOnlineAcademicsByContent(count, pageSize, note, source, isMy, ifJoin, sort, "PATIENT", asc, contentId),
                new BaseSubscriber<List<OnlineAcademicModel>>(this) {
            @Override
            public void onNext(List<OnlineAcademicModel> data) {
                view.showAcademics(data);
            }
        });
    }

    @Override
    public void createAcademic(int count, int pageSize, String note, String source, Boolean isMy, Boolean ifJoin, String sort, boolean asc) {
        executeRequest(getRequestHelper().getOnlineAcademics(count, pageSize, note, source, isMy, ifJoin, sort, "PATIENT", asc),
                new BaseSubscriber<List<OnlineAcademicModel>>(this) {
            @Override
            public void onNext(List<OnlineAcademicModel> data) {
                view.showAcademics(data);
            }
        });
    }

    @Override
    public void loadAcademics(int count, int pageSize) {
        // All five filter arguments are null, so the groups are fetched unfiltered and only count
        // and pageSize shape the result.
        executeRequest(getRequestHelper().getOnlineAcademicGroups(count, pageSize, null, null, null, null, null),
                new BaseSubscriber<List<OnlineAcademicGroup>>(this) {
                    @Override
                    public void onNext(List<OnlineAcademicGroup> data) {
                        view.showGroups(data);
                    }
                });
    }

    @Override
    public void searchAcademics(String note, String source, Boolean isMy, Boolean ifJoin, Boolean asc, String sort) {
        executeRequest(getRequestHelper().getOnlineAcademicCount(note, source, isMy, ifJoin, asc, "PATIENT", sort),
                new BaseSubscriber<Integer>(this) {
                    @Override
                    public void onNext(Integer data) {
                        // A null count from the server is shown as 0, so the view always receives
                        // a number.
                        view.showCount(data == null ? 0 : data);
                    }
                });
    }

    @Override
    public void loadGroups() {
        // The fetched string goes to showMessage, not to showGroups.
        executeRequest(getRequestHelper().getOnlineAcademicText(),
                new BaseSubscriber<String>(this) {
                    @Override
                    public void onNext(String data) {
                        view.showMessage(data);
                    }
                });
    }
}
