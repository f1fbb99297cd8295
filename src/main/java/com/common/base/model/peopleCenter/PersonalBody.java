package com.common.base.model.peopleCenter;

import java.io.Serializable;

/**
 * Serializable type with no fields or methods; instances carry no data of their own.
 */
public class PersonalBody implements Serializable {
}
