package io.rong.imkit.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.List;

/**
 * Stand-in for Rong Cloud IMKit's ConversationFragment, shown as a plain view: a list of the
 * conversation's messages (loaded through getHistoryMessage when it starts, and from the local
 * store again whenever a message is sent or received while it is open) above a plain input bar.
 * Its conversation comes from the rong://{package}/conversation/{type}?targetId= link set with
 * setUri; sending and history go through the in-process RongIM/RongIMClient.
 */
public class ConversationFragment extends Fragment {
    public enum LoadMessageDirection {
        DOWN,
        UP
    }

    private Conversation.ConversationType conversationType;
    private String targetId;
    private ArrayAdapter<String> adapter;
    /** A message sent or received while the conversation is open: the list shows the local messages again. */
    private final Runnable reload = () -> {
        View view = getView();
        if (view != null) {
            view.post(() -> RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, 20,
                    new HistoryCallback(this::showMessages)));
        }
    };

    public void setUri(Uri uri) {
        targetId = uri.getQueryParameter("targetId");
        String type = uri.getLastPathSegment();
        conversationType = type == null ? null
                : Conversation.ConversationType.valueOf(type.toUpperCase(java.util.Locale.US));
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        RongExtension extension = new RongExtension(inflater.getContext());
        extension.setConversation(conversationType, targetId);
        root.addView(extension);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (conversationType != null && targetId != null) {
            getHistoryMessage(conversationType, targetId, -1, 20, LoadMessageDirection.UP, this::showMessages);
            RongIMClient.getInstance().addMessageHook(reload);
        }
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeMessageHook(reload);
        super.onDestroyView();
    }

    private void showMessages(List<Message> messages) {
        if (adapter == null || messages == null) {
            return;
        }
        adapter.clear();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message message = messages.get(i);
            adapter.add(message.getContent() instanceof TextMessage
                    ? ((TextMessage) message.getContent()).getContent() : message.getObjectName());
        }
    }

    public void onResendItemClick(Message message) {
        RongIM.getInstance().sendMessage(message, null, null, null);
    }

    /** Sends each picked image; in-process its local file stands as its uploaded address. */
    public void onImageResult(List<Uri> selectedMedias, boolean origin) {
        for (Uri uri : selectedMedias) {
            Message message = Message.obtain(targetId, conversationType, ImageMessage.obtain(uri, uri, origin));
            RongIM.getInstance().sendImageMessage(message, null, null,
                    new RongIMClient.SendImageMessageWithUploadListenerCallback() {
                        @Override
                        public void onAttached(Message m, RongIMClient.UploadImageStatusListener listener) {
                            listener.success(uri);
                        }

                        @Override
                        public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                        }

                        @Override
                        public void onSuccess(Message m) {
                        }

                        @Override
                        public void onProgress(Message m, int progress) {
                        }
                    });
        }
    }

    /**
     * The direction argument is ignored in this stub, which always pages toward older local
     * messages; IMKit uses it to choose whether to load older or newer messages.
     */
    public void getHistoryMessage(Conversation.ConversationType conversationType, String targetId, int lastMessageId,
            int reqCount, LoadMessageDirection direction, IHistoryDataResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, lastMessageId, reqCount,
                new HistoryCallback(callback));
    }

    public void getRemoteHistoryMessages(Conversation.ConversationType conversationType, String targetId,
            long dateTime, int reqCount, IHistoryDataResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getRemoteHistoryMessages(conversationType, targetId, dateTime, reqCount,
                new HistoryCallback(callback));
    }

    /** Location sharing needs IMKit's location module and a device; it is never on here. */
    public boolean onBackPressed() {
        return false;
    }

    public boolean isLocationSharing() {
        return false;
    }

    public void showQuitLocationSharingDialog(Activity activity) {
    }

    private static class HistoryCallback extends RongIMClient.ResultCallback<List<Message>> {
        private final IHistoryDataResultCallback<List<Message>> callback;

        HistoryCallback(IHistoryDataResultCallback<List<Message>> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(List<Message> messages) {
            if (callback != null) {
                callback.onResult(messages);
            }
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }
}
