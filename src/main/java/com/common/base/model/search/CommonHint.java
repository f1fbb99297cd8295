/*
 * Implementers return their display text through getHintName; SearchAllSimple returns its name.
 */
package com.common.base.model.search;

/**
 * An item that a search hint list can show by name.
 */
public interface CommonHint {
    String getHintName();
}
