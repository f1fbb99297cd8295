package com.github.mzule.activityrouter.router;

import java.util.Map;

/**
 * Stand-in for ActivityRouter's ExtraTypes (com.github.mzule.activityrouter, not served here): how
 * a route turns query parameters into extras. The transfer map renames a parameter to the extra
 * key the activity reads; a parameter it does not name keeps its own name. Values stay strings
 * (no route in the project gives a parameter another type).
 */
public class ExtraTypes {

    private Map<String, String> transfer;

    public void setTransfer(Map<String, String> transfer) {
        this.transfer = transfer;
    }

    /** The extra key for a query parameter. */
    public String transfer(String name) {
        String key = transfer == null ? null : transfer.get(name);
        return key == null ? name : key;
    }
}
