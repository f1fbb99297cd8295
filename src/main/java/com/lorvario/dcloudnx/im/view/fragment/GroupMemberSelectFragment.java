/*
 * Shows a group's members in a paged, searchable list grouped under sticky first-letter headers. A
 * tap either hands the member back to the calling activity as a mention or opens that member's
 * homepage. Arguments set by newInstance are read in beforeInit. initView then attaches the header
 * decoration and asks the presenter for the member count, which becomes the title. The base list
 * class drives paging through loadData and loadSearchResults. The presenter answers through
 * showMembers for the main list and appendMembers for search results, and in mention mode the
 * current user is dropped from each page first.
 */
package com.lorvario.dcloudnx.im.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.common.base.app.SessionStore;
import com.common.base.model.im.IMGroupMember;
import com.common.base.util.TextViewUtils;
import com.common.base.util.UrlUtils;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.im.R;
import com.lorvario.dcloudnx.im.contract.GroupMemberContract;
import com.lorvario.dcloudnx.im.presenter.MemberListPresenterImpl;
import com.lorvario.dcloudnx.im.view.adapter.IMGroupMemberAdapter;
import com.lorvario.router.base.BasePresenter;
import com.lorvario.router.base.BaseSearchListFragment2;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.ToastUtils;
import com.gavin.com.library.listener.PowerGroupListener;

import java.util.Iterator;
import java.util.List;

public class GroupMemberSelectFragment extends BaseSearchListFragment2<GroupMemberContract.MemberListPresenter, IMGroupMember> implements GroupMemberContract.MemberListView {

    /**
     * Bundle keys used by newInstance and read back in beforeInit; they are the fragment's only
     * inputs.
     */
    private static final String ARGUMENT_KEY_IM_ID = "ARGUMENT_KEY_IM_ID";
    private static final String ARGUMENT_SELECT_MENTION_MEMBER = "ARGUMENT_SELECT_MENTION_MEMBER";

    /**
     * Sticky-header decoration built in initListAdapter; its view cache is cleared on refresh and
     * in onDestroyView.
     */
    private com.gavin.com.library.PowerfulStickyDecoration itemDecoration;
    private String imTargetId;
    private boolean selectMentionMember;


