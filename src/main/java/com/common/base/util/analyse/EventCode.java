/*
 * Defines event code constants, each holding the six digits that appear in its name, so a
 * constant's value can be read from its name. Unlike the StringDef types in this package it is a
 * plain interface, so its fields are implicitly public static final and nothing limits which codes
 * callers pass. The constants are not in numeric order, so search by name before adding a code to
 * avoid a duplicate.
 */
package com.common.base.util.analyse;

/**
 * 埋点事件代码
 */
public interface EventCode {
    /**
     * Tracker methods take event codes as plain Strings, so a literal with the same digits behaves
     * the same way; trackPageEnter, for example, passes "101002" directly.
     */
    String EVENT_CODE_109002 = "109002";
    String EVENT_CODE_110001 = "110001";
    String EVENT_CODE_111001 = "111001";
    String EVENT_CODE_111002 = "111002";
    String EVENT_CODE_112001 = "112001";
    String EVENT_CODE_112002 = "112002";
    String EVENT_CODE_112003 = "112003";
    String EVENT_CODE_112004 = "112004";
    String EVENT_CODE_113003 = "113003";
    String EVENT_CODE_115003 = "115003";
    String EVENT_CODE_115004 = "115004";
    String EVENT_CODE_115005 = "115005";
    String EVENT_CODE_116001 = "116001";
    String EVENT_CODE_116002 = "116002";
    String EVENT_CODE_117001 = "117001";
    String EVENT_CODE_117002 = "117002";
    String EVENT_CODE_118001 = "118001";
    String EVENT_CODE_118002 = "118002";
    String EVENT_CODE_118003 = "118003";
    String EVENT_CODE_119001 = "119001";
    String EVENT_CODE_119002 = "119002";
    String EVENT_CODE_120001 = "120001";
    String EVENT_CODE_121001 = "121001";
    String EVENT_CODE_122001 = "122001";
    String EVENT_CODE_124001 = "124001";
    String EVENT_CODE_106003 = "106003";
    String EVENT_CODE_101001 = "101001";
    String EVENT_CODE_108004 = "108004";
    String EVENT_CODE_112005 = "112005";
    String EVENT_CODE_104007 = "104007";
    String EVENT_CODE_117005 = "117005";
    /**
     * 页面进入
     */
    String EVENT_CODE_101002 = "101002";
    /**
     * EVENT_CODE_102015, declared in this run, is the code that trackCaseTiming sends.
     */
    String EVENT_CODE_102001 = "102001";
    String EVENT_CODE_102002 = "102002";
    String EVENT_CODE_102003 = "102003";
    String EVENT_CODE_102004 = "102004";
    String EVENT_CODE_102005 = "102005";
    String EVENT_CODE_102006 = "102006";
    String EVENT_CODE_102007 = "102007";
    String EVENT_CODE_102008 = "102008";
    String EVENT_CODE_102009 = "102009";
    String EVENT_CODE_102010 = "102010";
    String EVENT_CODE_102011 = "102011";
    String EVENT_CODE_102012 = "102012";
    String EVENT_CODE_102013 = "102013";
    String EVENT_CODE_102014 = "102014";
    /**
     * 病例浏览耗时
     */
    String EVENT_CODE_102015 = "102015";
    String EVENT_CODE_102016 = "102016";
    String EVENT_CODE_102018 = "102018";
    String EVENT_CODE_102019 = "102019";
    String EVENT_CODE_103005 = "103005";
    String EVENT_CODE_104005 = "104005";
    String EVENT_CODE_108001 = "108001";
    String EVENT_CODE_108002 = "108002";
    String EVENT_CODE_108003 = "108003";
    String EVENT_CODE_109001 = "109001";
}
