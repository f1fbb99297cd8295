/*
 * Coordinates a comment section made of several parts: a bound comment list with optional header
 * views (a featured list and a count view), footer views for the empty state and load-end state, a
 * bottom action bar, and a bottom input popup for posting comments and replies. The setters push
 * sourceId and sourceType to whichever views are already bound. A reply tap in either list opens a
 * small reply/delete menu placed next to the tapped item. Sending and deleting go through the API
 * service, and the success handlers update the count view and both lists. The click handlers write
 * shared state (replyType, replyTarget, replyPosition, commentIndex, isFeatured, isSubReply,
 * isChildList) and the asynchronous result handlers read it later, so a new tap overwrites what a
 * pending request will use. showInputPopup must run before any path that reaches showInput or
 * submitComment, and the add*View methods throw unless bindCommentRequestListView ran first.
 */
package com.lorvario.router.navigation;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.model.ChildComment;
import com.common.base.model.CommentBodyV2;
import com.common.base.model.Share;
import com.common.base.net.RetrofitManager;
import com.common.base.util.DownloadUtils;
import com.common.base.util.RxSchedulers;
import com.common.base.util.StringFormatUtils;
import com.common.base.util.callback.Provider;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.widget.business.comment.CommentBottomRequestView;
import com.common.base.view.widget.business.comment.CommentCountView;
import com.common.base.view.widget.business.comment.CommentEmptyView;
import com.common.base.view.widget.business.comment.CommentListAdapter;
import com.common.base.view.widget.business.comment.CommentLoadEndView;
import com.common.base.view.widget.business.comment.CommentRecyclerView;
import com.common.base.view.widget.business.comment.CommentRequestRecyclerView;
import com.common.base.view.widget.business.comment.FeaturedCommentRecyclerView;
import com.common.base.view.widget.dialog.ActionCallback;
import com.common.base.view.widget.dialog.DialogHelper;
import com.lorvario.router.R;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ScreenUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;

/**
 * 使用步骤：
 * 1.在主页面调用{@link #create(Activity, View)}创建流程管理;
 * 2.设置页面id：setSourceId(id);
 * 3.设置source type：setSourceType(type);
 * 4.绑定评论列表页面bindCommentRequestListView(requestV2Recycler);
 * 5.设置是否显示匿名开关setAnonymousVisible(showAnonymous);
 * 6.设置评论结果监听setResultListener(listener);
 * 7.调用显示输入型弹窗：showInputPopup();
 * 8.绑定底部操作栏：bindBottomRequestView(bottomView,shareProvider);
 * 9.设置偏移：setOffsetY();
 * 10.页面销毁时调用release()。
 */
public class CommentInputManager {
    /**
     * Values for replyType. submitComment compares only against TYPE_REPLY, so any other value,
     * including null, posts a top-level comment.
     */
    public static final String TYPE_COMMENT = "TYPE_COMMENT";
    public static final String TYPE_REPLY = "TYPE_REPLY";
    // 页面id
    private String sourceId;
    // 页面类型
    private String sourceType;
    // 是否显示匿名开关
    private boolean showAnonymous;

    // 弹窗的依赖view
    private View anchorView;

    /*
     外部依赖布局
     */
    // 评论列表页面
    private CommentRequestRecyclerView requestRecyclerView;
    // 小编精选
    private FeaturedCommentRecyclerView featuredRecyclerView;
    // 评论条数布局
    private CommentCountView countView;
    // 列表空页面
    private CommentEmptyView emptyView;
    // 静默加载完成
    private CommentLoadEndView loadEndView;
    // 底部操作栏
    private CommentBottomRequestView bottomView;
    // 回调
    private CommentResultListener listener;

    // 输入控件
    private EditText editText;
    /**
     * The text watcher in createInputView enables or disables this after each edit, depending on
     * whether the trimmed text is empty.
     */
    private TextView sendView;
    // 匿名控件
    private CheckBox anonymousCheckBox;
    /**
     * Input popup created by showInputPopup. It is null until then, so showInput and submitComment
     * depend on that call having run.
     */
    private SmartPopupWindow popupWindow;
    private Activity activity;


