package com.lorvario.dcloudnx.im.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.common.base.app.SessionStore;
import com.common.base.event.im.RemovedFromGroupEvent;
import com.common.base.model.im.ConversationDTO;
import com.common.base.model.im.ImUserInfo;
import com.common.base.model.im.SystemMessage;
import com.common.base.im.ModuleManager;
import com.common.base.im.SessionService;
import com.common.base.net.RetrofitManager;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.listener.ConversationListener2;
import com.common.base.util.listener.GroupListener;
import com.common.base.util.listener.ImUserInfoCallback;
import com.common.base.util.FileTypeUtil;
import com.common.base.util.DownloadUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.widget.dialog.ActionCallback;
import com.common.base.view.widget.dialog.DialogHelper;
import com.lorvario.dcloudnx.im.R;
import com.lorvario.dcloudnx.im.rong.ConversationDbHelper;
import com.lorvario.dcloudnx.im.view.fragment.ImageConversationFragment;
import com.lorvario.dcloudnx.im.view.widget.LoadingDialog;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.KeyboardUtils;

import io.rong.callkit.RongCallKit;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.mention.IMentionedInputListener;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.PublicServiceProfile;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import me.nereo.multi_image_selector.util.ImagePagerLauncher;

/**
 * 会话 Activity
 * 设置会话界面操作的监听器
 * 显示会话界面 Fragment。
 */
public class ConversationActivity extends BaseImActivity implements View.OnClickListener, ConversationListener2, GroupListener, RongIM.ConversationClickListener {


    /**
     * Request code that links the member picker opened in setupMentionInput to the check in
     * onActivityResult.
     */
    private static final int mentionRequestCode = 1;
    /**
     * Set once in onCreate from extras or the intent URI; stays null when onCreate returns early
     * because the intent carries neither.
     */
    private Conversation.ConversationType conversationType;

    private String targetId;
    private String title;
    private Button rightButton;
    private ImUserInfo userInfo;
    private LoadingDialog loadingDialog;

    private ConversationFragment conversationFragment;

    private boolean backPressedOnce = false;

    /**
     * Localized strings, looked up through SessionStore when the activity object is constructed
     * rather than in onCreate.
     */
    private final String otherPartyTyping = SessionStore.getInstance().getString(R.string.common_other_party_typing);
    private final String otherPartySaying = SessionStore.getInstance().getString(R.string.common_other_party_saying);

    /**
     * Boxed so that null means the follow status has not arrived yet; only loadFriendStatus sets
     * it, and only private conversations call that.
     */
    private Boolean isFriend;


