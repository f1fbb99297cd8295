/*
 * Butter Knife binder for PersonalBasicInfoFragment. Its constructor assigns the view fields and
 * attaches a debouncing click listener to four rows, each forwarding to target.onClick. The
 * real-name and name rows serve as both a field and a click target, while the portrait and address
 * rows are only click targets. The clickable views are kept so unbind can remove their listeners
 * after clearing the fields.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.base.view.widget.MenuItemView;
import com.lorvario.dcloudnx.peoplecenter.R;

public class PersonalBasicInfoFragment_ViewBinding implements Unbinder {
    private PersonalBasicInfoFragment target;

    /**
     * These four views are held only so unbind can detach their listeners; the fragment never
     * reads them.
     */
    private View rlRealNameAuthenticationClick;
    private View rlPersonalNameClick;
    private View rlBasicPortraitClick;
    private View rlContactAddressClick;

    public PersonalBasicInfoFragment_ViewBinding(PersonalBasicInfoFragment target, View source) {
        this.target = target;

        View view;
        // Plain required lookups: a missing id or a wrong view class throws at bind time, naming
        // the field.
        target.tvBasicPortraitText = Utils.findRequiredViewAsType(source, R.id.tv_basic_portrait_text, "field 'tvBasicPortraitText'", TextView.class);
        target.ivArrowPortrait = Utils.findRequiredViewAsType(source, R.id.iv_arrow_portrait, "field 'ivArrowPortrait'", ImageView.class);
        target.ivBasicPortrait = Utils.findRequiredViewAsType(source, R.id.iv_basic_portrait, "field 'ivBasicPortrait'", ImageView.class);
        target.ivRealNameAuthentication = Utils.findRequiredViewAsType(source, R.id.iv_real_name_authentication, "field 'ivRealNameAuthentication'", ImageView.class);
        target.tvRealNameAuthenticationText = Utils.findRequiredViewAsType(source, R.id.tv_real_name_authentication_text, "field 'tvRealNameAuthenticationText'", TextView.class);
        target.ivArrowRealNameAuthentication = Utils.findRequiredViewAsType(source, R.id.iv_arrow_real_name_authentication, "field 'ivArrowRealNameAuthentication'", ImageView.class);
        target.tvRealNameAuthenticationState = Utils.findRequiredViewAsType(source, R.id.tv_real_name_authentication_state, "field 'tvRealNameAuthenticationState'", TextView.class);
        // One lookup serves two purposes: castView types it for the field, and the raw view
        // receives the click listener.
        view = Utils.findRequiredView(source, R.id.rl_real_name_authentication, "field 'rlRealNameAuthentication' and method 'onClick'");
        target.rlRealNameAuthentication = Utils.castView(view, R.id.rl_real_name_authentication, "field 'rlRealNameAuthentication'", RelativeLayout.class);
        rlRealNameAuthenticationClick = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
        // re-enable, so a quick double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPersonalContactAddress = Utils.findRequiredViewAsType(source, R.id.tv_personal_contact_address, "field 'tvPersonalContactAddress'", TextView.class);
        // The name row is a MenuItemView, so the fragment can call setText, setArrowVisibility and
        // setClickable on it.
        view = Utils.findRequiredView(source, R.id.rl_personal_name, "field 'rlPersonalName' and method 'onClick'");
        target.rlPersonalName = Utils.castView(view, R.id.rl_personal_name, "field 'rlPersonalName'", MenuItemView.class);
        rlPersonalNameClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The portrait row has no field; the lookup exists only to attach the click forwarding to
        // onClick.
        view = Utils.findRequiredView(source, R.id.rl_basic_portrait, "method 'onClick'");
        rlBasicPortraitClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The contact address row is also click-only, and its id is the one onClick sends to
        // goToContactAddress.
        view = Utils.findRequiredView(source, R.id.rl_personal_contact_address, "method 'onClick'");
        rlContactAddressClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalBasicInfoFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBasicPortraitText = null;
        target.ivArrowPortrait = null;
        target.ivBasicPortrait = null;
        target.ivRealNameAuthentication = null;
        target.tvRealNameAuthenticationText = null;
        target.ivArrowRealNameAuthentication = null;
        target.tvRealNameAuthenticationState = null;
        target.rlRealNameAuthentication = null;
        target.tvPersonalContactAddress = null;
        target.rlPersonalName = null;

        // The anonymous listeners capture the fragment, so detaching them stops the views from
        // keeping the fragment reachable after unbind.
        rlRealNameAuthenticationClick.setOnClickListener(null);
        rlRealNameAuthenticationClick = null;
        rlPersonalNameClick.setOnClickListener(null);
        rlPersonalNameClick = null;
        rlBasicPortraitClick.setOnClickListener(null);
        rlBasicPortraitClick = null;
        rlContactAddressClick.setOnClickListener(null);
        rlContactAddressClick = null;
    }
}
