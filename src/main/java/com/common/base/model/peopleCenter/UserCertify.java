/*
 * Plain holder for one identity certification record: card images, applicant fields and audit
 * outcome.
 */
package com.common.base.model.peopleCenter;

import java.util.List;

public class UserCertify {
   public List<String> idCardImgs;
   public String name;
   public String idCard;
   public String applyTime;
   public int id;
   public String userId;
   public String auditResult;
   public String auditTime;
   public String rejectReason;
}