    /**
     * Use this factory instead of the constructor so the target id and the mention flag survive
     * fragment re-creation through the arguments Bundle.
     */
    public static GroupMemberSelectFragment newInstance(String imTargetId, boolean isSelectHighLight) {
        GroupMemberSelectFragment groupMemberSelectFragment = new GroupMemberSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_KEY_IM_ID, imTargetId);
        bundle.putBoolean(ARGUMENT_SELECT_MENTION_MEMBER, isSelectHighLight);
        groupMemberSelectFragment.setArguments(bundle);
        return groupMemberSelectFragment;
    }

    public GroupMemberSelectFragment() {

    }

    @Override
    protected GroupMemberContract.MemberListPresenter createPresenter() {
        return new MemberListPresenterImpl();
    }

    @Override
    protected void beforeInit() {
        // If the arguments are missing, imTargetId stays null and the emptiness check below still
        // runs.
        if (getArguments() != null) {
            imTargetId = getArguments().getString(ARGUMENT_KEY_IM_ID);
            selectMentionMember = getArguments().getBoolean(ARGUMENT_SELECT_MENTION_MEMBER);
        }
        // A missing or empty group id shows a toast and closes the fragment, since every presenter
        // call needs it.
        if (TextUtils.isEmpty(imTargetId)) {
            ToastUtils.showMessage(getContext(), "imTargetId is empty");
            finishFragment();
        }
    }

    @Override
    public void initView() {
        super.initView();
        initListAdapter();
        // The count request runs beside the list paging; its answer arrives in showMemberCount and
        // sets the title.
        presenter.loadMemberCount(imTargetId);
    }

    private void initListAdapter() {
        // Headers come from each member's userNameFirstLetter; setHeaderCount(1) tells the
        // decoration there is one header row ahead of the items.
        itemDecoration = com.gavin.com.library.PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                //获取小标
                if (items.size() > position) {
                    // A position past the loaded items yields no group name (null); a member with
                    // an empty letter is grouped under "#".
                    String s = items.get(position).userNameFirstLetter;
                    return normalizeLetter(s);
                }
                return null;
            }

            @Override
            public View getGroupView(int position) {
                //获取自定义的悬浮状态View
                String content = null;
                if (items.size() > position) {
                    content = items.get(position).userNameFirstLetter;
                }
                content = normalizeLetter(content);
                // Inflated with a null parent because the decoration draws this view itself rather
                // than attaching it to the list.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.im_item_patient_list_group, null);
                TextView groupName = view.findViewById(R.id.tv_group_name);
                // Shows the normalized letter, so members without a letter get a "#" header.
                TextViewUtils.setTextOrEmpty(groupName, TextUtils.equals(content, SessionStore.getInstance().getString(R.string.special_focus)) ? SessionStore.getInstance().getString(R.string.special_focus) : content);
                return view;
            }

        }).setGroupHeight(DensityUtil.dpToPx(getContext(), 22f)).setHeaderCount(1).build();
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Maps null or empty letters to "#", so getGroupName and getGroupView give the same header for
     * such members.
     */
    private String normalizeLetter(String content) {
        return TextUtils.isEmpty(content) ? "#" : content;
    }

    @Override
    protected void onBeforeRefresh() {
        super.onBeforeRefresh();
        // Drops cached header views before the data is reloaded, so headers are rebuilt from the
        // new items; the count is re-requested too, so the title stays current.
        itemDecoration.clearCache();
        presenter.loadMemberCount(imTargetId);
        ((BasePresenter) presenter).resetRetry();
    }

    @Override
    public void showMembers(List<IMGroupMember> dataList, int currentPage, int pageCount) {
        if(selectMentionMember){
            pageCount = excludeCurrentUser(dataList, pageCount);
        }
        updateListState(dataList, currentPage, pageCount);
    }

    @Override
    public void appendMembers(List<IMGroupMember> searchDataList, int currentPage, int pageCount) {
        if(selectMentionMember){
            pageCount = excludeCurrentUser(searchDataList, pageCount);
        }
        updateSearchState(searchDataList, currentPage, pageCount);
    }

    /**
     * Removes every entry whose userId equals the logged-in user, editing the list in place, and
     * lowers pageCount by one per removal. For example, a page with pageCount 20 holding the user
     * once comes back with 19 entries and returns 19. An empty list returns pageCount unchanged.
     */
    private int excludeCurrentUser( List<IMGroupMember> searchDataList,int pageCount) {
        if(!ListUtils.isEmpty(searchDataList)) {
            for (Iterator<IMGroupMember> iterator = searchDataList.iterator(); iterator.hasNext(); ) {
                IMGroupMember next =  iterator.next();
                if(TextUtils.equals(UserInfoManager.getInstance().getUserId(), next.userId)){
                    iterator.remove();
                    pageCount--;
                }
            }
        }
        return pageCount;
    }

    @Override
    public void showMemberCount(int memberCount) {
        // For example, a count of 12 fills the placeholder string with "12".
        setTitle(formatMemberCount(String.valueOf(memberCount)));
    }

    @Override
    protected LoadMoreAdapter createAdapter(List items) {
        return new IMGroupMemberAdapter(getContext(), items);
    }

    @Override
    protected LoadMoreAdapter createSearchAdapter(List searchItems) {
        return new IMGroupMemberAdapter(getContext(), searchItems);
    }

    @Override
    protected String showNextStep() {
        return formatMemberCount(null);
    }

    /**
     * Fills the center_member_placeholder resource with the count, or with "-" when it is null.
     */
    private String formatMemberCount(String memberCount) {
        if (memberCount == null) {

            memberCount = "-";
        }
        return String.format(SessionStore.getInstance().getString(R.string.center_member_placeholder), memberCount);
    }

    @Override
    protected String getEmptyHint() {
        return SessionStore.getInstance().getString(R.string.common_member_is_empty);
    }

    @Override
    protected String getEmptySearchHint() {
        String hint = "";
        if (!TextUtils.isEmpty(getKeyword())) {
            hint = getKeyword();
        }
        return hint;
    }

    @Override
    protected String getSearchHint() {
        return SessionStore.getInstance().getString(R.string.search_member);
    }

    @Override
    protected void loadData(int currentPage, int pageSize) {
        presenter.loadMembers(imTargetId, currentPage, pageSize);
    }

    @Override
    protected void loadSearchResults(String keyword, int currentSearchPage, int searchPageSize) {
        presenter.searchMembers(imTargetId, keyword, currentSearchPage, searchPageSize);
    }

    @Override
    protected void onListItemClick(int position, IMGroupMember member, View view) {
        handleMemberSelected(member);

    }

    @Override
    protected void onSearchItemSelected(int position, IMGroupMember member, View view) {
        handleMemberSelected(member);

    }

    /**
     * Shared by list and search taps. A null member is ignored. In mention mode, the group-chat
     * id, name and resolved avatar URL are returned with RESULT_OK and the host activity is
     * closed; nothing happens if the fragment has no activity. Otherwise the member's homepage
     * opens by userId, which is a different id from the one returned for mentions.
     */
    private void handleMemberSelected(IMGroupMember member) {
        if (member == null) {
             return;
        }
        if (selectMentionMember) {
            if (getActivity() != null) {
                Intent data = new Intent();
                data.putExtra("MENTION_MEMBER_IM_TARGET_ID", member.imTargetId);
                data.putExtra("MENTION_MEMBER_NAME", member.username);
                data.putExtra("MENTION_MEMBER_AVATAR_URL", UrlUtils.resolveUrlPlain(member.avatar));
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }

        } else {
            RouterHelper.getRouter().openUserHomepage(getContext(), member.userId);
        }
    }

    @Override
    public void onDestroyView() {
        // Clears cached header views while the view still exists, before the base class tears it
        // down.
        itemDecoration.clearCache();
        super.onDestroyView();
    }

    @Override
    protected int handleLoadingError() {
        // Returns the fixed value 20 to the base class's loading-error handling.
        return 20;
    }

}
