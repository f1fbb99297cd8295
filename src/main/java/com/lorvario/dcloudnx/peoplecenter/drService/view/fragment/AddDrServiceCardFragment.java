/*
 * Reads a card number and a password from two fields and sends them in an AddDrServiceBody to the
 * activation endpoint. On success, it finishes the host activity with the returned card as the
 * result. The activate button is the only entry point. No presenter is involved; the request goes
 * straight through RetrofitManager's API service and DownloadUtils.
 */
package com.lorvario.dcloudnx.peoplecenter.drService.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.common.base.model.peopleCenter.AddDrServiceBody;
import com.common.base.net.RetrofitManager;
import com.common.base.util.DownloadUtils;
import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.router.base.BaseMvpFragment;

/**
 * Activates a service card from its number and password. The activated card goes back to the
 * caller under "data"; a refusal is shown as the server gives it.
 */
public class AddDrServiceCardFragment extends BaseMvpFragment {
    private EditText etCardNo;
    private EditText etPassword;

    @Override
    protected Presenter createPresenter() {
        // No presenter is created, because activate issues its request directly.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.people_center_fragment_add_dr_service_card;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.people_center_dr_service_card));
        etCardNo = rootView.findViewById(R.id.et_card_no);
        etPassword = rootView.findViewById(R.id.et_password);
        rootView.findViewById(R.id.btn_activate).setOnClickListener(v -> activate());
    }

    private void activate() {
        AddDrServiceBody body = new AddDrServiceBody();
        // Both values are trimmed, so surrounding spaces are never sent.
        body.cardNo = etCardNo.getText().toString().trim();
        body.password = etPassword.getText().toString().trim();
        // If either value is empty after trimming, nothing is sent and nothing is shown.
        if (TextUtils.isEmpty(body.cardNo) || TextUtils.isEmpty(body.password)) {
            return;
        }
        // The first callback receives the activated card. The second receives the error as a
        // string and shows it in a short toast.
        DownloadUtils.subscribeWithStringError(RetrofitManager.getInstance().getApiService().activateDrServiceCard(body), card -> {
            Activity activity = getActivity();
            // The fragment may be detached when the answer arrives. The result is then dropped,
            // and no activity is finished.
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("data", card));
                activity.finish();
            }
        }, message -> Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show());
    }
}
