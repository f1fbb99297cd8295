package com.lorvario.dcloudnx.im.contract;

import com.common.base.model.im.IMGroupMember;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

/**
 * 群成员列表契约。
 */
public interface GroupMemberContract {

    /** 群成员列表 View。 */
    interface MemberListView extends BaseView {

        /**
         * 展示一页群成员。
         *
         * @param members  当前页成员
         * @param pageNum  当前页码
         * @param pageSize 每页大小
         */
        void showMembers(List<IMGroupMember> members, int pageNum, int pageSize);

        /**
         * 展示按关键字搜索到的群成员。
         *
         * @param members  搜索到的成员
         * @param pageNum  当前页码
         * @param pageSize 每页大小
         */
        void appendMembers(List<IMGroupMember> members, int pageNum, int pageSize);

        /** 展示群成员总数。 */
        void showMemberCount(int count);
    }

    /** 群成员列表 Presenter，覆盖分页、关键字搜索与群成员数。 */
    interface MemberListPresenter extends Presenter<MemberListView> {

        /** 加载指定页的群成员。 */
        void loadMembers(String imGroupId, int pageNum, int pageSize);

        /** 按关键字搜索群成员。 */
        void searchMembers(String imGroupId, String keyword, int pageNum, int pageSize);

        /** 加载群成员总数。 */
        void loadMemberCount(String imGroupId);
    }
}
