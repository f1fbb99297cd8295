/*
 * Turns the server's list of sign names into BodySign objects for the view. It also saves chosen
 * signs by turning their names and today's date into record commands. Loading goes through
 * executeRequest and a BaseSubscriber. Saving goes through HealthRecordCommands.submitRecords and
 * its Callback: showProgress runs before the submit, and hideProgress runs in both callback
 * branches.
 */
package com.lorvario.dcloudnx.healthRecord.presenter;

import android.text.TextUtils;

import com.common.base.model.healthRecord.BodySign;
import com.common.base.net.BaseSubscriber;
import com.lorvario.dcloudnx.healthRecord.contract.BodySignContract;
import com.lorvario.dcloudnx.healthRecord.helper.HealthRecordCommands;
import com.lorvario.router.base.BasePresenter;
import com.galbetra.android.lib.util.ListUtils;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 加载体征名称列表 / 保存体征记录并回传列表
 */
public class BodySignPresenter extends BasePresenter<BodySignContract.BodySignView2>
        implements BodySignContract.BodySignPresenter {

    @Override
    public void loadBodySignNames() {
        executeRequest(
                getRequestHelper().getBodySignNames(),
                new BaseSubscriber<List<String>>(this) {
                    @Override
                    public void onNext(List<String> data) {
                        deliverBodySignNames(data);
                    }

                    private void deliverBodySignNames(List<String> signNames) {
                        List<BodySign> bodySigns = new ArrayList<>();
                        // When ListUtils.isEmpty reports no names, the view still receives a new
                        // empty list rather than the raw response. Each name becomes a BodySign
                        // with only name set.
                        if (!ListUtils.isEmpty(signNames)) {
                            for (String name : signNames) {
                                BodySign bodySign = new BodySign();
                                bodySign.name = name;
                                bodySigns.add(bodySign);
                            }
                        }
                        view.showBodySigns(bodySigns);
                    }

                });
    }

    @Override
    public void saveBodySigns(final List<BodySign> bodySigns) {
        // Progress is shown before the commands are built, and each callback branch closes it.
        showProgress();

        // Only signs with a non-empty name become commands. Entries with blank names are skipped
        // here but stay in bodySigns, which is the list the view gets back on success.
        List<String> names = new ArrayList<>();
        if (!ListUtils.isEmpty(bodySigns)) {
            for (BodySign bodySign : bodySigns) {
                if (!TextUtils.isEmpty(bodySign.name)) {
                    names.add(bodySign.name);
                }
            }
        }

        // Calendar.MONTH is zero-based, so on March 5 formatDate receives the year, 2 and 5.
        Calendar calendar = Calendar.getInstance();
        String dateStr = HealthRecordCommands.formatDate(
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        HealthRecordCommands.submitRecords(
                HealthRecordCommands.buildSignExpressionCommands(names, dateStr),
                new HealthRecordCommands.Callback() {
                    @Override
                    public void onSuccess(LinkedTreeMap<String, String> resultMap) {
                        // hideProgress runs before the view callback, so loading is closed before
                        // the saved signs are shown.
                        hideProgress();
                        view.onBodySignsSaved(bodySigns);
                    }

                    // On an empty result only the progress is closed, and the view gets no
                    // onBodySignsSaved call.
                    @Override
                    public void onEmpty() {
                        hideProgress();
                    }
                });
    }
}
