/*
 * Pairs a view and a presenter for a self-evaluation record of type R that is loaded from and
 * saved to a path. The view receives the loaded record, a result record and a flag for the save
 * outcome.
 */
package com.galdalix.expert.re.contract;

import android.content.Context;

import com.common.base.model.re.CommonEvaluation;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

/**
 * @describe: 健康自评的契约类
 */
public interface EvaluationContract {
    interface EvaluationView<R extends CommonEvaluation> extends BaseView {
        void showEvaluation(R commonEvaluation);

        void showResult(R commonEvaluation);

        void showSaveResult(boolean result);

    }


    interface EvaluationPresenter<R extends CommonEvaluation> extends Presenter<EvaluationView> {
        void loadEvaluation(Context context, String path);

        void saveEvaluation(Context context, String path, R data);
    }
}
