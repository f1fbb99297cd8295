package com.lorvario.dcloudnx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.common.base.app.SessionStore;
import com.common.base.im.ModuleManager;
import com.common.base.im.SessionService;
import com.common.base.model.UnReadCount;
import com.common.base.net.RetrofitManager;
import com.common.base.util.DownloadUtils;
import com.common.base.util.support.EventPoster;

/**
 * Target of the hourly "repeat" alarm that the home tab sets: while logged in, it asks for the
 * unread message count and posts it, with the chats' unread count, as an UnReadCount event.
 */
public class NoticePushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"repeat".equals(intent.getAction()) || !SessionStore.getInstance().isLoggedIn()) {
            return;
        }
        DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().getMessageCount(), count -> {
            UnReadCount unReadCount = new UnReadCount();
            unReadCount.unReadCount = count == null ? 0 : count;
            SessionService sessionService = ModuleManager.getInstance().get(SessionService.class);
            unReadCount.imUnReadCount = sessionService == null ? 0 : sessionService.getTotalUnreadCount();
            EventPoster.postUnReadCount(unReadCount);
        });
    }
}
