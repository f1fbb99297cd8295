/*
 * Wraps one int index, fixed at construction and read-only afterwards.
 */
package com.common.base.event;

public class SearchMoreEvent {
    private int index;

    public SearchMoreEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
