/*
 * Opens the historic case web page for the id the caller supplies, by writing the page address
 * into the intent before the web screen's own setup runs.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.os.Bundle;

import com.common.base.constant.H5Urls;
import com.lorvario.dcloudnx.others.webview.WebActivity;

/**
 * The saved historic case's page (route SaveCaseDetail): the case's web page for the case id
 * that the caller puts under "id".
 */
public class SaveCaseDetailActivity extends WebActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        // The "id" extra is formatted into the HISTORIC_CASE_VIEW template and stored as "url"
        // before super.initData runs; an intent with no extras at all makes getExtras() return
        // null and this line throw.
        getIntent().putExtra("url", String.format(H5Urls.HistoricCaseUrls.HISTORIC_CASE_VIEW, getIntent().getExtras().get("id")));
        super.initData(savedInstanceState);
    }
}
