/*
 * Holds the advertisements attached to one video: a list of video-clip ads and a list of image
 * ads, plus a video id, a resource id and a total duration. The nested beans use field names that
 * match the JSON keys in the sample comments. Start and end times, positions and resource ids are
 * all kept as strings, so any timing comparison must parse them first. isHaveVideoAd and
 * isHaveImageAd let callers test whether a list exists and has entries in one call.
 */
package com.common.base.model.medicalScience;

import java.util.List;

public class AdvertisementDTO {

    /**
     * videoId : 0
     * videoAdvertisementDTO : [{"startTime":"50","endTime":"60","position":"4","link":"http://www.baidu.com","title":"穴位手访疗法","description":"05 信信信","advertisementName":"穴位手访疗法","resourceLibId":"132132","videoDTO":{"aliVideoId":"132132312","duration":30,"id":123,"img":"23sdf","size":10,"snapshots":["12","dd"],"fileUrl":"fileUrl"}}]
     * imgAdvertisementDTO : [{"title":"穴位手访疗法","description":"05 信信信","position":"4","advertisementName":"穴位手访疗法","startTime":"0","endTime":"60","link":"http://www.baidu.com","dotType":"","imgDTO":{"url":"getUrl","id":1},"resourceLibId":"1345"}]
     */
    public List<VideoAdvertisementDTOBean> videoAdvertisementDTO;
    public List<ImgAdvertisementDTOBean> imgAdvertisementDTO;
    public long videoId;
    public String resourceId;
    public double sumDuration;

    /**
     * True only when the list exists and holds at least one entry; a null list and an empty list
     * both give false, so callers can use this in place of their own null check.
     */
    public boolean isHaveVideoAd(){
        return videoAdvertisementDTO != null && videoAdvertisementDTO.size() != 0;
    }

    /**
     * Follows the same rule as isHaveVideoAd, applied to the image ad list.
     */
    public boolean isHaveImageAd(){
        return imgAdvertisementDTO != null && imgAdvertisementDTO.size() != 0;
    }

    public static class VideoAdvertisementDTOBean {
        /**
         * startTime : 50
         * endTime : 60
         * position : 4
         * link : http://www.baidu.com
         * title : 穴位手访疗法
         * description : 05 信信信
         * advertisementName : 穴位手访疗法
         * resourceLibId : 132132
         * videoDTO : {"aliVideoId":"132132312","duration":30,"id":123,"img":"23sdf","size":10,"snapshots":["12","dd"],"fileUrl":"fileUrl"}
         */
        public String startTime;
        public String endTime;
        public String position;
        public String link;
        public String title;
        public String description;
        public String advertisementName;
        public String resourceLibId;
        public VideoDTOBean videoDTO;

        /**
         * Describes the clip played for one video ad; duration is a double, while the sample gives
         * a whole number such as 30.
         */
        public static class VideoDTOBean {
            /**
             * aliVideoId : 132132312
             * duration : 30
             * id : 123
             * img : 23sdf
             * size : 10
             * snapshots : ["12","dd"]
             * fileUrl : fileUrl
             */
            public String aliVideoId;
            public double duration;
            public long id;
            public String img;
            public String size;
            public List<String> snapshots;
            public String fileUrl;
        }
    }

    public static class ImgAdvertisementDTOBean {
        /**
         * title : 穴位手访疗法
         * description : 05 信信信
         * position : 4
         * advertisementName : 穴位手访疗法
         * startTime : 0
         * endTime : 60
         * link : http://www.baidu.com
         * dotType :
         * imgDTO : {"url":"getUrl","id":1}
         * resourceLibId : 1345
         */
        public String title;
        public String description;
        public String position;
        public String advertisementName;
        public String startTime;
        public String endTime;
        public String link;
        /**
         * Can be an empty string, as in the sample, so a null check alone does not cover the
         * no-value case.
         */
        public String dotType;
        public ImgDTOBean imgDTO;
        public String resourceLibId;

        /**
         * Image reference for one image ad, made of its url and a numeric id.
         */
        public static class ImgDTOBean {
            /**
             * url : getUrl
             * id : 1
             */
            public String url;
            public long id;
        }
    }
}