    // 内部记录
    private boolean isFeatured = false;
    /**
     * Holds the commentIndex argument from onReplyClick, i.e. which top-level item was tapped. It
     * is the position used by addReply, removeComment and childCountAt.
     */
    private int replyPosition;
    /**
     * Holds the replyPosition argument from onReplyClick, which showReplyPopup receives under this
     * name. A negative value means a top-level comment was tapped.
     */
    private int commentIndex;
    private boolean isSubReply = false; //判断是回复列表中的二级评论还是主评论：true-回复列表的二级评论； false-主评论
    /**
     * The comment the next reply targets. postReply sends nothing while it is null.
     */
    private ChildComment replyTarget;
    private String replyType;
    /**
     * Set in showReplyPopup when the tapped comment's owner id equals the current user id.
     * showPopupAt uses it to decide whether the reply/delete menu appears.
     */
    private boolean isOwner = false;
    /**
     * Copied from the adapter's reply mode on each tap. It picks the right-hand arrow placement,
     * lets non-owners still get the menu, and makes deletions pass follow=true when syncing.
     */
    private boolean isChildList = false; // 适配器是否处于回复模式
    /**
     * Extra vertical space, in pixels, that must fit above the tapped item before the menu is
     * placed above it rather than below.
     */
    private int offsetY = 0;

    private CommentInputManager(Activity activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
    }

    /**
     * Only way to build a manager. The anchorView kept here is the parent every popup is shown
     * against.
     */
    public static CommentInputManager create(Activity activity, View anchorView) {
        return new CommentInputManager(activity, anchorView);
    }

