/*
 * Shows a paged list of patient tags in a RecyclerView and loads pages from the presenter by
 * offset and size. Scrolling to the end loads the next page from the current list size. A tap
 * opens a tag; a long press shows a delete popup at the last touch point. The presenter's
 * showPatientTag reply removes the tag and closes the popup. The fragment also listens on EventBus
 * for CreatePatientTagEvent to update a tag's member count or insert a new tag at the top,
 * registering in initView and unregistering in onDestroyView.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.app.SessionStore;
import com.common.base.event.healthRecord.CreatePatientTagEvent;
import com.common.base.model.peopleCenter.PatientTag;
import com.common.base.view.base.Presenter;
import com.common.base.view.base.adapter.RecyclerViewHelper;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.contract.PatientTagContract;
import com.lorvario.dcloudnx.healthRecord.presenter.PatientTagListPresenter;
import com.lorvario.dcloudnx.healthRecord.view.adapter.PatientTagAdapter;
import com.lorvario.router.base.BaseMvpFragment;
import com.lorvario.router.navigation.RouterHelper;
import com.gavin.com.smartpopupwindow.SmartPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class PatientTagListFragment extends BaseMvpFragment implements PatientTagContract.PatientTagView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.empty)
    LinearLayout empty;
    /**
     * Handed to the adapter when it is created. This class changes the list in place and then
     * notifies the adapter.
     */
    private List<PatientTag> tags = new ArrayList<>();
    private PatientTagAdapter tagAdapter;
    /**
     * Offset of the next page to request. It starts at 0 and is set from the list size when more
     * is loaded.
     */
    private int pageOffset;
    private int pageSize = 10;
    /**
     * Kept so that showPatientTag can dismiss the popup that started the delete.
     */
    private SmartPopupWindow deletePopupWindow;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }
    protected PatientTagContract.PatientTagPresenter newPresenter() {
        return new PatientTagListPresenter();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.health_record_fragment_patient_tag_list;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setTitle(SessionStore.getInstance().getString(R.string.case_tag));
        tvEmpty.setText(SessionStore.getInstance().getString(R.string.tag_empty));
        ToolbarUtils.init();
        tagAdapter = new PatientTagAdapter(getContext(), tags);
        // Load-more, tap and long-press callbacks all index into tags by adapter position.
        RecyclerViewHelper.create().attachVertical(getContext(), rv, tagAdapter)
                .setOnLoadMoreListener(() -> this.loadNextPage()).setOnItemClickListener((position, view) -> openTagDetail(position, view)).setOnItemLongClickListener((position, view) -> showDeleteMenuForItem(position, view));
        loadPage();
    }

    private void loadNextPage() {
        // Example: after two full pages of 10 there are 20 tags, so the next request uses offset
        // 20. Tags inserted from events also count toward this offset.
        pageOffset = tags.size();
        loadPage();
    }

    private void openTagDetail(int position, View view) {
        PatientTag patientTag = tags.get(position);
        RouterHelper.getRouter().openPatientTag(getContext(), patientTag.name);
    }

    private void showDeleteMenuForItem(int position, View view) {
        // Ignores a long press whose position is past the end of the list.
        if (tags.size() > position) {
            PatientTag patientTag = tags.get(position);
            showDeletePopup(view, patientTag);
        }
    }

    private void showDeletePopup(View view, PatientTag patientTag) {
        View popupView = getLayoutInflater().inflate(R.layout.common_popup_delete, null);
        // Each long press builds a new popup and overwrites the previous reference.
        deletePopupWindow = SmartPopupWindow.Builder.build(getActivity(), popupView).setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).setAlpha(1f).createPopupWindow();
        // A tap anywhere on the popup view starts the delete for the tag captured here.
        popupView.setOnClickListener(v -> {
            deleteTag(patientTag, v);
        });
        // Placed at the adapter's last recorded touch coordinates, so that the menu appears where
        // the user pressed.
        deletePopupWindow.showAtLocation(view, Gravity.CENTER, tagAdapter.getLastTouchX(), tagAdapter.getLastTouchY());
    }

    /**
     * Hands the tag to the presenter; showPatientTag is the callback that removes it from the list
     * and closes the popup.
     */
    private void deleteTag(PatientTag patientTag, View v) {
        ((PatientTagContract.PatientTagPresenter) presenter).savePatientTag(patientTag);
    }

    private void loadPage() {
        ((PatientTagContract.PatientTagPresenter) presenter).loadPatientTags(pageOffset, pageSize);
    }

    @OnClick(R.id.ll_create_tag)
    public void onClick() {
        // A null tag name opens the tag screen to create a new tag.
        RouterHelper.getRouter().openPatientTag(getContext(), null);
    }
    @Override
    public void showPatientTagPage(List<PatientTag> patientTags, int offset, int pageSize) {
        // The adapter's boolean result decides whether the empty placeholder is hidden or shown.
        if (tagAdapter.updateData(offset, pageSize, patientTags)) {
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPatientTag(PatientTag tag) {
        // Removal relies on PatientTag equality, and the dismiss below expects a popup to have
        // been shown.
        tags.remove(tag);
        tagAdapter.notifyDataSetChanged();
        deletePopupWindow.dismiss();
    }

    @Subscribe
    public void onCreateOrUpdateTagEvent(CreatePatientTagEvent event) {
        // Matches by name, so an event for a known tag only adjusts its count. Example:
        // memberCount 5, add 2, delete 1 gives 6.
        for (PatientTag tag : tags) {
            if (TextUtils.equals(tag.name, event.name)) {
                tag.name = event.name;
                tag.memberCount = tag.memberCount + event.addMemberCount - event.deleteMemberCount;
                tagAdapter.notifyDataSetChanged();
                return;
            }
        }
        // An unknown name becomes a new tag at the top of the list, with its count derived from
        // the event.
        PatientTag tag = new PatientTag();
        tag.name = event.name;
        tag.memberCount = tag.memberCount + event.addMemberCount - event.deleteMemberCount;
        tags.add(0, tag);
        tagAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the register in initView, so that events stop reaching a
        // fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
