/*
 * Pairs a view that displays a list of AllMessage items with a presenter whose single call loads
 * them.
 */
package com.lorvario.dcloudnx.contract;

import com.common.base.model.message.AllMessage;
import com.common.base.view.base.BaseView;

import java.util.List;

public interface MessageContract {
    interface View2 extends BaseView {
        void showMessages(List<AllMessage> allMessage);
    }

    interface Presenter extends com.common.base.view.base.Presenter<View2> {
        void loadMessages();
    }
}
