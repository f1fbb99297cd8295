/*
 * Shows a paged, titled list of books tied to one user, and opens a book's web page when a child
 * view of a row is clicked. The user id goes in through the arguments bundle from newInstance and
 * is read back in showEmpty. fetchPage then passes it into every page request, so a page fetched
 * before showEmpty has run carries a null id. The base list class owns dataList, the presenter and
 * paging; this class supplies the adapter, the empty text and the request.
 */
package com.lorvario.dcloudnx.doctorshow.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.base.constant.H5Urls;
import com.common.base.model.BaseResponse;
import com.common.base.model.doctorShow.Book;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.doctorshow.R;
import com.lorvario.dcloudnx.doctorshow.view.adapter.BookAdapter;
import com.lorvario.router.base.list.PagedContract;
import com.lorvario.router.base.list.TypedListFragment;
import com.lorvario.router.navigation.WebNavigator;
import com.galbetra.android.lib.util.ToastUtils;

import io.reactivex.Observable;

import java.util.List;

public class FamousBookFragment extends TypedListFragment<Book> {
    private String userId;
    private static final String ARGUMENT_USER_ID_KEY="ARGUMENT_USER_ID";

    /**
     * Stores the id in the arguments bundle rather than a field, so Android keeps it when it
     * recreates the fragment.
     */
    public static FamousBookFragment newInstance(String userId) {
        FamousBookFragment fragment=new FamousBookFragment();
        Bundle bundle=new Bundle();
        bundle.putString(ARGUMENT_USER_ID_KEY, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void showEmpty() {
        setTitle(getContext().getString(R.string.doctor_show_famous_book));

        // An empty or missing id only raises a toast; loading is not stopped, so requests still go
        // out with that id.
        userId = getArguments().getString(ARGUMENT_USER_ID_KEY);
        if(TextUtils.isEmpty(userId)){
            ToastUtils.showToast(getContext(),getString(R.string.doctor_show_data_error));
        }

    }

    @Override
    protected String getEmptyText() {
        return getString(R.string.doctor_show_no_relate_books);
    }

    @Override
    protected boolean isTitleVisible() {
        return true;
    }

    @Override
    protected LoadMoreAdapter<Book> createAdapter() {
        return new BookAdapter(getContext(),dataList);
    }

    @Override
    protected Observable<BaseResponse<List<Book>>> fetchPage(int pageIndex, int pageSize) {

        // Casts the base presenter to the paged presenter type and asks it for one page of this
        // user's books, passing pageIndex and pageSize through unchanged.
        return ((PagedContract.PagedPresenter)presenter).getCompositeDisposable().getUserBooks(userId,pageIndex,pageSize,true);
    }

    @Override
    protected void onItemChildClick(int position, View mView) {
        //打开书籍链接
        if (dataList.size()>position){
            // The size check skips a position past the end of dataList; for example, position 5
            // with 5 items does nothing.
            Book book = dataList.get(position);
            // Formats the book's id into the detail page pattern and hands the resulting address
            // to WebNavigator.
            WebNavigator.openWeb(getContext(), String.format(H5Urls.MiscH5Urls.BOOK_DETAIL ,book.getId()));
        }
    }
}
