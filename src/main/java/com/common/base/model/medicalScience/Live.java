/*
 * Models a live broadcast with its scheduling, contact, viewing and discussion data, including a
 * main and a backup playback stream set. getPlayStreamsBeanList orders whichever stream sets
 * exist. getHDRtmpStream narrows one set to its RTMP list, and getHDStream then picks the entry
 * marked HD.
 */
package com.common.base.model.medicalScience;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播相关model
 */
@SuppressWarnings("ALL")
public class Live {

	public String contentCategory;
	@Deprecated
	public String appImg;
	@Deprecated
	public String img;
	public String bigImgUrl;
	public String smallImgUrl;
	public long archiveId;
	public String archiveType;
	public String title;
	public String description;
	public String startTime;//开始时间
	public String endTime; //结束时间
	public String applicant;
	public String status;//直播状态
	public long id;
	public String contactName;
	public String contactPhone;
	/**
	 * This is a boxed Long, so it can be null, and unboxing it directly would then throw.
	 */
	public Long watchTimes;
	public String externalWatchUrl;//外网看直播地址
	public boolean needLogin;//是否需要登录
	public long vodId;//点播id
	public String liveVideoType;
	public long groupDiscussionId;//群讨论id
	public String branchCenterName;
	public String branchCenterId;
	public String descriptionHtml;
	public String pauseDescription;//暂停提示
	public String streamNameBindUserId;
    public List<ParticipantsBean> participants;
    public String externalSessionCode; //外网广播sessionCode
    public boolean showInPiazza;//是否在广场显示
    public long voteCount; //投票数
	public PlayStreamsBean backupPlayStreamInfo;  //备线推流地址
	public PlayStreamsBean playStreamInfo;  //主线推流地址
	public String pushStream;//推流推荐地址
    /**
     * Adds the main stream set first and the backup second, each only when non-null. The result is
     * empty when neither exists, so index 0 is the preferred line whenever the list is not empty.
     */
    public List<PlayStreamsBean> getPlayStreamsBeanList(){
    	List<PlayStreamsBean>playlist = new ArrayList<>();
    	if(playStreamInfo != null)
    		playlist.add(playStreamInfo);
    	if(backupPlayStreamInfo!=null)
    		playlist.add(backupPlayStreamInfo);
    	return playlist;
    }

    /**
     * Returns null when the stream set or its RTMP list is null; otherwise returns the HD choice
     * from that RTMP list.
     */
    public static String getHDRtmpStream(PlayStreamsBean  PlayStreamsBean){
        if(PlayStreamsBean!=null && PlayStreamsBean.rtmpStreams !=null){
            return getHDStream(PlayStreamsBean.rtmpStreams);
        }
        return null;
    }
    /**
     * Scans in list order and returns the url of the first entry whose standard is exactly "HD";
     * TextUtils.equals treats a null standard as no match. Returns null for a null list, an empty
     * list, or a list with no HD entry.
     */
    public static String getHDStream(List<StreamsBean> streamsBeanList){
        if(streamsBeanList==null)return null;
        for (StreamsBean streamsBean:streamsBeanList){
            if(TextUtils.equals(streamsBean.standard, "HD")){
                return streamsBean.url;
            }
        }
        return null;
    }

	public static class StreamsBean {
		public String url;
		public String standard;
	}

    public static class ParticipantsBean {
        public String name;
		public List<String> tags;
		public String userId;
    }

	public static class PlayStreamsBean {
		public List<StreamsBean> flvStreams;  //flv格式推流地址
		public List<StreamsBean> m3u8Streams;  //m3u8格式推流地址
		public List<StreamsBean> rtmpStreams;  //rtmp格式推流地址
	}
}
