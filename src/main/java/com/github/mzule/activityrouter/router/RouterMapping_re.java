/*
 * Pairs three upper-case route keys with the evaluation activities imported below, using one
 * Routers.map call per pair inside the static map(). Each pair gets its own ExtraTypes set with
 * setTransfer(null), and null is passed as the third argument.
 */
package com.github.mzule.activityrouter.router;

import com.galdalix.expert.re.view.EvaluationActivityV2;
import com.galdalix.expert.re.view.EvaluationDeclareActivity;
import com.galdalix.expert.re.view.EvaluationResultActivity;

public final class RouterMapping_re {

    public static final void map() {
        ExtraTypes types_reEvaluationResultGet = new ExtraTypes();
        types_reEvaluationResultGet.setTransfer(null);
        // These keys are single upper-case words with no slash, unlike the path-style keys used
        // elsewhere.
        Routers.map("EVALUATION_RESULT", EvaluationResultActivity.class, null, types_reEvaluationResultGet);
        ExtraTypes types_reEvaluationDeclare = new ExtraTypes();
        types_reEvaluationDeclare.setTransfer(null);
        Routers.map("EVALUATION_DECLARE", EvaluationDeclareActivity.class, null, types_reEvaluationDeclare);
        ExtraTypes types_reMyEvaluation = new ExtraTypes();
        types_reMyEvaluation.setTransfer(null);
        Routers.map("EVALUATION", EvaluationActivityV2.class, null, types_reMyEvaluation);
    } 
}
