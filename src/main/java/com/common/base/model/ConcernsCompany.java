/*
 * A company name with its logo held as a string-to-string map.
 */
package com.common.base.model;

import java.io.Serializable;
import java.util.Map;

public class ConcernsCompany implements Serializable {
    public Map<String, String> logo;
    public String companyName;
}
