/*
 * Presenter for relation and identity screens: it loads relation type labels from I18nManager,
 * submits real-name and self info, lists relations and creates a new one. Each request goes
 * through executeRequest, and its result goes to one view method.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.common.base.model.healthRecord.CreateRelationBody;
import com.common.base.model.healthRecord.RealNameInfo;
import com.common.base.model.healthRecord.RealNameInfoBody;
import com.common.base.model.healthRecord.RelationsBean;
import com.common.base.model.healthRecord.SelfInfoBody;
import com.common.base.net.BaseSubscriber;
import com.common.base.util.i18n.I18nManager;
import com.lorvario.dcloudnx.healthRecord.contract.RelationInfoContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

public class RelationPresenter extends BasePresenter<RelationInfoContract.RelationInfoView> implements RelationInfoContract.RelationInfoPresenter {
    @Override
    public void loadRelationById(String id) {
        // The id argument is not used. Relation types are loaded by the RELATION_TYPE key, with
        // showRelationTypes receiving the list and loadAnnouncements, which does nothing, passed
        // as the second callback.
        I18nManager.getInstance().loadByType("RELATION_TYPE", this::showRelationTypes, RelationPresenter::loadAnnouncements);
    }

    /**
     * Passes the raw list to showI18nData unchanged.
     */
    private void showRelationTypes(List typeList) {
        view.showI18nData(typeList);
    }

    @Override
    public void submitRealName(RealNameInfoBody body) {
        executeRequest(getRequestHelper().submitRealNameInfo(body), new BaseSubscriber<RealNameInfo>(this) {
            @Override
            public void onNext(RealNameInfo realNameInfo) {
                view.showRealName(realNameInfo);
            }
        });
    }

    @Override
    public void submitSelfInfo(SelfInfoBody body) {
        executeRequest(getRequestHelper().submitSelfInfo(body), new BaseSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                // The submit result is not read; success is reported with showEmpty.
                view.showEmpty();
            }
        });
    }

    @Override
    public void loadRelationInfo() {
        executeRequest(getRequestHelper().getRelations(), new BaseSubscriber<RelationsBean>(this) {
            @Override
            public void onNext(RelationsBean relationsBean) {
                view.showRelations(relationsBean);
            }
        });
    }

    @Override
    public void createRelation(CreateRelationBody body) {
        executeRequest(getRequestHelper().createRelation(body), new BaseSubscriber<RelationsBean.RelationInfo>(this) {
            @Override
            public void onNext(RelationsBean.RelationInfo relationInfo) {
                // Only the newly created relation is sent to the view, not a refreshed list.
                view.showRelationInfo(relationInfo);
            }
        });
    }

    private static void loadAnnouncements() {
    }
}
