/*
 * Backs the group member list screen. Three requests each go through executeRequest with a
 * BaseSubscriber bound to this presenter: a page of members, a keyword search, and the member
 * count. Loading and searching use the same getGroupMembers request and differ only in the keyword
 * and in which view method receives the result. Each result reaches the outer presenter's view
 * from an anonymous subscriber, along with the paging values of the call that made it.
 */
package com.lorvario.dcloudnx.im.presenter;

import com.common.base.model.im.IMGroupMember;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.im.contract.GroupMemberContract;
import com.lorvario.router.base.BasePresenter;

import java.util.List;

/**
 * 群成员列表 Presenter 实现。
 */
public class MemberListPresenterImpl extends BasePresenter<GroupMemberContract.MemberListView>
        implements GroupMemberContract.MemberListPresenter {

    @Override
    protected long getRetryThreshold() {
        // This presenter reports a retry threshold of 2 to BasePresenter.
        return 2;
    }

    @Override
    public void loadMembers(String imGroupId, int pageNum, int pageSize) {
        // A null keyword asks for an unfiltered page; searchMembers sends the same request with a
        // keyword.
        executeRequest(getRequestHelper().getGroupMembers(imGroupId, null, pageNum, pageSize),
                new BaseSubscriber<List<IMGroupMember>>(this) {
                    @Override
                    public void onNext(List<IMGroupMember> res) {
                        // The pageNum and pageSize of this call are handed to the view with it.
                        handleMembers(res);
                    }

                    private void handleMembers(List<IMGroupMember> members) {
                        MemberListPresenterImpl.this.view.showMembers(members, pageNum, pageSize);
                    }
                });
    }

    @Override
    public void searchMembers(String imGroupId, String keyword, int pageNum, int pageSize) {
        executeRequest(getRequestHelper().getGroupMembers(imGroupId, keyword, pageNum, pageSize),
                new BaseSubscriber<List<IMGroupMember>>(this, false) {
                    @Override
                    public void onNext(List<IMGroupMember> res) {
                        handleMembers(res);
                    }

                    private void handleMembers(List<IMGroupMember> members) {
                        // Search results go to appendMembers, not showMembers, together with the
                        // page number and size of the search call.
                        MemberListPresenterImpl.this.view.appendMembers(members, pageNum, pageSize);
                    }
                });
    }

    @Override
    public void loadMemberCount(String imGroupId) {
        executeRequest(getRequestHelper().getGroupMemberCount(imGroupId),
                new BaseSubscriber<Integer>(this) {
                    @Override
                    public void onNext(Integer res) {
                        handleMemberCount(res);
                    }

                    private void handleMemberCount(Integer count) {
                        // A null count becomes 0, because unboxing null into an int would throw.
                        int memberCount = count != null ? count : 0;
                        MemberListPresenterImpl.this.view.showMemberCount(memberCount);
                    }
                });
    }

}
