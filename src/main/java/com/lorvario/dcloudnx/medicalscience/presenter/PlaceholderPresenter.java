package com.lorvario.dcloudnx.medicalscience.presenter;

import com.lorvario.dcloudnx.medicalscience.contract.PlaceholderContract;
import com.lorvario.router.base.BasePresenter;

/**
 * Placeholder Presenter
 */
public class PlaceholderPresenter extends BasePresenter<PlaceholderContract.View>
        implements PlaceholderContract.Presenter {
}
