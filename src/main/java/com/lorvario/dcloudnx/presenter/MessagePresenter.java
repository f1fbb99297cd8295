package com.lorvario.dcloudnx.presenter;

import com.lorvario.dcloudnx.contract.MessageContract;
import com.lorvario.dcloudnx.util.MessageLoader;
import com.lorvario.router.base.BasePresenter;

public class MessagePresenter extends BasePresenter<MessageContract.View2> implements MessageContract.Presenter {
    private MessageLoader loader = new MessageLoader();

    @Override
    public void loadMessages() {
        // Each result from the loader goes to the view. The second callback calls
        // loadAnnouncements.
        loader.loadAllPages(AnnouncementData -> view.showMessages(AnnouncementData), () -> loadAnnouncements());
    }

    private static void loadAnnouncements() {

    }
}
