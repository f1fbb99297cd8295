/*
 * Shows a paged list of Live items, where each row is drawn by one of two item providers picked by
 * the item's video type; an empty-state provider is also registered. getItemType gives the view
 * type that selects the provider. The click handlers set up here send video items to a replay or
 * live detail page and voice items to a group discussion. Both handlers index this adapter's own
 * data by the clicked position.
 */
package com.lorvario.dcloudnx.medicalscience.view.adapter.live;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.common.base.model.medicalScience.Live;
import com.common.base.view.base.adapter.EmptyStateAdapter;
import com.common.base.view.base.adapter.LoadMoreAdapter;
import com.lorvario.router.navigation.RouterHelper;

import java.util.List;

/**
 * 直播列表适配器
 */
public class LiveListAdapter extends LoadMoreAdapter<Live> {

  /**
   * LiveVideoHelper and VoiceVideoHelper return these same constants from getItemViewType, so the
   * two must stay equal.
   */
  public static final int VIEW_TYPE_VIDEO = 0X0101;
  public static final int VIEW_TYPE_VOICE = 0X0102;

  public LiveListAdapter(Context context, List<Live> data) {
    super(context, data);
    initHelpers();
  }

  private void initHelpers() {
    LiveVideoHelper videoHelper = new LiveVideoHelper(data);
    // Click listeners are method references on this adapter, so they use its context and its data
    // list.
    videoHelper.setOnItemClickListener(this::openLiveVideo);

    VoiceVideoHelper voiceHelper = new VoiceVideoHelper(data);
    voiceHelper.setOnItemClickListener(this::openGroupDiscussion);

    addItemProvider(videoHelper);
    addItemProvider(voiceHelper);
    addItemProvider(new EmptyStateAdapter(data));
  }


  /**
   * 视频直播
   */
  private void openLiveVideo(int position, View view) {
    Live data = this.data.get(position);
    // Archived items open as a recorded video by vodId, and every other status opens the live
    // detail by id.
    if (TextUtils.equals("ARCHIVED", data.status)) {
      RouterHelper.getRouter().openVideoDetail(context, data.vodId + "", (String) null);
    } else {
      RouterHelper.getRouter().openLiveDetail(context, String.valueOf(data.id));
    }
  }

  /**
   * 语音直播
   */
  private void openGroupDiscussion(int position, View view) {
    RouterHelper.getRouter().openConsultationLiveById(context, this.data.get(position).groupDiscussionId);
  }


  @Override
  protected int getLayoutRes() {
    return 0;
  }

  @Override
  protected int getDataPosition(int position, int dataPosition) {
    return dataPosition;
  }

  @Override
  protected RecyclerView.ViewHolder createViewHolder(View itemView) {
    return null;
  }

  @Override
  protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

  }

  @Override
  protected int getItemType(int position) {
    // Positions at or beyond the data size, and video types not listed here (null included), fall
    // back to the video row type.
    if (data.size() > position) {
      Live live = data.get(position);
      if (TextUtils.equals(live.liveVideoType, "DZJ_SINGLE_STREAM") || TextUtils.equals(live.liveVideoType, "GENSEE")) {
        return VIEW_TYPE_VIDEO;
      } else if (TextUtils.equals(live.liveVideoType, "DZJ_MULTI_MIX_STREAM")) {
        return VIEW_TYPE_VOICE;
      }
    }
    return VIEW_TYPE_VIDEO;
  }

  @Override
  public int getDataCount() {
    return data.size();
  }
}
