/*
 * Collects the string keys under which screens put and read values in Intent and Bundle extras,
 * grouped by feature in nested interfaces. All are literals, so they are compile-time constants
 * copied into each class that uses them, and a key only works when sender and receiver use the
 * exact same case-sensitive string.
 */
package com.common.base.constant;

/**
 * Intent、Bundle传递等数据的Key
 */

public interface ExtraKeys {
    /**
     * Scan
     */
    public interface ScanKeys {
        String SCAN_RESULT = "scanResult";
    }

    /**
     * Member
     */
    public interface MemberKeys {
        String EXIST_MEMBER_EDITABLE = "existMemberEditable";
        String EXIST_MEMBER_NOT_EDITABLE = "existMemberNotEditable";
        String RESULT_SELECTED_MEMBER_LIST = "resultSelectedMemberList";
        String RESULT_ADD_MEMBER_LIST = "resultAddMemberList";
        String RESULT_DELETE_MEMBER_LIST = "resultDeleteMemberList";
    }

    /**
     * Payment
     */
    public interface PaymentKeys {
        String PAYMENT_ORDER_ID = "paymentOrderId";
        String PAID_SUCCESS_ROUTER = "paidSuccessRouter";
    }

    /**
     * Mention
     */
    public interface MentionKeys {
        String MENTION_MEMBER_IM_TARGET_ID = "MENTION_MEMBER_IM_TARGET_ID";
        String MENTION_MEMBER_NAME = "MENTION_MEMBER_NAME";
        String MENTION_MEMBER_AVATAR_URL = "MENTION_MEMBER_AVATAR_URL";
    }

    /**
     * Target
     */
    public interface TargetKeys {
        String TARGET_TYPE = "targetType";
    }

    /**
     * image
     */
    public interface ImageKeys {
        String EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL";
        String PICTURE = "picture";
    }

    /**
     * question
     */
    public interface QuestionKeys {
        /**
         * TYPE is the same literal as BizConstants.IntentKeys.TYPE, so both constants address one
         * extra slot in a shared Intent or Bundle.
         */
        String TYPE="type";
        String TITLE="title";
        String ALLOW_REPEAT = "ALLOW_REPEAT";
        String NEED_COMMIT = "NEED_COMMIT";
        String MAX_TAGS_SIZE = "MAX_TAGS_SIZE";

        String IS_CERTIFY = "isCertify";
        String IS_CHANGE_TIP = "isChangeTip";
        String SKILLED_DISEASES="skilledDiseases";
        String SKILLED_DISEASE="skilledDisease";
        String IS_SKILLED_DISEASE="isSkilledDisease";
    }
}
