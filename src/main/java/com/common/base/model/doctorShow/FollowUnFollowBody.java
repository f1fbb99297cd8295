/*
 * Serializable body holding one private userId, set only by the one-argument constructor; the
 * no-argument constructor leaves it null.
 */
package com.common.base.model.doctorShow;

import java.io.Serializable;

public class FollowUnFollowBody implements Serializable {
    private String userId;

    public FollowUnFollowBody() {
    }

    public FollowUnFollowBody(String userId) {
        this.userId = userId;
    }
}
