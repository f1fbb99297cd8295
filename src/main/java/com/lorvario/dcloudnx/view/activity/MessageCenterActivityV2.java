package com.lorvario.dcloudnx.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.app.SessionStore;
import com.common.base.constant.H5Urls;
import com.common.base.event.CleanUnReadMessageEvent;
import com.common.base.event.im.RemovedFromGroupEvent;
import com.common.base.im.ModuleManager;
import com.common.base.im.SessionService;
import com.common.base.model.im.ConversationDTO;
import com.common.base.model.im.ImUserInfo;
import com.common.base.model.im.SystemMessage;
import com.common.base.model.message.AllMessage;
import com.common.base.util.RxSchedulers;
import com.common.base.util.analyse.AnalyseTracker;
import com.common.base.util.callback.Callback;
import com.common.base.util.callback.ValueCallback2;
import com.common.base.util.listener.ConversationListener;
import com.common.base.util.listener.ConversationListener2;
import com.common.base.util.listener.GroupListener;
import com.common.base.util.listener.ImUserInfoCallback;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.common.base.view.base.adapter.OnItemClickListener;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.common.base.view.widget.dialog.ActionCallback;
import com.common.base.view.widget.dialog.DialogHelper;
import com.lorvario.dcloudnx.R;
import com.lorvario.dcloudnx.contract.MessageContract;
import com.lorvario.dcloudnx.im.rong.ConversationDbHelper;
import com.lorvario.dcloudnx.presenter.MessagePresenter;
import com.lorvario.dcloudnx.util.MessageLoader;
import com.lorvario.dcloudnx.view.adapter.message.MessageCenterAdapter;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息中心v2
 */
public class MessageCenterActivityV2 extends BaseActivity implements ConversationListener, ConversationListener2, GroupListener, MessageContract.View2 {

