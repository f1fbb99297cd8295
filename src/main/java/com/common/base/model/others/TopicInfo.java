package com.common.base.model.others;

import java.io.Serializable;

/**
 * Serializable type with no fields or methods; instances carry no data of their own.
 */
public class TopicInfo implements Serializable {
}
