/*
 * Holds one public CaseSimpleDetail, which stays null until a caller assigns it.
 */
package com.common.base.event.cases;

import com.common.base.model.cases.CaseSimpleDetail;

public class SmoInquireEvent {
    public CaseSimpleDetail caseSimpleDetail;
}
