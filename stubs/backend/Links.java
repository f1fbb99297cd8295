package backend;

/**
 * Part of the stand-in for the app's backend (see BackendServer): where the app writes under one
 * path and reads the result under another, this table names the one collection that both use.
 * Each row is an endpoint path as ApiService declares it, then the collection it reads or writes;
 * "{name}" in a collection takes that path parameter's value.
 */
final class Links {
    static final String[][] TABLE = {
            {"bdc/users/address_list", "bdc/users/address"},
            {"bff/comment/v2", "bff/comment"},
            {"bff/comment/list", "bff/comment"},
            {"bff/comment/revoke/{commentId}", "bff/comment"},
            {"csc/knowledge/inquiry/my", "csc/knowledge/inquiry"},
            {"csc/knowledge/inquiry/list", "csc/knowledge/inquiry"},
            {"bdc/feedback/self/feedbacks", "bdc/feedback"},
            {"bdc/users/bank_card/bind", "bdc/users/bank_card/list"},
            {"bdc/msl/operator/communication/memo/list", "bdc/msl/operator/communication/memo"},
            {"bdc/msl_preachlog/mslpreachlog", "bdc/msl_preachlog"},
            {"bdc/msl_preachlog/mypreachlog", "bdc/msl_preachlog"},
            {"bdc/msl_preachlog/singlepreachlog/{logId}", "bdc/msl_preachlog"},
            {"bdc/issues_and_assistance/create_issues", "bdc/issues_and_assistance"},
            {"bdc/issues_and_assistance/list", "bdc/issues_and_assistance"},
            {"hrs/inspection_report/list", "hrs/inspection_report"},
            {"csc/inquiries/creater/list", "csc/inquiries"},
            {"csc/cases/v3", "csc/cases"},
            {"csc/cases/mine/created", "csc/cases"},
            {"csc/cases/append/list", "csc/cases/append"},
            {"bdc/user/real_name/apply_v2", "bdc/user/real_name/info"},
            {"bdc/users/relation/list", "bdc/users/relation"},
            {"bdc/health_member_label/list", "bdc/health_member_label"},
            {"analytic/event_track/batch", "analytic/event_track"},
    };

    private Links() {
    }

    /** The collection for an endpoint's template, its path parameters filled from the request; null if none is linked. */
    static String collection(String[] template, String[] path) {
        String declared = String.join("/", template);
        for (String[] row : TABLE) {
            if (!row[0].equals(declared)) continue;
            String collection = row[1];
            for (int i = 0; i < template.length; i++) {
                if (template[i].startsWith("{")) collection = collection.replace(template[i], path[i]);
            }
            return collection;
        }
        return null;
    }
}
