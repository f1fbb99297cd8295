/*
 * Pairs BlankView with BlankPresenter and declares no methods, so all its behaviour comes from
 * BasePresenter.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import com.lorvario.dcloudnx.healthRecord.contract.HealthRecordContract;
import com.lorvario.router.base.BasePresenter;

public class HealthRecordPresenter extends BasePresenter<HealthRecordContract.BlankView>
implements HealthRecordContract.BlankPresenter{
}
