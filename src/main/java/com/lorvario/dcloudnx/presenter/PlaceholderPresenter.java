/*
 * Binds the blank contract's view to the base presenter and adds no requests of its own.
 */
package com.lorvario.dcloudnx.presenter;

import com.lorvario.dcloudnx.contract.BlankContract;
import com.lorvario.router.base.BasePresenter;

public class PlaceholderPresenter extends BasePresenter<BlankContract.View2> implements BlankContract.Presenter {

}
