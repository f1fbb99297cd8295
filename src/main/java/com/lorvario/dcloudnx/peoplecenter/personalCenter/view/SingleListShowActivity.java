/*
 * Hosts a single AcademicListFragment and passes on the list name from the launching intent as its
 * argument. The fragment uses the typed list base: fetchPage picks the bought or collected article
 * request from that name. createAdapter opens a Realm instance for the adapter, and onDestroyView
 * closes it.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.os.Bundle;
import android.view.View;

import com.common.base.constant.BizConstants;
import com.common.base.model.BaseResponse;
import com.common.base.model.cases.AcademicMarket;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.dcloudnx.doctorshow.view.adapter.DoctorShowAcademicListAdapter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.base.list.PagedContract;
import com.lorvario.router.base.list.TypedListFragment;
import com.lorvario.router.navigation.PurchaseRouter;

import java.util.List;

import io.reactivex.Observable;
import io.realm.Realm;

/**
 * The default page of a named list (route "SingleListShow"): the list that the
 * "SingleListName" extra names, my bought or my collected academics, each opening as the other
 * academic lists open it.
 */
public class SingleListShowActivity extends BaseActivity {
    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle args = new Bundle();
        // The list name is copied from the intent extra into the fragment's arguments. A missing
        // extra stores null, which the fragment treats as the collected list.
        args.putString(BizConstants.ListNames.SINGLE_LIST_NAME, getIntent().getStringExtra(BizConstants.ListNames.SINGLE_LIST_NAME));
        AcademicListFragment fragment = new AcademicListFragment();
        fragment.setArguments(args);
        showFragment(fragment);
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public static class AcademicListFragment extends TypedListFragment<AcademicMarket> {
        /**
         * Opened in createAdapter and closed in onDestroyView. It stays null if no adapter was
         * created.
         */
        private Realm realm;

        /**
         * Only the bought-list name counts as bought. Any other name, or no name at all, gives the
         * collected list.
         */
        private boolean isBought() {
            return BizConstants.ListNames.ACADEMIC_MY_BUY_LIST.equals(getArguments().getString(BizConstants.ListNames.SINGLE_LIST_NAME));
        }

        @Override
        protected void showEmpty() {
            setTitle(getString(isBought() ? R.string.people_center_label_my_buy : R.string.people_center_label_my_collect));
        }

        @Override
        protected boolean isTitleVisible() {
            return true;
        }

        @Override
        protected String getEmptyText() {
            return getString(R.string.people_center_article_empty);
        }

        @Override
        protected LoadMoreAdapter<AcademicMarket> createAdapter() {
            // A new Realm instance is opened each time an adapter is created and handed to it.
            // onDestroyView closes the instance held in the field.
            realm = Realm.getDefaultInstance();
            return new DoctorShowAcademicListAdapter(getContext(), dataList, realm);
        }

        @Override
        protected Observable<BaseResponse<List<AcademicMarket>>> fetchPage(int pageIndex, int pageSize) {
            PagedContract.PagedPresenter paged = (PagedContract.PagedPresenter) presenter;
            // Both requests ask for the "ARTICLE" kind; only the endpoint differs between bought
            // and collected.
            return isBought() ? paged.getCompositeDisposable().getPurchasedAcademics("ARTICLE", pageIndex, pageSize)
                    : paged.getCompositeDisposable().getCollectedAcademicMarket("ARTICLE", pageIndex, pageSize);
        }

        @Override
        protected void onItemChildClick(int position, View view) {
            // The item at this position in dataList is opened through PurchaseRouter.
            PurchaseRouter.openAcademicMarket(getContext(), dataList.get(position));
        }

        @Override
        public void onDestroyView() {
            // super runs first. Then the Realm is closed, if one was opened.
            super.onDestroyView();
            if (realm != null) {
                realm.close();
            }
        }
    }
}
