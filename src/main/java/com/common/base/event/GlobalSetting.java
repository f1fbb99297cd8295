/*
 * Two public settings; the price is a boxed Float and stays null unless assigned.
 */
package com.common.base.event;

/**
 * App-wide settings from the backend.
 */
public class GlobalSetting {
    public long diseaseAssemssentMillisecond;
    public Float diseaseSurveillanceActivePointPrice;
}
