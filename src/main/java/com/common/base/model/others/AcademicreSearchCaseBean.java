/*
 * Serializable type with no fields or methods; instances carry no data of their own.
 */
package com.common.base.model.others;

import java.io.Serializable;

public class AcademicreSearchCaseBean implements Serializable {
}
