package com.common.base.model.user;

import java.io.Serializable;

public class AgreementsModel implements Serializable {
    private String treatyDTOBeen;
    private boolean needAgreeNewTreaty;

    public String getTreatyDTOBeen() {
        return treatyDTOBeen;
    }

    public boolean isNeedAgreeNewTreaty() {
        return needAgreeNewTreaty;
    }

    public static class TreatyDTOBeen implements Serializable {
        private String id;
        private String content;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }
}
