/*
 * Has no fields, so every instance is interchangeable and only its type matters.
 */
package com.common.base.event.healthRecord;

public class AddProductFeedbackEvent {
}
