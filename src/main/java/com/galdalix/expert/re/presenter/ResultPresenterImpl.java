/*
 * Gives the result screen a presenter that adds nothing to the base presenter behaviour.
 */
package com.galdalix.expert.re.presenter;

import com.lorvario.router.base.BasePresenter;
import com.galdalix.expert.re.contract.ResultContract;

public class ResultPresenterImpl extends BasePresenter<ResultContract.ResultView> implements ResultContract.ResultPresenter {

}
