/*
 * Shows a paid case order. initData reads the order and a "from" marker from the intent and passes
 * both to PayCaseShowFragment. The back key is handled according to "from". When it equals
 * "pay_case", back goes to closeActivity, which asks the shown fragment about the back press
 * instead of finishing. Otherwise back finishes the activity.
 */
package com.lorvario.dcloudnx.healthRecord.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.common.base.model.cases.PayCaseOrder;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.healthRecord.view.fragment.PayCaseShowFragment;
import com.lorvario.router.base.BaseActivity;

public class PayCaseInfoActivity extends BaseActivity {


    /**
     * The intent extra may replace this with null; the checks below compare against the literal,
     * so null just fails the match.
     */
    private String from = "";


    @Override
    public void initData(Bundle bundle) {

        Intent intent = getIntent();
        PayCaseOrder payCaseOrder = null;
        if (intent != null) {
            from = intent.getStringExtra("from");
            payCaseOrder = intent.getParcelableExtra("payCaseOrder");
        }

        showFragment(PayCaseShowFragment.newInstance(payCaseOrder, from));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false after closeActivity stops the default back handling; whether the screen
        // then closes is left to the fragment.
        if (keyCode == KeyEvent.KEYCODE_BACK && "pay_case".equalsIgnoreCase(from)){
            closeActivity();
            return false;
        }
        // Back in every other case finishes the activity before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void closeActivity() {
        // Looks up the fragment under its class name as tag. If no fragment, or a fragment of
        // another type, is found, this does nothing, because the base close is never called.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(PayCaseShowFragment.class.getName());
        if (fragment instanceof PayCaseShowFragment){
            ((PayCaseShowFragment)fragment).isBackIntercepted();
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

}
