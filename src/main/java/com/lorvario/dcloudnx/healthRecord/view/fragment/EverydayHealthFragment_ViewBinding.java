/*
 * Binds nine views of EverydayHealthFragment by id into its fields and clears them again on
 * unbind. The views are a parent layout, a month calendar view, a week calendar view, a schedule
 * layout with its schedule list, two relative layouts, a no-data text and a health record header
 * view.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;
import com.lorvario.dcloudnx.healthRecord.view.widget.HealthRecordHeaderView;

import think.calendar.month.MonthCalendarView;
import think.calendar.schedule.ScheduleLayout;
import think.calendar.schedule.ScheduleRecyclerView;
import think.calendar.week.WeekCalendarView;

public class EverydayHealthFragment_ViewBinding implements Unbinder {
  private EverydayHealthFragment target;

  public EverydayHealthFragment_ViewBinding(EverydayHealthFragment target, View source) {
    // The fragment is kept so that unbind can clear the same fields.
    this.target = target;

    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    // The calendar and schedule views are looked up like the plain ones; each lookup throws if the
    // id is missing or the view is not of the named class.
    target.mcvCalendar = Utils.findRequiredViewAsType(source, R.id.mcvCalendar, "field 'mcvCalendar'", MonthCalendarView.class);
    target.rlMonthCalendar = Utils.findRequiredViewAsType(source, R.id.rlMonthCalendar, "field 'rlMonthCalendar'", RelativeLayout.class);
    target.wcvCalendar = Utils.findRequiredViewAsType(source, R.id.wcvCalendar, "field 'wcvCalendar'", WeekCalendarView.class);
    target.rlScheduleList = Utils.findRequiredViewAsType(source, R.id.rlScheduleList, "field 'rlScheduleList'", RelativeLayout.class);
    target.slSchedule = Utils.findRequiredViewAsType(source, R.id.slSchedule, "field 'slSchedule'", ScheduleLayout.class);
    target.rvScheduleList = Utils.findRequiredViewAsType(source, R.id.rvScheduleList, "field 'rvScheduleList'", ScheduleRecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.mHealthRecordHeaderView = Utils.findRequiredViewAsType(source, R.id.health_record_header_view, "field 'mHealthRecordHeaderView'", HealthRecordHeaderView.class);
  }

  @Override
  public void unbind() {
    EverydayHealthFragment target = this.target;
    // A second unbind throws; the reference is dropped first so this binding no longer reaches the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are nulled so the views can be released while the fragment object remains.
    target.llParent = null;
    target.mcvCalendar = null;
    target.rlMonthCalendar = null;
    target.wcvCalendar = null;
    target.rlScheduleList = null;
    target.slSchedule = null;
    target.rvScheduleList = null;
    target.tvNoData = null;
    target.mHealthRecordHeaderView = null;
  }
}
