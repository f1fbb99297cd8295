/*
 * Shared logic for live-list row providers built on BaseAdapter3 over a list of Live items.
 * getStatusInfo maps a status string to a label, a badge background, a watch-count visibility and
 * watch-count text, and packs them into one StatusInfo so a row binder can apply all four
 * together. formatTimeRange builds the start-to-end line and shortens the end to a time only when
 * both ends fall on the same day. Neither method keeps state between calls, and all visible text
 * comes from SessionStore string resources.
 */
package com.lorvario.dcloudnx.medicalscience.view.adapter.live;

import android.text.TextUtils;
import android.view.View;

import com.common.base.app.SessionStore;
import com.common.base.model.medicalScience.Live;
import com.common.base.view.base.adapter.BaseAdapter3;
import com.lorvario.dcloudnx.medicalscience.R;
import com.galbetra.android.lib.util.DateUtil;

import java.util.List;

/**
 * 直播列表项基类
 */
public abstract class BaseLiveHelper extends BaseAdapter3<Live> {

  public BaseLiveHelper(List<Live> data) {
    super(data);
  }

  /**
   * 直播状态
   */
  protected StatusInfo getStatusInfo(String status, Long watchTimes) {
    // The defaults are a grey badge, an empty label and a hidden, empty watch text, so any status
    // not matched below, null included, produces exactly that.
    int backgroundRes = R.drawable.common_shape_radius_2_999999;
    // A null count becomes an empty suffix instead of the text "null"; a count of 42 becomes "42".
    String watchTimesText = watchTimes != null ? "" + watchTimes : "";
    String statusText = "";
    String watchText = "";
    int visibility = View.GONE;

    // TextUtils.equals accepts null, so a null status falls through every branch without throwing.
    if (TextUtils.equals("ONLINE", status) || TextUtils.equals("CREATED", status)) {
      backgroundRes = R.drawable.common_shape_radius_2_27ad9a;
      statusText = SessionStore.getInstance().getString(R.string.common_advance);
    } else if (TextUtils.equals("STARTED", status) || TextUtils.equals("PAUSED", status)) {
      backgroundRes = R.drawable.common_shape_radius_2_orange_f29054;
      statusText = SessionStore.getInstance().getString(R.string.common_on_live);
      visibility = View.VISIBLE;
      watchText = SessionStore.getInstance().getString(R.string.common_people_online) + watchTimesText;
    } else if (TextUtils.equals("ENDED", status)) {
      statusText = SessionStore.getInstance().getString(R.string.common_over);
      visibility = View.VISIBLE;
      watchText = SessionStore.getInstance().getString(R.string.common_people_see) + watchTimesText;
    } else if (TextUtils.equals("ARCHIVED", status)) {
      statusText = SessionStore.getInstance().getString(R.string.common_review);
      visibility = View.VISIBLE;
      watchText = SessionStore.getInstance().getString(R.string.common_playback) + watchTimesText;
    }
    return new StatusInfo(statusText, backgroundRes, visibility, watchText);
  }

  /**
   * 时间范围
   */
  protected String formatTimeRange(String startTime, String endTime) {
    String start = DateUtil.formatDate(startTime);
    String end;
    // For a start and end on the same day, the end shows only PATTERN_TIME, giving "date to time".
    // Across days, both ends use the full date format.
    if (DateUtil.isSameDay(DateUtil.parseDate(startTime), DateUtil.parseDate(endTime))) {
      end = DateUtil.formatWithPattern(endTime, DateUtil.PATTERN_TIME);
    } else {
      end = DateUtil.formatDate(endTime);
    }
    return start + SessionStore.getInstance().getString(R.string.common_to) + end;
  }

  /**
   * 直播状态
   */
  public class StatusInfo {
    public String text;
    public int backgroundRes;
    public int visibility;
    public String watchText;

    public StatusInfo(String statusText, int backgroundRes, int visibility, String watchText) {
      this.text = statusText;
      this.backgroundRes = backgroundRes;
      this.visibility = visibility;
      this.watchText = watchText;
    }
  }
}