    /**
     * Set by showRemovedFromGroupDialog; once true, onDestroy skips clearing the unread status and
     * the session callbacks.
     */
    private boolean removedFromGroup = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_conversation);

        loadingDialog = new LoadingDialog(this);
        Intent intent = getIntent();
        // Extras win only when both targetId and conversationType are non-null; otherwise the
        // intent data URI is used.
        String targetIds = intent.getStringExtra("targetId");
        String conversationType = intent.getStringExtra("conversationType");
        String targetType = intent.getStringExtra("targetType");

        if (targetIds != null && conversationType != null) {
            this.targetId = targetIds;
            // Upper-casing with Locale.US maps an extra such as "group" to GROUP the same way on
            // every device locale; a name that matches no enum constant makes valueOf throw.
            this.conversationType = Conversation.ConversationType.valueOf(conversationType.toUpperCase(Locale.US));

        } else {

            // With neither extras nor a URI, onCreate returns before the title, header button,
            // fragment and listeners are set up.
            if (intent.getData() == null) {
                return;
            }
            // The URI's last path segment names the type, so
            // ".../conversation/private?targetId=42" gives PRIVATE with target "42"; the title
            // parameter is used only by the CHATROOM branch of setTitleForType.
            this.targetId = intent.getData().getQueryParameter("targetId");
            this.conversationType = Conversation.ConversationType.valueOf(intent.getData()
                    .getLastPathSegment().toUpperCase(Locale.US));
            title = intent.getData().getQueryParameter("title");
        }
        setTitleForType(this.conversationType, this.targetId);

        // The header button starts hidden and not clickable. Only a GROUP conversation whose
        // targetType is not BRANCH_CENTER (any case) shows it, with the group icon.
        rightButton = getHeadRightButton();
        rightButton.setVisibility(View.INVISIBLE);
        rightButton.setClickable(false);

        if (this.conversationType.equals(Conversation.ConversationType.GROUP) && !"BRANCH_CENTER".equalsIgnoreCase(targetType)) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setClickable(true);
            rightButton.setBackground(getResources().getDrawable(R.drawable.im_group_icon));
        } else if (this.conversationType.equals(Conversation.ConversationType.PRIVATE)) {
        } else if (this.conversationType.equals(Conversation.ConversationType.PUBLIC_SERVICE)) {
        } else if (this.conversationType.equals(Conversation.ConversationType.DISCUSSION)) {
        }

        // The listener is attached for every type, and onClick checks the type again, so the
        // button does nothing outside group chats.
        rightButton.setOnClickListener(this);
        addConversationFragment(this.conversationType, this.targetId);

        // Unread status is cleared on open and again in onDestroy, so messages that arrive while
        // the screen is shown are also marked read.
        ConversationDbHelper.clearUnreadStatus(this.conversationType, this.targetId);
        ModuleManager.getInstance().get(SessionService.class).addGroupListener(this);
        ModuleManager.getInstance().get(SessionService.class).addConversationListener(this);
        RongIM.getInstance().setConversationClickListener(this);

        if (Conversation.ConversationType.PRIVATE.equals(this.conversationType)) {
            loadFriendStatus();
        }


        if (Conversation.ConversationType.GROUP.equals(this.conversationType)) {
            setupMentionInput();
        }
    }


    /**
     * 设置@输人功能
     */
    private void setupMentionInput() {

        // Returning true tells the mention manager this listener handles the @ input. It hides the
        // keyboard and opens the group member picker in mention mode. The picked member arrives in
        // onActivityResult under mentionRequestCode.
        RongMentionManager.getInstance().setMentionedInputListener(new IMentionedInputListener() {
            @Override
            public boolean onMentionedInput(Conversation.ConversationType conversationType, String targetId) {
                KeyboardUtils.hideKeyboard(ConversationActivity.this);
                // Passes the activity's own targetId, not the callback's targetId parameter.
                RouterHelper.getRouter().openGroupMemberForResult(ConversationActivity.this, ConversationActivity.this.targetId, true, mentionRequestCode);
                return true;
            }
        });

    }


    private void loadFriendStatus() {
        if (!TextUtils.isEmpty(this.targetId)) {

            // Runs in two asynchronous steps. It first resolves the IM user to get the app user
            // id, then asks the API whether that user is followed. The answer goes into isFriend,
            // which onUserPortraitClick reads later; on failure isFriend stays null.
            ModuleManager.getInstance().get(SessionService.class).fetchUserInfo(this.targetId, new ImUserInfoCallback<ImUserInfo>() {
                @Override
                public void onSuccess(ImUserInfo imUserInfo) {
                    DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().isFollowed(imUserInfo.getDzjUserId()), this::setFriendStatus);

                }

                // 加载是否是好友登记
                private void setFriendStatus(Boolean aBoolean) {
                    isFriend = aBoolean;

                }

                @Override
                public void onFailure() {


                }
            });

        }
    }

    @Override
    protected void onDestroy() {

        // Clears the group member provider held by the call kit when the screen goes away.
        RongCallKit.setGroupMemberProvider(null);
        if (!removedFromGroup) {
            ConversationDbHelper.clearUnreadStatus(this.conversationType, this.targetId);

            // Session callbacks are reset only on a normal close, not after a removal from the
            // group.
            ModuleManager.getInstance().get(SessionService.class).setCallbacks(null, null);
        }
        ModuleManager.getInstance().get(SessionService.class).removeGroupListener(this);
        ModuleManager.getInstance().get(SessionService.class).removeConversationListener(this);
        super.onDestroy();

    }


    /**
     * 加载会话界面 Fragment
     * 如果需要定制Fragment，需要自定义Fragment，并通过 setUri 配置相关参数。
     * 更多参见 ConversationFragment 文档
     *
     * @param conversationType 会话类型
     * @param targetId         会话 Id
     */
    private void addConversationFragment(Conversation.ConversationType conversationType, String targetId) {
        conversationFragment = new ImageConversationFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(conversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId).build();
        conversationFragment.setUri(uri);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.rong_content, conversationFragment);
        // commitAllowingStateLoss lets the transaction go through even after the activity state
        // has been saved; the added fragment may then be missing after a state restore.
        transaction.commitAllowingStateLoss();
    }


    /**
     * Returns with no title when the type is null. Private, group and discussion chats load a name
     * asynchronously, and chatroom uses the URI title, which is null when opened through extras.
     * The two public-service types query a profile; the other types use fixed string resources.
     */
    private void setTitleForType(Conversation.ConversationType conversationType, String targetId) {
        if (conversationType == null) {
            return;
        }

        if (conversationType.equals(Conversation.ConversationType.PRIVATE) || conversationType.equals(Conversation.ConversationType.GROUP) || conversationType.equals(Conversation.ConversationType.DISCUSSION)) {
            loadUserTitle(targetId);
        } else if (conversationType.equals(Conversation.ConversationType.CHATROOM)) {
            setTitleText(title);
        } else if (conversationType.equals(Conversation.ConversationType.SYSTEM)) {
            setTitle(R.string.im_actionbar_system);
        } else if (conversationType.equals(Conversation.ConversationType.APP_PUBLIC_SERVICE)) {
            loadAppPublicServiceTitle(targetId);
        } else if (conversationType.equals(Conversation.ConversationType.PUBLIC_SERVICE)) {
            loadPublicServiceTitle(targetId);
        } else if (conversationType.equals(Conversation.ConversationType.CUSTOMER_SERVICE)) {
            setTitle(R.string.im_main_customer);
        } else {
            setTitle(R.string.im_actionbar_sub_defult);
        }
    }

    /**
     * 加载服务号
     *
     * @param targetIds 服务号ID
     */
    private void loadAppPublicServiceTitle(String targetIds) {
        // A null id skips the lookup; on error the title keeps its current value.
        if (targetIds == null) {
            return;
        }

        RongIM.getInstance().getPublicServiceProfile(Conversation.PublicServiceType.APP_PUBLIC_SERVICE, targetIds, new RongIMClient.ResultCallback<PublicServiceProfile>() {
            @Override
            public void onSuccess(PublicServiceProfile publicServiceProfile) {
                setTitleText(publicServiceProfile.getName());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    /**
     * Same flow as loadAppPublicServiceTitle, but queries the PUBLIC_SERVICE profile type.
     */
    private void loadPublicServiceTitle(String targetIds) {
        if (targetIds == null) {
            return;
        }

        RongIM.getInstance().getPublicServiceProfile(Conversation.PublicServiceType.PUBLIC_SERVICE, targetIds, new RongIMClient.ResultCallback<PublicServiceProfile>() {
            @Override
            public void onSuccess(PublicServiceProfile publicServiceProfile) {

                setTitleText(publicServiceProfile.getName());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });

    }


    /**
     * 获取用户信息并设置标题
     *
     * @param targetId 会话 Id
     */
    private void loadUserTitle(String targetId) {
        // A null or empty id, and a failed lookup, both fall back to the generic chat title. A
        // successful lookup also keeps the result in the userInfo field.
        if (!TextUtils.isEmpty(targetId)) {
            ModuleManager.getInstance().get(SessionService.class).fetchUserInfo(targetId, new ImUserInfoCallback<ImUserInfo>() {
                @Override
                public void onSuccess(ImUserInfo imUserInfo) {
                    userInfo = imUserInfo;
                    setTitleText(userInfo.getName());
                }

                @Override
                public void onFailure() {
                    setTitleText(SessionStore.getInstance().getString(R.string.common_chat));
                }
            });
        } else {
            setTitleText(SessionStore.getInstance().getString(R.string.common_chat));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only a successful result from the mention picker. The extras carry the member's
        // IM id, name and avatar URL, and an empty avatar URL becomes a null Uri.
        if (resultCode == Activity.RESULT_OK && requestCode == mentionRequestCode) {
            String mentionMemberImTargetId = data.getStringExtra("MENTION_MEMBER_IM_TARGET_ID");
            String mentionMemberName = data.getStringExtra("MENTION_MEMBER_NAME");
            String mentionMemberAvatarUri = data.getStringExtra("MENTION_MEMBER_AVATAR_URL");
            Uri mentionMemberUri = !TextUtils.isEmpty(mentionMemberAvatarUri) ? Uri.parse(mentionMemberAvatarUri) : null;

            UserInfo userInfo = new UserInfo(mentionMemberImTargetId, mentionMemberName, mentionMemberUri);
            // Hands the member to the mention manager, which inserts the @ mention into the input.
            RongMentionManager.getInstance().mentionMember(userInfo);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The fragment handles the back key first, and if it consumes the key nothing else
        // happens. Otherwise, during location sharing, a quit dialog is shown and the key is
        // consumed; in all other cases the keyboard is hidden and the activity finishes. Every
        // path except the dialog returns false, so the key is not reported as consumed.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            if (conversationFragment != null && !conversationFragment.onBackPressed()) {
                // When backPressedOnce is set, it is reset and the location-sharing check is
                // skipped, going straight to finish.
                if (backPressedOnce) {
                    backPressedOnce = false;
                } else {
                    if (conversationFragment.isLocationSharing()) {
                        conversationFragment.showQuitLocationSharingDialog(this);
                        return true;
                    }
                }
                hideSoftInput();
                finish();
            }
        }

        return false;
    }

    /**
     * Hides the keyboard only when the input method is active and a focused view with a window
     * token exists.
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_right && conversationType.equals(Conversation.ConversationType.GROUP)) {
            RouterHelper.getRouter().openGroupInfo(ConversationActivity.this, targetId);
        }
    }


    @Override
    public void onHeadLeftButtonClick(View v) {

        // Header back button: same order as the back key (fragment first, then the
        // location-sharing dialog, then finish), without the backPressedOnce flag.
        if (conversationFragment != null && !conversationFragment.onBackPressed()) {
            if (conversationFragment.isLocationSharing()) {
                conversationFragment.showQuitLocationSharingDialog(this);
                return;
            }
            hideSoftInput();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume, if the session service reports it is disconnected, clearAll resets its
        // state.
        if (!ModuleManager.getInstance().get(SessionService.class).isConnected()) {
            ModuleManager.getInstance().get(SessionService.class).clearAll();
        }
    }

    @Override
    public void onSystemMessage(final SystemMessage systemMessage) {
        // The callback may come from a non-UI thread, so the work is posted to the UI thread
        // before any dialog is shown.
        runOnUiThread(() -> handleSystemMessage(systemMessage));

    }

    private void handleSystemMessage(SystemMessage systemMessage) {
        // A QUIT_GROUP message carries the group id in data; the dialog appears only when that id
        // matches this conversation's targetId.
        if (TextUtils.equals(systemMessage.name, "QUIT_GROUP")) {
            String groupId = systemMessage.data;
            if (TextUtils.equals(targetId, groupId)) {
                showRemovedFromGroupDialog();
            }
        }
    }

    @Override
    public void onConversationError(ConversationDTO conversationDTO, int kickedOutType) {
        // Only kickedOutType 22406 is acted on: the removal dialog is shown and the stored user
        // info for this target id is deleted.
        if (kickedOutType == 22406) {
            showRemovedFromGroupDialog();
            ConversationDbHelper.deleteUserInfo(targetId);
        }
    }

    private void showRemovedFromGroupDialog() {
        // The flag is set before the dialog appears, so onDestroy skips its normal cleanup however
        // the screen then closes.
        removedFromGroup = true;

        DialogHelper.showLabeledDialog(this, SessionStore.getInstance().getString(R.string.common_notice), SessionStore.getInstance().getString(R.string.common_removed_group_chat), SessionStore.getInstance().getString(R.string.common_ok), new ActionCallback() {
            @Override
            protected void execute(Object... keys) {

                // Confirming posts RemovedFromGroupEvent with this target id on the default
                // EventBus, then closes the screen.
                EventBus.getDefault().post(new RemovedFromGroupEvent(targetId));
                finish();
            }
        });
    }


    @Override
    public boolean onUserPortraitClick(final Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        // Looks up the tapped user and opens their homepage by app user id on the UI thread. A
        // user with an empty id is ignored. The method returns false, so the click is reported as
        // not consumed.
        if (!TextUtils.isEmpty(userInfo.getUserId())) {

            ModuleManager.getInstance().get(SessionService.class).fetchUserInfo(userInfo.getUserId(), new ImUserInfoCallback<ImUserInfo>() {
                @Override
                public void onSuccess(ImUserInfo imUserInfo) {

                    runOnUiThread(() -> openUserPage(imUserInfo, context));
                }


                private void openUserPage(ImUserInfo imUserInfo, Context context) {
                    // An empty app user id opens nothing. Every branch below opens the same
                    // homepage with the same arguments.
                    if (!TextUtils.isEmpty(imUserInfo.getDzjUserId())) {
                        // 跳转用户信息页面
                        if (TextUtils.equals(imUserInfo.getDzjUserId(), UserInfoManager.getInstance().getUserId()) || !Conversation.ConversationType.PRIVATE.equals(ConversationActivity.this.conversationType)) {
                            // 此人是自己，或不是单聊
                            RouterHelper.getRouter().openUserHomepage(context, imUserInfo.getDzjUserId());
                        } else if (isFriend != null) {
                            // 已经获取好友状态
                            if (isFriend) {
                                // 已经是好友, 跳转好友信息页面
                                RouterHelper.getRouter().openUserHomepage(context, imUserInfo.getDzjUserId());
                            } else {
                                RouterHelper.getRouter().openUserHomepage(context, imUserInfo.getDzjUserId());
                            }
                        } else {
                            // 未获取好友状态，跳转加载好友使用页面
                            RouterHelper.getRouter().openUserHomepage(context, imUserInfo.getDzjUserId());
                        }
                    }
                }

                @Override
                public void onFailure() {

                    ConversationActivity.this.setTitleText("99999");
                }
            });
        }

        return false;
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        // For a file message, the local copy is used first if its path is set and the file exists.
        // An image (judged by file name) opens in the image pager, and any other file opens
        // through openLocalFile. Both cases return true.
        if (message != null && message.getContent() instanceof FileMessage) {

            FileMessage fileMessage = (FileMessage) message.getContent();
            String filePath;
            if (fileMessage.getLocalPath() != null && !StringFormatUtils.isEmptyOrNull(fileMessage.getLocalPath().getPath())) {
                filePath = fileMessage.getLocalPath().getPath();
                File file = new File(filePath);
                if (file.exists()) {
                    // 文件是已经下载到本地
                    if (FileTypeUtil.isImageFile(fileMessage.getName())) {
                        previewImage(context, filePath);
                    } else {
                        RouterHelper.getRouter().openLocalFile(context, filePath, fileMessage.getName());
                    }
                    return true;
                }
            }
            // With no usable local file, the message falls back to its media URL. If there is no
            // URL, the method returns false and the click is not handled here.
            if (fileMessage.getMediaUrl() == null || StringFormatUtils.isEmptyOrNull(fileMessage.getMediaUrl().toString())) {
                return false;
            }

            filePath = fileMessage.getMediaUrl().toString();
            // For example, "photo.png" with only a URL opens the pager on that URL, while
            // "notes.pdf" goes to openRemoteFile.
            if (FileTypeUtil.isImageFile(fileMessage.getName())) {
                previewImage(context, filePath);
            } else {
                // 文件未下载到本地
                RouterHelper.getRouter().openRemoteFile(context, filePath, fileMessage.getName(), false, null,null);
            }
            return true;
        }
        return false;
    }

    /**
     * Wraps the single path or URL in a one-item list and opens the pager at index 0.
     */
    private void previewImage(Context context, String url) {
        ArrayList<String> imageTemp = new ArrayList<String>();
        imageTemp.add(url);
        ImagePagerLauncher.startImagePager(context, imageTemp, 0);
    }

    /**
     * Returning false leaves link clicks and long presses to the conversation kit's default
     * handling.
     */
    @Override
    public boolean onMessageLinkClick(Context context, String s, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }
}
