/*
 * Covers relation information. The presenter loads the current relation or one by id, creates
 * relations, and submits real-name and self-filled info. The view receives a single relation, the
 * full relations bean, localized data, real-name info or an empty state. All presenter calls
 * return void.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.I18nData;
import com.common.base.model.healthRecord.CreateRelationBody;
import com.common.base.model.healthRecord.RealNameInfo;
import com.common.base.model.healthRecord.RealNameInfoBody;
import com.common.base.model.healthRecord.RelationsBean;
import com.common.base.model.healthRecord.SelfInfoBody;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface RelationInfoContract {

    interface RelationInfoView extends BaseView {
        /**
         * Takes the RelationInfo type nested inside RelationsBean, not the whole bean.
         */
        void showRelationInfo(RelationsBean.RelationInfo info);
        void showRelations(RelationsBean relations);
        void showI18nData(List<I18nData> data);
        void showRealName(RealNameInfo realName);
        void showEmpty();
    }

    interface RelationInfoPresenter extends Presenter<RelationInfoView> {
        void loadRelationInfo();
        void loadRelationById(String id);
        void createRelation(CreateRelationBody body);

        /** 提交实名认证信息 */
        void submitRealName(RealNameInfoBody body);

        /** 提交自填信息 */
        void submitSelfInfo(SelfInfoBody body);
    }
}