    /**
     * 设置页面id
     */
    public CommentInputManager setSourceId(String sourceId) {
        // Keeps the current sourceType and goes through setSource, so bound views are retargeted
        // as well.
        return setSource(sourceId, sourceType);
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    /**
     * 设置页面类型
     */
    public CommentInputManager setSourceType(String sourceType) {
        // Same as setSourceId, but with the id left unchanged.
        return setSource(sourceId, sourceType);
    }

    /**
     * 绑定页面信息
     */
    public CommentInputManager setSource(String sourceId, String sourceType) {
        this.sourceId = sourceId;
        this.sourceType = sourceType;

        if (countView != null) {
            countView.setTarget(sourceId, sourceType);
        }
        if (featuredRecyclerView != null) {
            featuredRecyclerView.load(sourceId, sourceType);
        }
        if (requestRecyclerView != null) {
            requestRecyclerView.load(sourceId, sourceType);
        }
        if (bottomView != null) {
            bottomView.bindTarget(sourceId, sourceType);
        }
        return this;
    }

    /**
     * 设置是否显示匿名布局
     */
    public CommentInputManager setAnonymousVisible(boolean anonymousVisible) {
        // Stored so that createInputView applies it when the input popup is built later. If the
        // checkbox already exists, it is updated now.
        this.showAnonymous = anonymousVisible;
        if (anonymousCheckBox != null) {
            anonymousCheckBox.setVisibility(showAnonymous ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * 设置结果监听
     */
    public CommentInputManager setResultListener(CommentResultListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 绑定列表
     */
    public CommentInputManager bindCommentRequestListView(CommentRequestRecyclerView requestRecyclerView) {
        // A null list is ignored, and any earlier binding stays in place.
        if (requestRecyclerView == null) {
            return this;
        }
        this.requestRecyclerView = requestRecyclerView;
        // 列表不获取焦点
        this.requestRecyclerView.setFocusable(false);
        this.requestRecyclerView.setFocusableInTouchMode(false);
        // 设置列表回复事件
        this.requestRecyclerView.setListener(new CommentRequestRecyclerView.CommentActionListener() {
            @Override
            public void onReplyClick(ChildComment comment, int commentIndex, int replyPosition) {
                // A tap in the main list clears isFeatured, so the success and delete handlers act
                // on requestRecyclerView first.
                isFeatured = false;
                replyType = TYPE_REPLY;
                replyTarget = comment;
                CommentInputManager.this.replyPosition = commentIndex;
                // A null target or owner falls back to an empty name, which defaultEmpty passes
                // into the reply hint format.
                String ownerName = replyTarget == null || replyTarget.owner == null ? "" : replyTarget.owner.name;
                String hint = String.format(SessionStore.getInstance().getString(R.string.comment_reply_hint), StringFormatUtils.defaultEmpty(ownerName));
                // The listener's replyPosition becomes showReplyPopup's commentIndex, and its sign
                // decides isSubReply.
                showReplyPopup(requestRecyclerView, replyPosition, hint, replyTarget);
            }

            @Override
            public void onTextClick(String ownerId) {
                RouterHelper.getRouter().openUserHomepage(activity, ownerId);
            }

            @Override
            public void onLoginRequired() {
                WebNavigator.openLoginWeb(activity, 0);
            }

        });
        // 添加列表事件
        this.requestRecyclerView.setLoadListener(new CommentRecyclerView.CommentLoadListener() {
            @Override
            public void onEmptyState() {
                // The empty and load-end footers never show together: empty appears on an empty
                // result, load-end after loading finishes, and both hide while more is loading.
                setEmptyVisible(true);
                setLoadEndVisible(false);
            }

            @Override
            public void onLoadMoreRequested() {
                setEmptyVisible(false);
                setLoadEndVisible(false);
            }

            @Override
            public void onLoadFinished() {
                setEmptyVisible(false);
                setLoadEndVisible(true);
            }

        });
        // Both footers are created during binding, and the load-end footer starts hidden.
        addEmptyView();
        addLoadEndView();
        return this;
    }


    /**
     * 显示回复弹窗
     */
    private void showReplyPopup(CommentRequestRecyclerView listView, int commentIndex, String hint, ChildComment comment) {
        // Logged-out users are sent to login, and no menu is built.
        if (!SessionStore.getInstance().isLoggedIn()) {
            WebNavigator.openLoginWeb(activity, 0);
            return;
        }

        // A non-negative index means a reply inside a comment was tapped. refreshList then skips
        // subtracting that item's child count.
        isSubReply = commentIndex >= 0;
        this.commentIndex = commentIndex;

        // Inflated without a parent because its size is taken manually with measureView, not from
        // a layout pass.
        View popupView = LayoutInflater.from(activity).inflate(R.layout.router_comment_pop_view, null);
        // 指示器
        ImageView tempTriangleUpLeft = popupView.findViewById(R.id.temp_triangle_up_left);
        ImageView tempTriangleUpRight = popupView.findViewById(R.id.temp_triangle_up_right);
        ImageView tempTriangleDownLeft = popupView.findViewById(R.id.temp_triangle_down_left);
        ImageView tempTriangleDownRight = popupView.findViewById(R.id.temp_triangle_down_right);

        TextView commentView = popupView.findViewById(R.id.tv_reply);
        View vLine = popupView.findViewById(R.id.v_line);
        TextView deletionView = popupView.findViewById(R.id.tv_delete);

        // A new window is built on each tap. Its button handlers capture this window, the hint and
        // the tapped comment.
        SmartPopupWindow window = SmartPopupWindow.Builder.build(activity, popupView)
                .setAlpha(0.6f)
                .createPopupWindow();

        commentView.setOnClickListener((clickedView) -> onCommentClicked(window, hint, clickedView));
        deletionView.setOnClickListener((clickedView) -> showDeleteConfirm(window, comment, listView, clickedView));
        // Only the comment's owner sees the delete button and divider. For others these are
        // hidden, and showPopupAt may skip the menu entirely.
        if (comment.owner != null && comment.owner.userId != null && comment.owner.userId.equals(UserInfoManager.getInstance().getUserId())) {
            isOwner = true;
        } else {
            isOwner = false;
            vLine.setVisibility(View.GONE);
            deletionView.setVisibility(View.GONE);
        }

        // 当前项
        View clickedView = ((CommentListAdapter) listView.getAdapter()).getClickedView();
        isChildList = ((CommentListAdapter) listView.getAdapter()).isReplyMode();
        if (clickedView == null) {
            return;
        }

        // 测量
        int[] measuredSize = measureView(popupView);
        if (measuredSize == null) {
            return;
        }
        // 箭头
        int[] triangleRoundSize = measureView(tempTriangleUpRight);
        if (triangleRoundSize == null) {
            return;
        }

        // 点击位置
        int[] location = new int[2];
        // The item's screen coordinates are used directly as showAtLocation offsets against
        // anchorView.
        clickedView.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        int clickedViewHeight = clickedView.getHeight();

        ScreenUtils.getScreenWidth(this.activity);

        //判断箭头在下还是上
        if (y >= measuredSize[1] + triangleRoundSize[1] + offsetY + DensityUtil.px2dp(this.activity, DensityUtil.dp2px(this.activity, 4))) {
            //箭头在下
            if (isChildList) {
                // Reply-mode lists align the menu's right edge at the item's x plus half the arrow
                // width plus the 30-unit term. Example: item x 500, menu 200 wide, arrow 20 wide
                // gives left x = 500 - 200 + 10 + term.
                tempTriangleDownRight.setVisibility(View.VISIBLE);
                //更新xy
                measuredSize = measureView(popupView);
                x = x - (measuredSize[0] - (triangleRoundSize[0] / 2 + DensityUtil.px2dp(this.activity, DensityUtil.dp2px(this.activity, 30))));
                y = y - measuredSize[1];
                y -= +DensityUtil.px2dp(this.activity, DensityUtil.dp2px(this.activity, 4));
            } else {
                tempTriangleDownLeft.setVisibility(View.VISIBLE);
                //更新xy
                measuredSize = measureView(popupView);
                // Other lists centre the menu over the item. Example: item at x 100 and 400 wide
                // with a 200-wide menu gives 100 + 200 - 100 = 200.
                x = x + clickedView.getWidth() / 2 - measuredSize[0] / 2;
                y = y - measuredSize[1];
                y -= +DensityUtil.px2dp(this.activity, DensityUtil.dp2px(this.activity, 4));
            }

            // Both coordinates are clamped to zero or more before showPopupAt. The right and
            // bottom edges are not clamped.
            if (y < 0) {
                y = 0;
            }
            if (x < 0) {
                x = 0;
            }
            showPopupAt(window, anchorView, Gravity.NO_GRAVITY, x, y, hint);
        } else {
            if (isChildList) {
                tempTriangleUpRight.setVisibility(View.VISIBLE);
                //更新xy
                measuredSize = measureView(popupView);
                x = x - (measuredSize[0] - (triangleRoundSize[0] / 2 + DensityUtil.px2dp(this.activity, DensityUtil.dp2px(this.activity, 30))));
                // Below the item, y is its top plus its height plus the gap term.
                y = y + clickedViewHeight + DensityUtil.px2dp(this.activity, DensityUtil.dp2px(this.activity, 4));
            } else {
                tempTriangleUpLeft.setVisibility(View.VISIBLE);
                //更新xy
                measuredSize = measureView(popupView);
                x = x + clickedView.getWidth() / 2 - measuredSize[0] / 2;
                y = y + clickedViewHeight + DensityUtil.px2dp(this.activity, DensityUtil.dp2px(this.activity, 4));
            }
            if (y < 0) {
                y = 0;
            }
            if (x < 0) {
                x = 0;
            }
            showPopupAt(window, anchorView, Gravity.NO_GRAVITY, x, y, hint);
        }
    }

    /**
     * The reply choice closes the menu and opens the input with the reply hint. replyType was
     * already set to TYPE_REPLY by the tap handler.
     */
    private void onCommentClicked(SmartPopupWindow popupWindow, String hint, View view) {
        popupWindow.dismiss();
        showInput(hint);
    }

    /**
     * Cancel does nothing. Remove calls deleteComment with the comment and list captured when the
     * menu was built.
     */
    private void showDeleteConfirm(SmartPopupWindow popupWindow, final ChildComment comment, final CommentRequestRecyclerView listView, View view) {
        popupWindow.dismiss();
        DialogHelper.showCustomDialog(activity, activity.getResources().getString(R.string.delete_comment),
                true, activity.getResources().getString(R.string.delete_tip), SessionStore.getInstance().getString(com.common.base.R.string.cancel),
                new ActionCallback() {
                    @Override
                    protected void execute(Object... objects) {

                    }
                }, SessionStore.getInstance().getString(com.common.base.R.string.common_remove), new ActionCallback() {
                    @Override
                    protected void execute(Object... objects) {
                        deleteComment(comment, listView);
                    }
                });
    }

    /**
     * 弹窗
     */
    public void showPopupAt(SmartPopupWindow popupWindow, View anchorView, int gravity, int x, int y, String hint) {
        // On notched screens the status bar height is subtracted from y, which can make y negative
        // again after the earlier clamp.
        if (ScreenUtils.hasNotch(activity)) {
            y -= ScreenUtils.getStatusBarHeight(activity);
        }
        // Owners always get the menu. Non-owners get it only in reply-mode lists; otherwise the
        // menu is skipped and the input opens straight away with the reply hint.
        if (isOwner) {
            popupWindow.showAtLocation(anchorView, gravity, x, y);
        } else {
            if (isChildList) {
                popupWindow.showAtLocation(anchorView, gravity, x, y);
            } else {
                showInput(hint);
            }
        }
    }

    /**
     * 简单测量view
     */
    public int[] measureView(View view) {
        // An UNSPECIFIED spec with size 0 lets the view report its natural size. The result is
        // never null, and the view's own measured size is overwritten.
        int wrap = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int[] output = new int[2];
        view.measure(wrap, wrap);
        output[0] = view.getMeasuredWidth();
        output[1] = view.getMeasuredHeight();
        return output;
    }

    /**
     * 添加精选view(必须要在bind后调用)
     */
    public CommentInputManager addFeaturedView() {
        // Fails fast if no list is bound. The featured list is added as a header of the main list
        // and shares the same reply and delete flow.
        if (requestRecyclerView == null) {
            throw new NullPointerException("must call bindCommentRequestListView before that");
        }
        featuredRecyclerView = new FeaturedCommentRecyclerView(activity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        featuredRecyclerView.setLayoutParams(layoutParams);
        // Loads with the ids stored so far. A later setSource call reloads it.
        featuredRecyclerView.load(sourceId, sourceType);
        featuredRecyclerView.getCommentRecyclerView().setFeatureDeleteCallBack(new CommentRecyclerView.CommentFeatureDeleteCallback() {
            @Override
            public void onItemDeleted(int visibility) {
                // The featured list reports the visibility its container should take after an item
                // is deleted, for example hiding itself when nothing is left.
                featuredRecyclerView.setVisibility(visibility);
            }
        });
        // 添加
        requestRecyclerView.addHeader(featuredRecyclerView);

        if (featuredRecyclerView.getCommentRecyclerView() != null) {
            featuredRecyclerView.getCommentRecyclerView().setListener(new CommentRequestRecyclerView.CommentActionListener() {
                @Override
                public void onReplyClick(ChildComment comment, int commentIndex, int replyPosition) {
                    replyType = TYPE_REPLY;
                    // Marks the tap as coming from the featured list. The success and delete
                    // handlers then update this list and sync the main list from it.
                    isFeatured = true;
                    replyTarget = comment;
                    CommentInputManager.this.replyPosition = commentIndex;
                    String ownerName = replyTarget == null || replyTarget.owner == null ? "" : replyTarget.owner.name;
                    String hint = String.format(SessionStore.getInstance().getString(R.string.comment_reply_hint), StringFormatUtils.defaultEmpty(ownerName));
                    showReplyPopup(featuredRecyclerView.getCommentRecyclerView(), replyPosition, hint, replyTarget);
                }

                @Override
                public void onTextClick(String ownerId) {
                    RouterHelper.getRouter().openUserHomepage(activity, ownerId);
                }

                @Override
                public void onLoginRequired() {
                    WebNavigator.openLoginWeb(activity, 0);
                }
            });
        }

        return this;
    }

    /**
     * 添加评论总数布局(必须要在bind后调用)
     */
    public CommentInputManager addCountView() {
        // Header showing the comment total. onCommentSuccess, onReplySuccess and refreshList
        // adjust it and make it visible.
        if (requestRecyclerView == null) {
            throw new NullPointerException("must call bindCommentRequestListView before that");
        }
        countView = new CommentCountView(activity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countView.setLayoutParams(layoutParams);
        countView.setTarget(sourceId, sourceType);
        // 添加
        requestRecyclerView.addHeader(countView);
        return this;
    }

    /**
     * Same as addCountView, except it sets LinearLayout.LayoutParams.
     */
    public CommentInputManager addCountViewLinear() {
        if (requestRecyclerView == null) {
            throw new NullPointerException("must call bindCommentRequestListView before that");
        }
        countView = new CommentCountView(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        countView.setLayoutParams(layoutParams);
        countView.setTarget(sourceId, sourceType);
        // 添加
        requestRecyclerView.addHeader(countView);
        return this;
    }

    /**
     * 添加空view(必须要在bind后调用)
     */
    public CommentInputManager addEmptyView() {
        // bindCommentRequestListView already calls this. Calling it again passes a new view to
        // addFooter and replaces the field, so setEmptyVisible controls only the newest one.
        if (requestRecyclerView == null) {
            throw new NullPointerException("must call bindCommentRequestListView before that");
        }

        emptyView = new CommentEmptyView(activity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        emptyView.setLayoutParams(layoutParams);
        // 添加
        if (requestRecyclerView != null) {
            requestRecyclerView.addFooter(emptyView);
        }
        return this;
    }

    private void setEmptyVisible(boolean visible) {
        if (emptyView != null) {
            emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 添加静默加载完成布局(必须要在bind后调用)
     */
    private CommentInputManager addLoadEndView() {
        if (requestRecyclerView == null) {
            throw new NullPointerException("must call bindCommentRequestListView before that");
        }

        loadEndView = new CommentLoadEndView(activity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        loadEndView.setLayoutParams(layoutParams);
        // 添加
        if (requestRecyclerView != null) {
            requestRecyclerView.addFooter(loadEndView);
        }
        setLoadEndVisible(false);
        return this;
    }

    private void setLoadEndVisible(boolean visible) {
        if (loadEndView != null) {
            loadEndView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Same steps as addEmptyView.
     */
    public CommentInputManager addEmptyViewAlt() {
        if (requestRecyclerView == null) {
            throw new NullPointerException("must call bindCommentRequestListView before that");
        }

        emptyView = new CommentEmptyView(activity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        emptyView.setLayoutParams(layoutParams);
        if (requestRecyclerView != null) {
            requestRecyclerView.addFooter(emptyView);
        }
        return this;
    }

    /**
     * 设置评论总数
     */
    public void setCommentCount(int commentCount) {
        // Throws NullPointerException unless addCountView or addCountViewLinear ran first.
        countView.setCommentNumber(commentCount);
    }

    public CommentInputManager bindBottomRequestView(CommentBottomRequestView bottomView) {
        // Binds without a share provider.
        return bindBottomRequestView(bottomView, null);
    }

    public CommentInputManager bindBottomRequestView(CommentBottomRequestView bottomView,
                                                     Provider<Share> shareProvider) {
        if (bottomView == null) {
            return this;
        }
        this.bottomView = bottomView;
        // The comment button sets TYPE_COMMENT, so the next send posts a top-level comment with
        // the general hint.
        this.bottomView.setClickListener(new CommentBottomRequestView.CommentBottomClickListener() {

            @Override
            public void onCommentClick() {
                replyType = TYPE_COMMENT;
                String hint = SessionStore.getInstance().getString(R.string.comment_hint);
                showInput(hint);
            }

            @Override
            public void onCollectClick() {
                // 跳转登录
                WebNavigator.openLoginWeb(activity, 0);
            }

            @Override
            public void onLikeClick() {

            }

        });

        // Like changes from the bar are forwarded to the listener's onBottomEvent as the liked
        // flag and total.
        this.bottomView.setEventListener(new CommentBottomRequestView.CommentBottomEventListener() {
            @Override
            public void onLikeChanged(boolean liked, long totalLikes) {
                if (listener != null) {
                    listener.onBottomEvent(liked, totalLikes);
                }
            }
        });
        return this;
    }


    /**
     * 显示输入型弹窗
     */
    public CommentInputManager showInputPopup() {
        int screenHeight = ScreenUtils.getScreenHeight(activity);
        // Two sevenths of the screen height, with the division done first: a 2400 px screen gives
        // 2400 / 7 = 342, then 342 * 2 = 684.
        int height = screenHeight / 7 * 2;

        // The input views are built once here. editText, sendView and anonymousCheckBox exist only
        // after this call.
        popupWindow = SmartPopupWindow.Builder.build(activity, createInputView())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, height)
                .setAlpha(0.3f)
                .setSoftInputAdjustResize()
                .setOnDismissListener(this::scheduleHideKeyboard)
                .createPopupWindow();
        return this;
    }

    private void hideKeyboard(Long delayId) {
        KeyboardUtils.hideSoftInput(activity);
    }

    private void scheduleHideKeyboard() {
        RxSchedulers.timer(100, delayId -> hideKeyboard(delayId));
    }

    /**
     * 页面销毁前调用
     */
    public void release() {
        // 刷新
        if (requestRecyclerView != null) {
            requestRecyclerView.refresh();
        }
        if (featuredRecyclerView != null) {
            featuredRecyclerView.refresh();
        }
        if (countView != null) {
            countView.refresh();
        }
        if (bottomView != null) {
            bottomView.refresh();
        }
    }

    private View createInputView() {
        // 添加视图
        View inputView = LayoutInflater.from(activity).inflate(R.layout.common_pop_comment, null);
        // 编辑框
        editText = inputView.findViewById(R.id.et_content);
        // 发送按钮
        sendView = inputView.findViewById(R.id.tv_send);
        // 匿名控件
        anonymousCheckBox = inputView.findViewById(R.id.cb_anonymous);
        // 默认不显示，根据参数调整
        anonymousCheckBox.setVisibility(showAnonymous ? View.VISIBLE : View.GONE);

        sendView.setOnClickListener(this::onSendClicked);
        // Unlimited lines without horizontal scrolling lets long text wrap inside the box.
        editText.setMaxLines(Integer.MAX_VALUE);
        editText.setHorizontallyScrolling(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text keeps send disabled.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    sendView.setEnabled(false);
                } else {
                    sendView.setEnabled(true);
                }
            }
        });
        return inputView;
    }

    private void onSendClicked(View view) {
        submitComment();
    }

    private void submitComment() {
        // The text and the anonymity flag are read at send time. The popup closes right away
        // without waiting for the request, and an empty-text check inside the post methods still
        // leads to dismissal.
        final Editable text = editText.getText();
        boolean check = anonymousCheckBox.isChecked();

        if (TextUtils.equals(replyType, TYPE_REPLY)) {
            postReply(text, check);
        } else {
            postComment(text, check);
        }
        popupWindow.dismiss();
    }

    /**
     * 直接评论
     */
    private void postComment(Editable editable, boolean isAnymous) {
        // Empty text shows a prompt toast and sends nothing.
        if (TextUtils.isEmpty(editable)) {
            ToastUtils.showToast(activity, SessionStore.getInstance().getString(R.string.common_write_comment));
            return;
        }
        // Passes sourceId in the first argument, the slot postReply fills with the replied
        // comment's id, and uses level 1.
        CommentBodyV2 commentBody = new CommentBodyV2(sourceId, editable.toString(), sourceId, sourceType, 1, isAnymous);
        DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().addComment(commentBody), this::onCommentSuccess, this::onCommentError);

    }

    // 评论完成
    private void onCommentSuccess(ChildComment comment) {
        // The input is cleared only on success, so text stays after a failure. The new comment is
        // added to the main list, and the count is shown and incremented.
        clearInput();
        ToastUtils.showToast(activity, SessionStore.getInstance().getString(R.string.common_comment_success));
        if (countView != null) {
            countView.setVisibility(View.VISIBLE);
            countView.increment();
        }
        if (requestRecyclerView != null) {
            requestRecyclerView.addComment(comment);
        }
        if (listener != null) {
            listener.onCommentResult(true, comment);
        }
    }

    // 评论失败
    private void onCommentError(Throwable e) {
        // A failure only notifies the listener with a null comment; no toast appears.
        if (listener != null) {
            listener.onCommentResult(false, null);
        }
    }


    /**
     * 删除评论
     */
    private void deleteComment(ChildComment childComment, final CommentRequestRecyclerView listView) {
        if (childComment == null) {
            return;
        }
        // The numeric id is turned into a string by concatenation.
        String commentId = childComment.id + "";
        // Errors arrive as message strings and are shown in an error toast.
        DownloadUtils.subscribeWithStringError(RetrofitManager.getInstance().getApiService().deleteComment(commentId), this::onDeleteSuccess, CommentInputManager::showError);

    }

    private void onDeleteSuccess(Object obj) {
        ToastUtils.showToast(activity, activity.getResources().getString(R.string.delete_comment_success));
        // isFeatured, set by the last tap, picks which list is refreshed.
        if (isFeatured) {
            if (featuredRecyclerView != null) {
                refreshList(featuredRecyclerView.getCommentRecyclerView());
            }
        } else {
            if (requestRecyclerView != null) {
                refreshList(requestRecyclerView);
            }
        }
    }

    private static void showError(String errorMsg) {
        ToastUtils.showErrorToast(errorMsg);
    }

    private void refreshList(CommentRequestRecyclerView listView) {
        if (countView != null) {
            countView.setVisibility(View.VISIBLE);
            // For a top-level deletion, the comment's child count is subtracted first, then one
            // more for the comment itself. Example: a comment with 3 replies lowers the count by
            // 4.
            if (!isSubReply && listView.childCountAt(replyPosition) > 0) {
                countView.subtractCount(listView.childCountAt(replyPosition));
            }
            countView.decrement();
        }
        // True for reply-mode lists or top-level deletions. It is passed as follow when the other
        // list is synced.
        boolean followEvent = isChildList || !isSubReply;
        if (isFeatured) {
            if (featuredRecyclerView != null) {
                // Removes the item from the list the tap came from, then copies that list's
                // selected comment into the other list.
                featuredRecyclerView.removeComment(replyPosition, this.commentIndex, isSubReply, isFeatured);
                if (requestRecyclerView != null) {
                    syncSelectedComment(requestRecyclerView, featuredRecyclerView.getCommentRecyclerView(), followEvent);
                }
            }
        } else {
            if (requestRecyclerView != null) {
                requestRecyclerView.removeComment(replyPosition, this.commentIndex, isSubReply, isFeatured);
                if (featuredRecyclerView != null) {
                    syncSelectedComment(featuredRecyclerView.getCommentRecyclerView(), requestRecyclerView, followEvent);
                }
            }
        }
    }

    /**
     * 回复
     */
    private void postReply(Editable editable, boolean isAnymous) {
        if (TextUtils.isEmpty(editable)) {
            ToastUtils.showToast(activity, SessionStore.getInstance().getString(R.string.reply_content_empty_hint));
            return;
        }

        // The reply goes one level below its target: replying to a level 1 comment sends level 2
        // with the target's id. A null target sends nothing, and the popup still closes.
        if (replyTarget != null) {
            String targetId = String.valueOf(replyTarget.id);
            int level = replyTarget.level + 1;
            CommentBodyV2 replyBody = new CommentBodyV2(targetId, editable.toString(), sourceId, sourceType, level, isAnymous);
            DownloadUtils.subscribe(RetrofitManager.getInstance().getApiService().addComment(replyBody), this::onReplySuccess, this::onReplyError);

        }

    }

    /**
     * Clears input, increments the count, adds the reply under replyPosition in the source list,
     * syncs the other list with follow=false, and reports replyPosition to the listener.
     */
    private void onReplySuccess(ChildComment comment) {
        clearInput();
        ToastUtils.showToast(activity, SessionStore.getInstance().getString(R.string.common_reply_success));
        // 计数+1
        if (countView != null) {
            countView.setVisibility(View.VISIBLE);
            countView.increment();
        }
        // 在子列表添加
        if (isFeatured) {
            if (featuredRecyclerView != null) {
                featuredRecyclerView.addReply(comment, replyPosition);
                if (requestRecyclerView != null) {
                    syncSelectedComment(requestRecyclerView, featuredRecyclerView.getCommentRecyclerView(), false);
                }
            }
        } else {
            if (requestRecyclerView != null) {
                requestRecyclerView.addReply(comment, replyPosition);
                if (featuredRecyclerView != null) {
                    syncSelectedComment(featuredRecyclerView.getCommentRecyclerView(), requestRecyclerView, false);
                }
            }
        }
        if (listener != null) {
            listener.onReplyResult(true, comment, replyPosition);
        }
    }

    /**
     * A failure reports a null comment with the stored replyPosition.
     */
    private void onReplyError(Throwable e) {
        if (listener != null) {
            listener.onReplyResult(false, null, replyPosition);
        }
    }

    /**
     * Resets the text and unchecks anonymous. The text watcher then disables send.
     */
    private void clearInput() {
        editText.setText("");
        anonymousCheckBox.setChecked(false);
    }


    /**
     * 将另一个列表中选中的评论同步到当前列表
     */
    private void syncSelectedComment(CommentRequestRecyclerView listView, CommentRequestRecyclerView matchedListView, boolean follow) {
        // Nothing is synced when either list is missing or matchedListView has no selected
        // comment. Otherwise that selected comment is pushed into listView along with follow and
        // the current isFeatured.
        if (listView == null) {
            return;
        }
        if (matchedListView == null) {
            return;
        }
        if (matchedListView.getSelectCommentV2() == null) {
            return;
        }

        listView.updateComment(matchedListView.getSelectCommentV2(), follow, isFeatured);
    }

    /**
     * Needs showInputPopup to have run. The keyboard is requested after a short timer, so the
     * request comes after the popup is shown.
     */
    private void showInput(String hint) {
        if (SessionStore.getInstance().isLoggedIn()) {
            editText.setHint(hint);
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
            // 延迟弹出软键盘
            RxSchedulers.timer(100, delayId -> showInputKeyboard(delayId));
        } else {
            WebNavigator.openLoginWeb(activity, 0);
        }
    }

    private void showInputKeyboard(Long delayId) {
        KeyboardUtils.showSoftInput(editText, activity);
    }

    /**
     * Outcome callbacks. On failure the comment is null. onBottomEvent carries the like state and
     * the total like count from the bottom bar.
     */
    public interface CommentResultListener {
        /**
         * 评论结果
         */
        void onCommentResult(boolean result, ChildComment comment);

        /**
         * 回复结果
         */
        void onReplyResult(boolean result, ChildComment comment, int position);

        /**
         * 底部操作栏事件回调
         */
        void onBottomEvent(boolean isCollect, long collectCount);

    }


}
