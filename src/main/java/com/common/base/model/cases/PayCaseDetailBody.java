/*
 * Serializable wrapper around a single PaidServiceSalesOrderDTO kept in a public field.
 */
package com.common.base.model.cases;

import java.io.Serializable;

public class PayCaseDetailBody implements Serializable {
    public PaidServiceSalesOrderDTO paidServiceSalesOrderDTO;
}
