/*
 * Loads one day's health record and shows it through a chain of list adapters, then lets each cell
 * be edited. initView builds the adapters and calls loadToday. The presenter answers through
 * showDailyRecords, which rebuilds the shared record field and pushes its values into the
 * adapters. A tapped cell reaches onItemClick by its view id, opens a popup prefilled from that
 * same record, turns the popup's result into commands dated today and submits them. A successful
 * submit calls loadToday again, so the screen always redraws from freshly loaded data rather than
 * from what the popup returned.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.model.doctor.DoctorInfo;
import com.common.base.model.healthRecord.CreateHealthDailyRecordCommand;
import com.common.base.model.healthRecord.HealthDailyRecord;
import com.common.base.model.healthRecord.HealthDailyRecordDTO;
import com.common.base.model.healthRecord.YearMonthlyStepsDTO;
import com.common.base.util.session.UserInfoManager;
import com.common.base.view.base.delegate.DelegateAdapters;
import com.google.gson.internal.LinkedTreeMap;
import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.contract.HealthDataContract;
import com.lorvario.dcloudnx.healthRecord.helper.BloodPressurePopup;
import com.lorvario.dcloudnx.healthRecord.helper.HealthDailyRecordParser;
import com.lorvario.dcloudnx.healthRecord.helper.HealthRecordCommands;
import com.lorvario.dcloudnx.healthRecord.helper.HeartRatePopup;
import com.lorvario.dcloudnx.healthRecord.helper.SleepPopup;
import com.lorvario.dcloudnx.healthRecord.helper.SportPopup;
import com.lorvario.dcloudnx.healthRecord.helper.TemperaturePopup;
import com.lorvario.dcloudnx.healthRecord.helper.WorkHoursPicker;
import com.lorvario.dcloudnx.healthRecord.presenter.HealthDailyRecordPresenter;
import com.lorvario.dcloudnx.healthRecord.view.HealthRecordActivityV2;
import com.lorvario.dcloudnx.healthRecord.view.adapter.everydayhealth.EverydayHealthDateAdapter;
import com.lorvario.dcloudnx.healthRecord.view.adapter.everydayhealth.EverydayHealthPhysicalDataAdapter;
import com.lorvario.dcloudnx.healthRecord.view.adapter.everydayhealth.EverydayHealthSleepAdapter;
import com.lorvario.dcloudnx.healthRecord.view.adapter.everydayhealth.EverydayHealthSportAdapter;
import com.lorvario.dcloudnx.healthRecord.view.adapter.everydayhealth.EverydayHealthWorkTimeAdapter;
import com.lorvario.dcloudnx.healthRecord.view.widget.HealthRecordHeaderView;
import com.lorvario.router.base.BaseMvpFragment;

import java.util.Calendar;
import java.util.List;

import think.calendar.month.MonthCalendarView;
import think.calendar.schedule.ScheduleLayout;
import think.calendar.schedule.ScheduleRecyclerView;
import think.calendar.week.WeekCalendarView;

/**
 * The everyday tab of the health record: today's heart rate, blood pressure, temperature, sleep,
 * sports and working hours. Tapping a value opens its popup; a saved value reloads the day. The
 * "temperature" and "bloodPressure" edit item types open their popup as soon as the page shows.
 */
