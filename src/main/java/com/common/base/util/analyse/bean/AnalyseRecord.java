/*
 * Holds four public string fields, key, value, tag and extra, each set once by the constructor and
 * open to direct reads and writes afterwards.
 */
package com.common.base.util.analyse.bean;

/**
 * analyse拓展
 */
public class AnalyseRecord {

    public AnalyseRecord(String key, String value, String tag, String extra) {
        this.key = key;
        this.value = value;
        this.tag = tag;
        this.extra = extra;
    }

    public String key;
    public String value;
    public String tag;
    public String extra;
}
