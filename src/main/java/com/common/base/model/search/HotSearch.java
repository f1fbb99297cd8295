/*
 * Read-only bean: hotWord has no setter, so only deserialization or reflection fills it.
 */
package com.common.base.model.search;

import java.io.Serializable;

public class HotSearch implements Serializable {
    private String hotWord;

    public String getHotWord() {
        return hotWord;
    }
}
