/*
 * Read-only response holding an agreement's id and text together with the needAgreeNewTreaty flag;
 * with no setters, every value comes from deserialization or reflection.
 */
package com.common.base.model.user;

import java.io.Serializable;

public class AgreementsModel implements Serializable {
    private TreatyDTOBeen treatyDTOBeen;
    private boolean needAgreeNewTreaty;

    public TreatyDTOBeen getTreatyDTOBeen() {
        return treatyDTOBeen;
    }

    public boolean isNeedAgreeNewTreaty() {
        return needAgreeNewTreaty;
    }

    public static class TreatyDTOBeen implements Serializable {
        private long id;
        private String content;

        public long getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }
}
