/*
 * Request body pairing an image string with a card side that defaults to "front".
 */
package com.common.base.model.peopleCenter;

public class IdCardBody {
    public String idCardSide = "front";
    public String image;

    public IdCardBody() {
    }
}
