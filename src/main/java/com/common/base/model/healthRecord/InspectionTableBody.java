/*
 * Public fields for a report: a flag, a boxed id that may be null, attachments, a container code,
 * a report date string and a string-to-string result map.
 */
package com.common.base.model.healthRecord;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class InspectionTableBody implements Serializable {
    public boolean notHealthArchive;
    public Long id;
    public List<String> attachments;
    public String containerCode;
    public String reportDate;
    public Map<String, String> reportResult;
}
