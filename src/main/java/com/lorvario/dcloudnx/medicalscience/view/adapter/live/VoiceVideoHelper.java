/*
 * Draws voice-type rows. For each Live item it fills team, title, time range, status badge and
 * watch count, using getStatusInfo and formatTimeRange from BaseLiveHelper, then hooks the row
 * click. The team line joins participant names, and the watch line shows only for statuses that
 * getStatusInfo marks visible. getItemViewType reports VIEW_TYPE_VOICE, matching what
 * LiveListAdapter returns for the multi-mix stream type.
 */
package com.lorvario.dcloudnx.medicalscience.view.adapter.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.base.app.SessionStore;
import com.common.base.model.medicalScience.Live;
import com.common.base.util.TextViewUtils;
import com.lorvario.dcloudnx.medicalscience.R;
import com.galbetra.android.lib.util.ListUtils;

import java.util.List;

/**
 * 语音直播列表项
 */
public class VoiceVideoHelper extends BaseLiveHelper {

  public VoiceVideoHelper(List<Live> data) {
    super(data);
  }

  @Override
  public int getLayoutId() {
    return R.layout.medical_science_item_live_voice;
  }

  @Override
  public RecyclerView.ViewHolder newViewHolder(View itemView) {
    return new ViewHolder(itemView);
  }

  @Override
  public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (data.size() > position) {
      ViewHolder viewHolder = (ViewHolder) holder;
      Live item = data.get(position);
      // With no participants, the team prefix is shown on its own.
      TextViewUtils.setTextOrEmpty(viewHolder.tvTeam, SessionStore.getInstance().getString(R.string.common_team) + buildParticipantNames(item));
      TextViewUtils.setTextOrEmpty(viewHolder.tvLiveTitle, item.title);
      TextViewUtils.setTextOrEmpty(viewHolder.tvLiveTime, formatTimeRange(item.startTime, item.endTime));

      // 直播状态
      StatusInfo statusInfo = getStatusInfo(item.status, item.watchTimes);

      viewHolder.tvLiveStatus.setBackgroundResource(statusInfo.backgroundRes);
      viewHolder.tvLiveStatus.setText(statusInfo.text);
      // Visibility is set on every bind, so a recycled row that showed a count for an earlier item
      // hides it for a status without one.
      viewHolder.tvLiveWatch.setVisibility(statusInfo.visibility);
      // Watch text is written only when shown; a hidden view keeps its old text, which is not
      // visible.
      if (statusInfo.visibility == View.VISIBLE) {
        TextViewUtils.setTextOrEmpty(viewHolder.tvLiveWatch, statusInfo.watchText);
      }

      bindClickListener(position, viewHolder.itemView);
    }
  }

  /**
   * 构造参与者列表
   */
  private String buildParticipantNames(Live item) {
    StringBuilder participants = new StringBuilder();
    // A null item or an empty participant list gives an empty string.
    if (item != null && !ListUtils.isEmpty(item.participants)) {
      for (Live.ParticipantsBean bean : item.participants) {
        // Every name, the last included, is followed by two spaces: names A and B give "A  B  ".
        participants.append(bean.name).append("  ");
      }
    }
    return participants.toString();
  }

  @Override
  public int getItemViewType() {
    return LiveListAdapter.VIEW_TYPE_VOICE;
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_live_status)
    TextView tvLiveStatus;
    @BindView(R.id.tv_live_title)
    TextView tvLiveTitle;
    @BindView(R.id.tv_live_time)
    TextView tvLiveTime;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.tv_live_watch)
    TextView tvLiveWatch;

     ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
