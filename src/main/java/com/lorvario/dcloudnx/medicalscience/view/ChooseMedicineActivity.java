/*
 * Lets the user pick up to five medicines. Text typed into a tag input starts a paged name search,
 * and the results fill a list. Tapping a result moves it into the selection and shows it as a tag.
 * The `selected` list is the shared state: it is seeded from the "medicineList" extra, kept in
 * step with the tags by the tag listener, filtered out of every search result, and sent back under
 * the same extra with RESULT_OK when the header's save text is tapped. `candidates` is the list
 * the adapter shows. initData sets up the tag input and then the list, so the adapter exists
 * before a search result can reach showData.
 */
package com.lorvario.dcloudnx.medicalscience.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.app.SessionStore;
import com.common.base.model.search.Medicinal;
import com.common.base.net.RetrofitManager;
import com.common.base.util.StringFormatUtils;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.common.base.view.base.adapter.decoration.SpacingItemDecoration;
import com.common.base.view.widget.VpSwipeRefreshLayout;
import com.lorvario.dcloudnx.medicalscience.R;
import com.lorvario.dcloudnx.medicalscience.R2;
import com.lorvario.dcloudnx.medicalscience.view.adapter.ChooseMedicineAdapter;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.base.list.PagedContract;
import com.lorvario.router.base.list.PagedPresenterImpl;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import mabbas007.tagsedittext.TagsEditText;

public class ChooseMedicineActivity extends BaseActivity implements PagedContract.PagedView<List<Medicinal>> {

    @BindView(R2.id.et_input)
    TagsEditText etInput;
    @BindView(R2.id.tv_desc_hint)
    TextView tvDescHint;
    @BindView(R2.id.ll_top)
    LinearLayout llTop;
    @BindView(R2.id.rv)
    RecyclerView rv;
    @BindView(R2.id.swipe_layout)
    VpSwipeRefreshLayout swipeLayout;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;
    @BindView(R2.id.empty)
    LinearLayout empty;
    @BindView(R2.id.tv_desc)
    TextView tvDesc;
    /**
     * Holds the last non-empty free text left over after the selected tag names are removed from
     * the input; it is the search term sent by searchMedicines.
     */
    private String keyword;
    /**
     * Nothing in this class changes this value, so every search asks for the first page of
     * PAGE_SIZE (20) entries.
     */
    private int pageIndex = 0;
    private final int PAGE_SIZE = 20;
    private ChooseMedicineAdapter adapter;

