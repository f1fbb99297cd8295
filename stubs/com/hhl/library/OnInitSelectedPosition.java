package com.hhl.library;

/**
 * Stand-in for FlowTagLayout's OnInitSelectedPosition (com.hhl.library, not served here): an
 * adapter that implements it tells FlowTagLayout which tags start selected.
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
