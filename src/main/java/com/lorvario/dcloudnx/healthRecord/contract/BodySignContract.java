/*
 * Defines the presenter–view pair for body signs: the presenter loads sign names and saves a list,
 * and the view, named BodySignView2, gets either a list to show or the list after it is saved.
 */
package com.lorvario.dcloudnx.healthRecord.contract;

import com.common.base.model.healthRecord.BodySign;
import com.common.base.view.base.BaseView;
import com.common.base.view.base.Presenter;

import java.util.List;

public interface BodySignContract {
    interface BodySignPresenter extends Presenter<BodySignView2> {
        void saveBodySigns(List<BodySign> bodySignList);
        void loadBodySignNames();
    }

    interface BodySignView2 extends BaseView {
        void showBodySigns(List<BodySign> bodySignList);
        void onBodySignsSaved(List<BodySign> bodySignList);
    }
}
