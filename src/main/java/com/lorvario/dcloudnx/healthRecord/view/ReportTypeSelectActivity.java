/*
 * Shows a screen for picking a report type. It has a tag cloud of inspection tables loaded through
 * the presenter and a search box whose hint list queries the API by name. When the launching
 * intent carries existing check reports, it also shows a grid of thumbnails for them. Tapping a
 * tag or a search hint builds a new CheckReport for that table and opens the write-report screen,
 * passing on the two intent flags read at start. Removing a thumbnail posts a delete event, and
 * any CheckReport arriving on the EventBus closes the screen; the registration made in initData is
 * undone in onDestroy.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.base.model.DeleteHealthRecordEvent;
import com.common.base.model.healthRecord.CheckReport;
import com.common.base.model.healthRecord.InspectionTable;
import com.common.base.net.RetrofitManager;
import com.common.base.util.ImageLoader2;
import com.common.base.util.TextViewUtils;
import com.common.base.util.statusbar.StatusBarUtil;
import com.common.base.view.base.Presenter;
import com.common.base.view.widget.CustomerGridLayout;
import com.common.base.view.widget.RoundAngleImageView;
import com.common.base.view.widget.business.search.CommonSearchEditTextView;
import com.common.base.view.widget.business.search.CommonSearchHintListView;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.R2;
import com.lorvario.dcloudnx.healthRecord.contract.InspectionTableContract;
import com.lorvario.dcloudnx.healthRecord.presenter.InspectionTablePresenterImpl;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RouterHelper;
import com.galbetra.android.lib.util.DensityUtil;
import com.galbetra.android.lib.util.ListUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择报告类型
 */
public class ReportTypeSelectActivity extends BaseActivity implements InspectionTableContract.InspectionTableView {