    /**
     * This is the list instance the adapter was built with, and onItemClick removes entries from
     * it by the tapped position.
     */
    private List<Medicinal> candidates = new ArrayList<>();
    /**
     * Its order matches the tag order, because the tags are rebuilt from this list and
     * onTagsChanged keeps its order when pruning. It is always an ArrayList because it is only
     * cleared and refilled, never reassigned.
     */
    private List<Medicinal> selected = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.medical_science_activity_choose_medicine;
    }

    @Override
    protected Presenter createPresenter() {
        // searchMedicines casts `presenter` to PagedContract.PagedPresenter, so this must return a
        // paged presenter or the cast fails at the first search.
        return showGroupEmpty();
    }

    @Override
    public void initData(Bundle bundle) {

        setDefaultHeadTitle(SessionStore.getInstance().getString(R.string.common_select_drug));
        // A missing or empty extra leaves the selection empty.
        List<Medicinal> intent = getIntent().getParcelableArrayListExtra("medicineList");
        if (intent != null && intent.size() != 0) {
            selected.addAll(intent);
        }
        tvEmpty.setText(SessionStore.getInstance().getString(R.string.common_no_drug));
        headLayout.setRightTextClick(SessionStore.getInstance().getString(R.string.common_save), v -> returnSelection(v));
        initTagInput();
        initList();
    }

    private void returnSelection(View v) {
        KeyboardUtils.hideKeyboard(this);
        Intent intent = new Intent();
        // The cast holds because `selected` is created as an ArrayList and never replaced.
        intent.putParcelableArrayListExtra("medicineList", (ArrayList<? extends Parcelable>) selected);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void initTagInput() {
        etInput.setTagActionListener(new TagsEditText.TagActionListener() {
            @Override
            public List<String> getSelectedTags() {
                return selectedNames();
            }

            @Override
            public void onAction() {
                // Each selected name is stripped once. Pattern.quote makes names that contain
                // regex characters match literally. What remains is the typed search text: with
                // input "Aspirin Ibu" and selection [Aspirin], this leaves " Ibu", which is
                // trimmed to "Ibu".
                String text = etInput.getText().toString();
                for (int i = 0; i < selected.size(); i++) {
                    text = text.replaceFirst(Pattern.quote(selected.get(i).getName()), "");

                }
                String trim = text.trim();
                // If only tags or whitespace remain, no search runs and `keyword` keeps its
                // previous value.
                if (TextUtils.isEmpty(trim)) {
                    return;
                }
                keyword = trim;
                searchMedicines();
            }

            @Override
            public void onTagsChanged(List<String> trim) {
                // A null or empty tag list drops the whole selection.
                if (trim == null || trim.size() == 0) {
                    selected.clear();
                    return;
                }

                // Keeps each selected medicine whose name equals some remaining tag under
                // equalsTrimmed, in the original order. A removed tag therefore drops its
                // medicine, and a tag with no matching medicine adds nothing.
                List<Medicinal> tempList = new ArrayList<>();
                for (int i = 0; i < selected.size(); i++) {
                    String name = selected.get(i).getName();
                    for (int j = 0; j < trim.size(); j++) {
                        if (StringFormatUtils.equalsTrimmed(name, trim.get(j))) {
                            tempList.add(selected.get(i));
                            break;
                        }
                    }
                }
                selected.clear();
                selected.addAll(tempList);
            }

            @Override
            public void onClear() {

            }

        });
    }


    private void initList() {
        // Pull-to-refresh is off, so the list changes only through searches and item taps.
        swipeLayout.setEnabled(false);
        adapter = new ChooseMedicineAdapter(this, candidates);
        RecyclerViewHelper.create().attachVertical(this, rv, adapter)
                .addItemDecoration(new SpacingItemDecoration(1, DensityUtil.dp2px(this, 1.0F)))
                .setOnItemClickListener((position, view) -> onItemClick(position, view));
    }

    /**
     * 点击item添加药品
     *
     * @param position
     * @param view
     */
    private void onItemClick(int position, View view) {
        // With five medicines already selected, a tap only shows a toast and changes nothing.
        if (selected.size() >= 5) {
            ToastUtils.showToast(this, SessionStore.getInstance().getString(R.string.common_toast_select_five_drug));
            return;
        }
        Medicinal medicinal = candidates.get(position);
        selected.add(medicinal);
        // Removing the tapped entry stops it from being picked twice. The list is then refreshed
        // and the tags are rewritten from `selected`, so the input shows the new pick.
        candidates.remove(position);
        adapter.notifyDataSetChanged();
        etInput.setTags(selectedNames());
    }

    private void searchMedicines() {
        // The request is built from the full URL, the keyword and the paging values, then passed
        // to the presenter's subscribe together with the same paging values.
        String key = RetrofitManager.getBaseUrl() + "bdc/medicinal/search/name/list";
        ((PagedContract.PagedPresenter) presenter).subscribe(((PagedContract.PagedPresenter) presenter).getCompositeDisposable().searchByName(key, keyword, pageIndex, PAGE_SIZE), pageIndex, PAGE_SIZE);
    }

    protected PagedContract.PagedPresenter<List<Medicinal>> showGroupEmpty() {
        return new PagedPresenterImpl<>();
    }

    @Override
    public void showData(List<Medicinal> result, int pageIndex, int pageSize) {
        // Medicines already selected are removed by name from `result` before the adapter sees it,
        // so picked items do not reappear. The empty view is shown when updateData returns false.
        removeSelected(result, selected);
        if (adapter.updateData(pageIndex, pageSize, result)) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * For each entry of `second`, removes at most the first entry of `first` with an equal name,
     * changing `first` in place. For example, first [A, B, A] and second [A] give [B, A]. size1 is
     * re-read on each outer pass because removals shrink `first`. A null or empty list on either
     * side leaves `first` unchanged.
     */
    private void removeSelected(List<Medicinal> first, List<Medicinal> second) {
        if (first == null || second == null) {
            return;
        }
        if (first.size() == 0 || second.size() == 0) {
            return;
        }
        int size2 = second.size();

        for (int i = 0; i < size2; i++) {
            int size1 = first.size();
            for (int j = 0; j < size1; j++) {
                String name = second.get(i).getName();
                if (TextUtils.equals(first.get(j).getName(), name)) {
                    first.remove(j);
                    break;
                }
            }
        }
    }


    /**
     * Returns the selected names in order, as a new list each time. It supplies both the tags
     * written by onItemClick and getSelectedTags.
     */
    private List<String> selectedNames() {
        List<String> conditionList = new ArrayList<>();
        if (selected == null) {
            return conditionList;
        }
        for (Medicinal item : selected) {
            conditionList.add(item.getName());
        }
        return conditionList;
    }

}