public class EverydayHealthFragment extends BaseMvpFragment<HealthDataContract.HealthDataPresenter>
        implements HealthDataContract.HealthDataView {
    /**
     * Argument key under which newInstance stores the edit item type and initView reads it back.
     */
    private static final String EDIT_ITEM_TYPE_KEY = "EDIT_ITEM_TYPE";
    LinearLayout llParent;
    MonthCalendarView mcvCalendar;
    RelativeLayout rlMonthCalendar;
    WeekCalendarView wcvCalendar;
    RelativeLayout rlScheduleList;
    ScheduleLayout slSchedule;
    /**
     * List that holds the date, physical-data, sleep, sport and work-time sections built in
     * initView.
     */
    ScheduleRecyclerView rvScheduleList;
    /**
     * Shown only when the last load returned a null or empty list.
     */
    TextView tvNoData;
    HealthRecordHeaderView mHealthRecordHeaderView;

    private EverydayHealthPhysicalDataAdapter physicalDataAdapter;
    private EverydayHealthSleepAdapter sleepAdapter;
    private EverydayHealthSportAdapter sportAdapter;
    private EverydayHealthWorkTimeAdapter workTimeAdapter;
    /**
     * Starts as an empty record so a popup opened before the first load fills from blank values
     * instead of null. Each showDailyRecords replaces it whole, and every popup reads from it.
     */
    private HealthDailyRecord record = new HealthDailyRecord();
    /**
     * Set from the arguments in initView; only "temperature" and "bloodPressure" have any effect,
     * through showEditItem.
     */
    private String editItemType;

    /**
     * The type travels in the arguments bundle rather than a field so Android restores it when it
     * recreates the fragment. A null type is stored as is and later opens nothing.
     */
    public static EverydayHealthFragment newInstance(String editItemType) {
        EverydayHealthFragment fragment = new EverydayHealthFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EDIT_ITEM_TYPE_KEY, editItemType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected HealthDataContract.HealthDataPresenter createPresenter() {
        return new HealthDailyRecordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.health_record_fragment_everyday_health;
    }

    @Override
    protected void initView() {
        // A fragment built without newInstance has no arguments, which leaves the type null.
        editItemType = getArguments() == null ? null : getArguments().getString(EDIT_ITEM_TYPE_KEY);
        showHeader();
        physicalDataAdapter = new EverydayHealthPhysicalDataAdapter(getContext());
        sleepAdapter = new EverydayHealthSleepAdapter(getContext());
        sportAdapter = new EverydayHealthSportAdapter(getContext());
        workTimeAdapter = new EverydayHealthWorkTimeAdapter(getContext());
        // Every adapter reports the tapped view id and drops the position, so the one id chain in
        // onItemClick serves all four sections.
        physicalDataAdapter.setOnItemClickListener((id, position) -> onItemClick(id));
        sleepAdapter.setOnItemClickListener((id, position) -> onItemClick(id));
        sportAdapter.setOnItemClickListener((id, position) -> onItemClick(id));
        workTimeAdapter.setOnItemClickListener((id, position) -> onItemClick(id));
        // The date adapter keeps no reference because nothing here updates it after it is added.
        DelegateAdapters.Builder.create(rvScheduleList)
                .addAdapter(new EverydayHealthDateAdapter(getContext()))
                .addAdapter(physicalDataAdapter)
                .addAdapter(sleepAdapter)
                .addAdapter(sportAdapter)
                .addAdapter(workTimeAdapter);
        // Runs after the adapters exist because showDailyRecords writes straight into them.
        loadToday();
    }

    /** Opens the editor of the item the screen was opened for, if it names one. */
    public void showEditItem() {
        // Any other value, including null, opens nothing. The popup goes through onItemClick like
        // a tap, so it is filled from the current record, which is still blank if no load has
        // answered yet.
        if ("temperature".equals(editItemType) || "bloodPressure".equals(editItemType)) {
            onItemClick("temperature".equals(editItemType) ? R.id.v_temperature : R.id.v_blood_pressure);
        }
    }

    /**
     * Tags are set only when the host is HealthRecordActivityV2 and has tags; otherwise the header
     * keeps whatever tags it had. Avatar and brief are set only when doctor info exists, and an
     * empty brief is replaced by the empty-word tip.
     */
    private void showHeader() {
        DoctorInfo doctorInfo = UserInfoManager.getInstance().getDoctorInfo();
        if (getActivity() instanceof HealthRecordActivityV2 && ((HealthRecordActivityV2) getActivity()).getHealthTags() != null) {
            mHealthRecordHeaderView.setTagAdapter(((HealthRecordActivityV2) getActivity()).getHealthTags());
        }
        if (doctorInfo != null) {
            mHealthRecordHeaderView.setHeadImage(doctorInfo.getProfileImage());
            mHealthRecordHeaderView.setBrief(TextUtils.isEmpty(doctorInfo.getBrief()) ? getString(R.string.health_record_empty_word_tip) : doctorInfo.getBrief());
        }
    }

    private static String today() {
        // Calendar.MONTH is zero-based and is passed unchanged, so for a day in March formatDate
        // receives 2 as the month.
        Calendar calendar = Calendar.getInstance();
        return HealthRecordCommands.formatDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    private void loadToday() {
        String today = today();
        // The same date as start and end asks for exactly one day.
        presenter.loadDailyRecords(today, today, null);
    }

    @Override
    public void showDailyRecords(List<HealthDailyRecordDTO> records) {
        // The adapters are refilled even for an empty answer, so values from an earlier load are
        // replaced by whatever the parser returns.
        tvNoData.setVisibility(records == null || records.isEmpty() ? View.VISIBLE : View.GONE);
        record = HealthDailyRecordParser.parseDailyRecords(records);
        physicalDataAdapter.setPhysicalData(record.heartRate, record.highPressure, record.lowPressure, record.temperature, true);
        sleepAdapter.setSleepData(record.totalSleep, record.deepSleep, record.shallowSleep);
        sportAdapter.setSportTypes(record.todaySports);
        workTimeAdapter.setWorkTime(record.workHours);
    }

    /**
     * This page asks for no monthly steps.
     */
    @Override
    public void showYearlySteps(List<YearMonthlyStepsDTO> steps) {
    }

    private void onItemClick(int id) {
        // Taken when the cell is tapped and captured by the result lambdas, so a save is dated by
        // the day of the tap, not of the confirmation.
        String time = today();
        if (id == R.id.v_heart_rate) {
            HeartRatePopup popup = new HeartRatePopup(getContext(), llParent);
            popup.fillRecord(record);
            popup.setResultListener(heartRate -> save(HealthRecordCommands.buildHeartRateCommands(heartRate, time)));
            popup.show();
        } else if (id == R.id.v_blood_pressure) {
            BloodPressurePopup popup = new BloodPressurePopup(getContext(), llParent);
            popup.fillRecord(record);
            popup.setResultListener((low, high) -> save(HealthRecordCommands.buildBloodPressureCommands(low, high, time)));
            popup.show();
        } else if (id == R.id.v_temperature) {
            TemperaturePopup popup = new TemperaturePopup(getContext(), llParent);
            popup.fillRecord(record);
            popup.setResultListener(temperature -> save(HealthRecordCommands.buildTemperatureCommands(temperature, time)));
            popup.show();
        } else if (id == R.id.v_sleep) {
            SleepPopup popup = new SleepPopup(getContext(), llParent);
            popup.fillRecord(record);
            popup.setResultListener((total, deep, shallow) -> save(HealthRecordCommands.buildSleepCommands(total, deep, shallow, time)));
            popup.show();
        } else if (id == R.id.v_sport) {
            SportPopup popup = new SportPopup(getContext(), llParent);
            // Unlike the other popups this one is not filled from the whole record; only the
            // sports already saved for today are preselected.
            popup.setTagNames(null);
            popup.setSelectedNames(record.todaySports);
            popup.setResultListener(names -> save(HealthRecordCommands.buildSportingCommands(names, time)));
            popup.show();
        } else if (id == R.id.v_work_time) {
            WorkHoursPicker picker = new WorkHoursPicker(getContext(), llParent);
            picker.fillRecord(record);
            picker.setResultListener(hours -> save(HealthRecordCommands.buildWorkHoursCommands(hours, time)));
            picker.show();
        }
    }

    /**
     * On success the day is reloaded so the adapters show the stored values; an empty answer
     * leaves the screen unchanged.
     */
    private void save(List<CreateHealthDailyRecordCommand> commands) {
        HealthRecordCommands.submitRecords(commands, new HealthRecordCommands.Callback() {
            @Override
            public void onSuccess(LinkedTreeMap<String, String> map) {
                loadToday();
            }

            @Override
            public void onEmpty() {
            }
        });
    }
}
