/*
 * Plain data holder for one KPI period: start and end times, four counts and the KPI id.
 */
package com.common.base.model.msl;

public class MslKpiV4 {
    public String startTime;
    public String endTime;
    public long consultPeople;
    public long registeredDoctor;
    public long loginEducateMentor;
    public long loginDoctor;
    public long kpiId;
}
