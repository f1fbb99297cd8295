/*
 * Butter Knife binder for MyQrCodeFragment. Its constructor finds the card container, avatar,
 * name, job title, hospital and QR code views in the inflated layout and assigns them to the
 * fragment's fields. unbind nulls all six fields so the fragment holds no references to a
 * destroyed view.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.widget.ImageQRCodeView;

public class MyQrCodeFragment_ViewBinding implements Unbinder {
    private MyQrCodeFragment target;

    /**
     * Each lookup is required: a missing id or a view of the wrong class throws at bind time, with
     * a message naming the field.
     */
    public MyQrCodeFragment_ViewBinding(MyQrCodeFragment target, View source) {
        this.target = target;

        target.rlQr = Utils.findRequiredViewAsType(source, R.id.rl_qr, "field 'rlQr'", RelativeLayout.class);
        target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'ivProfileImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
        // qrCodeView must be the custom ImageQRCodeView, because the fragment calls setQrContent
        // on it.
        target.qrCodeView = Utils.findRequiredViewAsType(source, R.id.qr_code_view, "field 'qrCodeView'", ImageQRCodeView.class);
    }

    @Override
    public void unbind() {
        MyQrCodeFragment target = this.target;
        // The first unbind clears target, so any second call fails here instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlQr = null;
        target.ivProfileImage = null;
        target.tvName = null;
        target.tvType = null;
        target.tvHospital = null;
        target.qrCodeView = null;
    }
}
