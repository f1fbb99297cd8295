/*
 * Connects the help detail view to a presenter that loads a help entry by message id, posts
 * replies to it and deletes it; a reply's result arrives as one HelpDetail.Reply through
 * showReply.
 */
package com.lorvario.dcloudnx.peoplecenter.setting.contract;

import com.common.base.model.peopleCenter.HelpDetail;
import com.common.base.model.peopleCenter.HelpReplyBody;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

public interface HelpContract {

    interface HelpView extends BaseView {


        /**
         * Called with the Reply that the server returns for submitReply.
         */
        void showReply(HelpDetail.Reply body);

        /**
         * 求助详情
         *
         * @param data HelpDetail
         */
        void showHelpDetail(HelpDetail data);

        /**
         * deleteHelp
         */
        void onHelpDeleted();
    }


    interface HelpPresenter extends Presenter<HelpView> {

        /**
         * submitReply
         */
        void submitReply(HelpReplyBody body);

        /**
         * loadData
         */
        void loadHelpDetail(String messageId);

        /**
         * 删除求助
         */
        void deleteHelp(String messageId);
    }
}
