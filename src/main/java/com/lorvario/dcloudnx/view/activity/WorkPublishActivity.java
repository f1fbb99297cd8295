/*
 * Shows a publish menu with three items, each opening a different publishing flow. The case item
 * opens the history case screen as "history_case_doctor". The article item opens a web page whose
 * URL is formatted with "DOCTOR". The video item opens video upload.
 */
package com.lorvario.dcloudnx.view.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.common.base.constant.H5Urls;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.R;
import com.lorvario.router.base.BaseActivity;
import com.lorvario.router.navigation.RouterHelper;
import com.lorvario.router.navigation.WebNavigator;

public class WorkPublishActivity extends BaseActivity {


    @Override
    public void initData(Bundle savedInstanceState) {
        setDefaultHeadTitle(getString(R.string.publish_content));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_publish;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }


    /**
     * The three handlers are bound to the item_publish ids in activity_work_publish.
     */
    @OnClick(R.id.item_publish_case)
    public void onItemPublishCaseClicked() {
        // The last three arguments are empty strings.
        RouterHelper.getRouter().openHistoryCase(getContext(), "history_case_doctor", "", "", "");
    }

    @OnClick(R.id.item_publish_article)
    public void onItemPublishArticleClicked() {
        String url = H5Urls.MiscH5Urls.PUBLISH_ARTICLE_URL;
        // String.format puts "DOCTOR" into the format specifier of the template URL.
        url = String.format(url, "DOCTOR");
        WebNavigator.openWeb(getContext(), url);
    }

    @OnClick(R.id.item_publish_video)
    public void onItemPublishVideoClicked() {
        // All four arguments after the context are empty strings.
        RouterHelper.getRouter().openVodUpload(getContext(), "", "", "", "");
    }

}
