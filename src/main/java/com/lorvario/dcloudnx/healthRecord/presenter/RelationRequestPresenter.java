/*
 * Binds NoopView to NoopPresenter and adds no behaviour beyond BasePresenter.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.lorvario.dcloudnx.healthRecord.contract.NoopContract;
import com.lorvario.router.base.BasePresenter;

public class RelationRequestPresenter  extends BasePresenter<NoopContract.NoopView>
implements NoopContract.NoopPresenter {
}
