/*
 * Plain data holder for one message-list entry: id, type, name, image, chat user and unread count.
 */
package com.common.base.model.message;

import com.common.base.model.im.ImUserInfo;

public class AllMessage {
    public long id;
    public String type;
    public String name;
    public String profileImage;
    public ImUserInfo imUser;
    public int unReadCount;

}