    /**
     * This label names the pinned announcement row and is also how a click on that row is
     * recognised; changing it affects both.
     */
    private static String noticeName = "公告";

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipe_layout)
    VpSwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.empty)
    LinearLayout empty;

    private MessageCenterAdapter adapter;
    private List<AllMessage> messages = new ArrayList<>();
    /**
     * -1 means no notification row has been clicked yet.
     */
    private int clickedPosition = -1;
    /**
     * -1 means no conversation row needs redrawing on resume.
     */
    private int resumePosition = -1;
    private Map<String, ConversationDTO> conversationCache = new HashMap<>();
    private String currentChatUserId;
    /**
     * False between onPause and onResume; together with currentChatUserId it tells whether the
     * user is inside that chat.
     */
    private boolean visible = true;

    @Override
    public void onRetry() {

    }

    @Override
    protected Presenter createPresenter() {
        return createMessagePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Everything registered here is unregistered in onDestroy; adding a listener needs a
        // matching removal there.
        EventBus.getDefault().register(this);
        setDefaultHeadTitle(getString(R.string.info_center));
        tvEmpty.setText(R.string.no_related_info);
        adapter = new MessageCenterAdapter(this, messages, new ItemClickListener());
        adapter.setLoadMoreEnabled(false);
        RecyclerViewHelper.create()
                .attachVertical(this, rv, adapter)
                .setRefreshListener(swipeLayout, this::onRefresh);

        ModuleManager.getInstance().get(SessionService.class).addMessageListener(this);
        ModuleManager.getInstance().get(SessionService.class).addConversationListener(this);
        ModuleManager.getInstance().get(SessionService.class).addGroupListener(this);

        //  本地优先
        MessageLoader.loadMessages(this::onConversationsLoaded, this::clearMessages);
        // The cached list is shown first, then a load through the presenter is started 200 ms
        // later.
        RxSchedulers.timer(200L, new ValueCallback2<Long>() {
            @Override
            public void call(Long integer) {
                reloadMessages();
            }
        });
        AnalyseTracker.getInstance().trackPageEnter("MESSAGE_CENTRE_HOME_PAGE");
    }

    private void onRefresh() {
        reloadMessages();
    }

    private void onConversationsLoaded(List<AllMessage> conversations) {
        showMessages(conversations);
    }

    private void clearMessages() {
        showMessages(null);
    }

    private void reloadMessages() {
        ((MessageContract.Presenter) presenter).loadMessages();
    }

    /**
     * A null list shows no loaded messages. The announcement row is always added afterwards, so
     * the list is never left empty.
     */
    @Override
    public void showMessages(List<AllMessage> list) {
        // Skips calls that arrive after the views are unbound.
        if (swipeLayout != null && messages != null) {
            swipeLayout.setRefreshing(false);

            //  清除会话
            messages.clear();
            if (list != null) {
                messages.addAll(list);
            }
            // The empty view is decided before the announcement row is added, so it reflects only
            // the loaded messages.
            refreshList();

            //  添加icon,作为app公告
            AllMessage msg = new AllMessage();
            msg.name = noticeName;
            msg.profileImage = "2131231699";
            msg.type = "NOTIFICATION";
            addMessage(msg);
        }
    }

    private void refreshList() {
        adapter.notifyDataSetChanged();
        if (messages.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConversationAdded(ConversationDTO conversationDTO, int unReadCount) {
        postConversationUpdate(conversationDTO, false);
    }

    @Override
    public void onConversationChanged(ConversationDTO conversationDTO, int unReadCount) {
        postConversationUpdate(conversationDTO, true);
    }

    /**
     * Listener callbacks are moved onto the UI thread, so messages and the adapter are only
     * changed there.
     */
    private synchronized void postConversationUpdate(ConversationDTO conversation, boolean forceInc) {
        runOnUiThread(() -> updateConversation(conversation, forceInc));
    }

    /**
     * Moves a matching conversation row to the top of the conversation block. Its unread count is
     * set to 0 when the conversation changed or the user is in that chat, and to null otherwise.
     */
    private void updateConversation(ConversationDTO conversation, boolean forceInc) {
        boolean exist = false;
        String targetId = conversation.getTargetId();
        for (int i = 0, l = messages.size(); i < l; i++) {
            AllMessage message = messages.get(i);
            ImUserInfo info = message.imUser;
            if (info != null && TextUtils.equals(info.getImUserId(), targetId)) {
                exist = true;
                info.setConversationInfo(conversation);
                boolean currentChatPage = !visible && TextUtils.equals(currentChatUserId, targetId);
                if (forceInc || currentChatPage) {
                    adapter.setUnreadCount(info.getImUserId(), 0);
                } else {
                    adapter.setUnreadCount(info.getImUserId(), null);
                }
                // Removing and re-inserting shifts the indices, so the loop must stop right after.
                messages.remove(i);
                addMessage(message);
                adapter.notifyDataSetChanged();
                break;
            }
        }
        if (!exist) {
            if (conversationCache.get(conversation.getTargetId()) == null) {
                ModuleManager.getInstance()
                        .get(SessionService.class)
                        .fetchUserInfo(conversation.getTargetId(), new ImUserInfoCallback<ImUserInfo>() {
                            @Override
                            public void onSuccess(ImUserInfo info) {
                                if (info.getConversationInfo() != null) {
                                    // On success the server's conversation info replaces the
                                    // cached entry.
                                    conversationCache.put(conversation.getTargetId(), info.getConversationInfo());
                                }
                                AllMessage msg = new AllMessage();
                                msg.type = "CONVERSATION";
                                msg.id = 0L;
                                msg.imUser = info;
                                addMessage(msg);
                                adapter.setUnreadCount(info.getImUserId(), null);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure() {

                            }
                        });
            }
            conversationCache.put(conversation.getTargetId(), conversation);
        }
    }

    //  添加到最新订阅消息下面
    private void addMessage(AllMessage message) {
        int index = 0;
        for (int i = 0, l = messages.size(); i < l; i++) {
            AllMessage item = messages.get(i);
            if (TextUtils.equals(item.type, "NOTIFICATION")) {
                index++;
            }
        }
        messages.add(index, message);
    }

    @Override
    public void onSystemMessage(SystemMessage message) {
        runOnUiThread(() -> handleSystemMessage(message));
    }

    private void handleSystemMessage(SystemMessage message) {
        //退出群组
        if (TextUtils.equals(message.name, "QUIT_GROUP")) {
            removeUserMessages(message.data);
        }
    }

    private void removeUserMessages(String userId) {
        // An empty user id removes nothing.
        if (TextUtils.isEmpty(userId)) return;
        for (int i = 0; i < messages.size(); i++) {
            AllMessage message = messages.get(i);
            ImUserInfo imUser = message.imUser;
            if (imUser != null && TextUtils.equals(imUser.getImUserId(), userId)) {
                // No dialog is shown for the chat the user currently has open.
                if (!TextUtils.equals(currentChatUserId, userId)) {
                    DialogHelper.showLabeledDialog(getContext(), getString(R.string.notice_info), getString(R.string.you_already_removed) + imUser.getName(), SessionStore.getInstance().getString(R.string.confirm), new ActionCallback() {
                        @Override
                        protected void execute(Object... values) {
                        }
                    });
                }
                messages.remove(i);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        visible = true;
        currentChatUserId = null;
        // Session data is cleared whenever the session reports it is not connected.
        if (!ModuleManager.getInstance().get(SessionService.class).isConnected()) {
            ModuleManager.getInstance().get(SessionService.class).clearAll();
        }
        // Redraws the conversation row opened last, once, then resets the marker.
        if (resumePosition > -1) {
            adapter.notifyItemChanged(resumePosition);
            resumePosition = -1;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        visible = false;
    }

    private class ItemClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(int position, final View view) {
            // Clicks at a position past the end of the current list are ignored.
            if (messages.size() > position) {
                int id = view.getId();
                final AllMessage message = messages.get(position);
                if (id == R.id.rl_notification) {
                    //通知item 点击，记录位置
                    clickedPosition = position;
                    if (noticeName.equals(message.name)) {
                        //  app公告处理
                        WebNavigator.openWeb(getContext(), H5Urls.MiscH5Urls.NOTICE_URL);
                    } else {
                        RouterHelper.getRouter().openMessageList(getContext(), message.id, message.name, message.id, message.unReadCount);
                    }
                } else if (id == R.id.rl_conversation) {
                    final ImUserInfo imUser = message.imUser;
                    if (imUser == null) {
                        return;
                    }
                    ConversationDTO dto = imUser.getConversationInfo();
                    Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
                    if (dto != null) {
                        type = ConversationDbHelper.parseConversationType(dto.getConversationType());
                    }
                    // Unread is cleared, and the command sent, only when the row carries
                    // conversation info.
                    if (dto != null) {
                        //  清除未读数，告知服务端
                        adapter.setUnreadCount(imUser.getImUserId(), 0);
                        adapter.notifyItemChanged(position);
                        ModuleManager.getInstance().get(SessionService.class).sendCommand(imUser.getImUserId(), imUser.getConversationType());
                    }
                    // Stays set until onResume; while paused, updates for this user are treated as
                    // read and removal dialogs are skipped.
                    currentChatUserId = imUser.getImUserId();
                    //  刷新当前的user信息
                    if (type == Conversation.ConversationType.PRIVATE) {
                        RongIM.getInstance().refreshUserInfoCache(ConversationDbHelper.toUserInfo(imUser));
                    }
                    AnalyseTracker.getInstance().trackResourceChat("113003", "IM",
                            imUser.getImUserId(), "MESSAGE_CENTER");
                    //  传递参数
                    Bundle bundle = new Bundle();
                    bundle.putString("targetType", imUser.getTargetType());
                    RongIM.getInstance().startConversation(getContext(), type, imUser.getImUserId(), imUser.getName(), bundle);
                    resumePosition = position;
                }
            }
        }
    }


    /**
     * 清除点击项的未读数，并更新本地缓存
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCleanUnReadEvent(CleanUnReadMessageEvent event) {
        if (clickedPosition >= 0 && messages.size() > clickedPosition) {
            messages.get(clickedPosition).unReadCount = 0;
            adapter.notifyItemChanged(clickedPosition);
            MessageLoader.splitAndStore(messages);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemovedFromGroupEvent(RemovedFromGroupEvent event) {
        removeUserMessages(event.groupImTargetId);
    }

    @Override
    protected void onDestroy() {
        // Callbacks and listeners are dropped before super.onDestroy so the session service no
        // longer calls into this activity.
        ModuleManager.getInstance().get(SessionService.class).setCallbacks((Callback) null, (Callback) null);
        ModuleManager.getInstance().get(SessionService.class).removeMessageListener(this);
        ModuleManager.getInstance().get(SessionService.class).removeConversationListener(this);
        ModuleManager.getInstance().get(SessionService.class).removeGroupListener(this);

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected LoadMoreAdapter getLoader() {
        return adapter;
    }

    protected MessageContract.Presenter createMessagePresenter() {
        return new MessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center_v2;
    }

}
