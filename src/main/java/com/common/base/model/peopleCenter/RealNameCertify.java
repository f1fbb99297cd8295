package com.common.base.model.peopleCenter;

import java.io.Serializable;

/**
 * Serializable type declaring no fields or methods, so instances hold no state.
 */
public class RealNameCertify implements Serializable {
}