    /**
     * The presenter returned here becomes the base presenter field, which initData casts to
     * InspectionTablePresenter before requesting the tag cloud.
     */
    @Override
    protected Presenter createPresenter() {
        return showGroupEmpty();
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.common_white);
    }


    @BindView(R2.id.flow_tag_layout)
    TagFlowLayout mFlowTagLayout;
    @BindView(R2.id.search_edit_text)
    CommonSearchEditTextView mSearchEditTextView;
    @BindView(R2.id.search_hint_list)
    CommonSearchHintListView<InspectionTable> mSearchHintListView;

    @BindView(R2.id.grid_layout)
    CustomerGridLayout gridLayout;
    @BindView(R2.id.report_linear)
    LinearLayout reportLinear;
    @BindView(R2.id.tv_report_name)
    TextView tvReportName;
    @BindView(R2.id.v_report_space)
    View vReportSpace;
    /**
     * Both flags are read from intent extras in initData and forwarded unchanged to the
     * write-report screen; getStringExtra yields null when an extra is absent, replacing the empty
     * default.
     */
    private String fromWebSelect = "";
    private String joinHealthRecord = "";
    //单项报告列表
    List<CheckReport> reports = new ArrayList<>();
    /**
     * Counts the thumbnails removed so far; when it reaches the size of reports, the whole report
     * section is hidden.
     */
    private int removedCount = 0;

    /**
     * Declared to return InspectionTablePresenter, which is what lets the cast in initData hold
     * for this class and for any override.
     */
    protected InspectionTableContract.InspectionTablePresenter showGroupEmpty() {
        return new InspectionTablePresenterImpl();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.health_record_acitvity_report_type_select;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fromWebSelect = getIntent().getStringExtra("KIsFromWebSelectKey");
        joinHealthRecord = getIntent().getStringExtra("KIsJoinHealthRecord");
        // Registered before loading starts so a CheckReport event can finish this screen;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setDefaultHeadTitle(getString(R.string.health_record_select_report_type));
        headLayout.noOp();

        StatusBarUtil.setDarkStatusBar(this);
        // Thumbnails come from the intent. The tag-cloud request that follows answers through
        // showInspectionTables.
        showReports();
        ((InspectionTableContract.InspectionTablePresenter) presenter).getInspectionTables(0, 200);
        initSearch();
    }

    /**
     * Feeds the search hint list: each query sends the typed name with 0 and 10, while the tag
     * cloud is requested with 0 and 200.
     */
    private static Observable searchInspectionTables(String name) {
        return RetrofitManager.getInstance().getApiService().searchInspectionTable(name, 0, 10);
    }

    private void initSearch() {
        mSearchHintListView.setObservable(ReportTypeSelectActivity::searchInspectionTables);
        mSearchHintListView.setOnClickListener(this::onSearchResultClicked);
        mSearchEditTextView.setHintListView(mSearchHintListView);
        mSearchEditTextView.getEditText().setHint(R.string.health_record_search_report_hint);
        mSearchEditTextView.clearInputFocus();
        // Back and search buttons are hidden, so a table is chosen only by tapping a hint or a
        // tag.
        mSearchEditTextView.setBackVisible(View.GONE);
        mSearchEditTextView.setSearchVisible(View.GONE);
    }

    private void onSearchResultClicked(int index, InspectionTable result) {
        selectInspection(result);
        // Clears the box without firing a new hint request, then hides the hints so no stale
        // results stay on screen.
        mSearchEditTextView.setTextSkipRequest("");
        mSearchHintListView.hideHints();
    }

    private void showReports() {
        // Replaces the field's empty list with the intent's list; the section stays hidden when
        // ListUtils reports it empty.
        reports = getIntent().getParcelableArrayListExtra("reports");
        if (!ListUtils.isEmpty(reports)) {
            tvReportName.setVisibility(View.VISIBLE);
            gridLayout.setVisibility(View.VISIBLE);
            vReportSpace.setVisibility(View.VISIBLE);
            for (int i = 0; i < reports.size(); i++) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.doctor_show_item_check_report, gridLayout, false);
                RoundAngleImageView imageView = itemView.findViewById(R.id.riv_image);
                TextView reportName = itemView.findViewById(R.id.tv_report_des);
                ConstraintLayout reportContainerLayout = itemView.findViewById(R.id.view_parent);
                ImageView closeImage = itemView.findViewById(R.id.iv_close);
                CheckReport data = reports.get(i);
                // Null entries are skipped and get no thumbnail.
                if (data != null) {
                    // Only the first attachment is shown; with none, the bundled placeholder
                    // drawable is loaded.
                    if (!ListUtils.isEmpty(data.attachments)) {
                        ImageLoader2.loadOriginal(getContext(), data.attachments.get(0), imageView);
                    } else {
                        //默认图片
                        ImageLoader2.loadResourceDirect(getContext(), R.drawable.doctor_show_check_report_placeholder, imageView);
                    }
                    TextViewUtils.setTextOrEmpty(reportName, data.container.name);
                    // Each lambda captures this iteration's data and itemView, so every thumbnail
                    // opens and removes its own report.
                    reportContainerLayout.setOnClickListener(view -> openReportDetail(data, view));
                    closeImage.setOnClickListener(view -> onRemoveReport(itemView, data, view));
                    // Adding is posted to the grid's queue instead of done at once; posted tasks
                    // run in the order queued, so thumbnails keep list order.
                    gridLayout.post(() -> addItemView(itemView));
                }
            }

        }
    }

    private void openReportDetail(CheckReport data, View view) {
        RouterHelper.getRouter().openCheckReport(getContext(), data);
    }

    /**
     * Worked case: with three reports, the third removal makes removedCount 3, equal to
     * reports.size(), which hides the name, grid and spacer. A delete event carrying the report id
     * is posted on every removal.
     */
    private void onRemoveReport(View itemView, CheckReport data, View view) {
        gridLayout.removeView(itemView);
        removedCount++;
        if (removedCount == reports.size()) {
            tvReportName.setVisibility(View.GONE);
            gridLayout.setVisibility(View.GONE);
            vReportSpace.setVisibility(View.GONE);
        }
        EventBus.getDefault().post(new DeleteHealthRecordEvent(true, data.id));
    }

    private void addItemView(View view) {
        gridLayout.addItemView(view);
    }

    /**
     * Any CheckReport posted on the default bus, whoever the sender, closes this screen on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWriteSuccessEvent(CheckReport dataEntity) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no further event is delivered to this activity.
        EventBus.getDefault().unregister(this);
        mSearchEditTextView.releaseVoice();
        super.onDestroy();
    }


    @Override
    public void showInspectionTables(List<InspectionTable> tables, int code, int page) {
        // 5 dp converted to pixels. Vertical padding is padding / 2 * 3 with integer division, so
        // at 15 px it is 7 * 3 = 21 px, while horizontal padding is 45 px.
        int padding = DensityUtil.dp2px(getContext(), 5.0F);
        mFlowTagLayout.setAdapter(new TagAdapter<InspectionTable>(tables) {
            @Override
            public View getView(FlowLayout parent, int position, InspectionTable table) {
                TextView textView = new TextView(getContext());
                textView.setText(table.name);
                textView.setBackgroundResource(R.drawable.common_shape_radius_frame_gay_999);
                textView.setTextColor(getContext().getResources().getColor(R.color.common_font_light_black));
                textView.setPadding(3 * padding, padding / 2 * 3, 3 * padding, padding / 2 * 3);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
                layoutParams.setMargins(0, padding, padding, padding);
                textView.setLayoutParams(layoutParams);
                return textView;
            }
        });
        // The listener keeps the same tables list that was given to the adapter, so a tapped
        // position maps to its table.
        mFlowTagLayout.setOnTagClickListener((view, position, p) -> onTagClicked(tables, view, position, p));
    }

    private boolean onTagClicked(List<InspectionTable> tables, View view, int position, FlowLayout flowLayout) {
        // Positions past the end of the list are ignored.
        if (tables.size() > position) {
            selectInspection(tables.get(position));
        }
        return false;
    }

    private void selectInspection(InspectionTable inspectionTable) {
        // Builds a new report that carries only the chosen table and its code.
        CheckReport data = new CheckReport();
        data.containerCode = inspectionTable.code;
        data.container = inspectionTable;
        RouterHelper.getRouter().openWriteReport(getContext(), data,fromWebSelect,joinHealthRecord);
    }

}
