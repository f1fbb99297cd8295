package com.common.base.model.cases;

import java.io.Serializable;

public class PayCaseOrder implements Serializable {
    public String paymentOrderId;
    public String caseId;
    public String salesOrderId;

    public String getCaseId() {
        return caseId;
    }

    public String getSalesOrderId() {
        return salesOrderId;
    }
}
