/*
 * Plain Serializable row for one treatment item: a title, a period with its unit, a quantity with
 * its unit, a one-line detail and a status.
 */
package com.common.base.model.inquiry;

import java.io.Serializable;

public class TreatmentDetailBean implements Serializable{
	public String name;//标题
	public Double period;//周期
	public String periodUnit;//周期单位
	public String detail;//一行文字说明
	public String status;//状态
	public String quantity;/**数量*/
	public String quantityUnit;/**数量单位*/

	public TreatmentDetailBean() {
	}

	/**
	 * Arguments come in the order name, period, periodUnit, quantity, quantityUnit, detail,
	 * status, not in the field declaration order, so callers must pass quantity before detail.
	 */
	public TreatmentDetailBean(String name, Double period, String periodUnit, String quantity, String quantityUnit,
							   String detail, String status) {
		this.name = name;
		this.period = period;
		this.periodUnit = periodUnit;
		this.quantity = quantity;
		this.quantityUnit = quantityUnit;
		this.detail = detail;
		this.status = status;
	}

	@Override
	public String toString() {
		// The text form includes name, period, periodUnit, detail and status only; quantity and
		// quantityUnit do not appear in it, and a null period prints as null.
		return "TreatmentDetailBean{" +
				"name='" + name + '\'' +
				", period=" + period +
				", periodUnit='" + periodUnit + '\'' +
				", detail='" + detail + '\'' +
				", status='" + status + '\'' +
				'}';
	}
}
