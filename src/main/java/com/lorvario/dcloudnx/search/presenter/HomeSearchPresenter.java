/*
 * Backs the search home screen. Hot searches and department subjects come from the request helper
 * through executeRequest. Search history is a List of keywords kept as a serialized object in an
 * internal file. Each history method wraps its work in an Observable.just(1) chain and ends by
 * handing a list to showHistory. saveHistory and clearHistory edit the caller's list in place, so
 * the list the view passed in is the one that is changed and shown again.
 */
package com.lorvario.dcloudnx.search.presenter;

import android.content.Context;

import com.common.base.model.Subject;
import com.common.base.model.search.HotSearch;
import com.common.base.net.BaseSubscriber;
import com.common.base.util.FileUtil;
import com.lorvario.dcloudnx.search.contract.SearchHomeContract;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.android.lib.util.LogUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class HomeSearchPresenter extends BasePresenter<SearchHomeContract.View2> implements SearchHomeContract.Presenter {

    @Override
    public void loadHotSearch(String resultIds, int page, int pageSize) {
        executeRequest(getRequestHelper().searchHotSearch(resultIds, page, pageSize), new BaseSubscriber<List<HotSearch>>(this) {
            @Override
            public void onNext(List<HotSearch> result) {
                view.showHotSearch(result);
            }
        });
    }

    @Override
    public void loadHistory(String fileName) {
        Observable.just(1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map((Integer num) -> {
                    // A null read, or a stored object that is not a List, yields an empty list, so
                    // showHistory always gets a list.
                    Object o = FileUtil.readObject(view.getContext(), fileName);
                    if (o != null && o instanceof List) {
                        // Raw cast: element types are not checked, so the file is expected to hold
                        // keyword strings.
                        return (List) o;
                    } else {
                        return new ArrayList<String>();
                    }
                })
                .subscribe((List list) -> {
                    view.showHistory(list);
                }, (Throwable e) -> LogUtil.e(e != null ? e.getMessage() : "throwable is null"));
    }

    @Override
    public void saveHistory(List<String> history, String keyword, int historySize, String fileName) {
        Observable.just(1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map((Integer num) -> {
                    // A null or blank keyword is not saved; the chain then emits false and the
                    // view is still refreshed with the unchanged list.
                    if (keyword != null && !keyword.trim().isEmpty()) {
                        // Removing an existing copy before inserting at the front moves a repeated
                        // keyword to the top instead of duplicating it; for example [a, b, c] with
                        // keyword b becomes [b, a, c].
                        if (history.contains(keyword)) {
                            history.remove(keyword);
                        }
                        history.add(0, keyword);

                        // Trims from the end, so the oldest entries go first; with historySize 3,
                        // [d, a, b, c] loses c. A historySize of 0 or less empties the list.
                        while (history.size() > historySize) {
                            history.remove(history.size() - 1);
                        }

                        // The write result flows to the subscriber, which refreshes the view
                        // whether it is true or false.
                        return FileUtil.writeObject(view.getContext(), fileName, history);
                    } else {
                        return false;
                    }
                })
                .subscribe((Boolean b) -> {
                    if (b == null) {
                        return;
                    }
                    view.showHistory(history);
                }, (Throwable e) -> {
                    LogUtil.e(e.getMessage());
                });
    }

    @Override
    public void clearHistory(Context context, List<String> history, String fileName) {
        Observable.just(1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map((Integer num) -> {
                    // The list is cleared before the file is deleted, so the view shows an empty
                    // history even when the delete returns false.
                    history.clear();
                    return FileUtil.deleteInternalFile(context, fileName);
                })
                .subscribe((Boolean b) -> {
                    view.showHistory(history);
                }, (Throwable e) -> {
                    LogUtil.e(e.getMessage());
                });
    }

    @Override
    public void loadSubjects() {
        // The subject list is passed to showSubjects as received.
        executeRequest(getRequestHelper().getDepartmentSubjects(), new BaseSubscriber<List<Subject>>(this) {
            @Override
            public void onNext(List<Subject> result) {
                view.showSubjects(result);
            }
        });
    }
}
