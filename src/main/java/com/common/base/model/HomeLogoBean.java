/*
 * Wraps a nested page resource list holding resource ids; either level may be null, so reading the
 * ids needs a check at both.
 */
package com.common.base.model;

import java.io.Serializable;
import java.util.List;

public class HomeLogoBean implements Serializable {
    public PageResourceListDTO pageResourceListDTO;

    public PageResourceListDTO getPageResourceListDTO() {
        return pageResourceListDTO;
    }

    public static class PageResourceListDTO implements Serializable {
        public List<String> resourceIds;

        public List<String> getResourceIds() {
            return resourceIds;
        }
    }
}
