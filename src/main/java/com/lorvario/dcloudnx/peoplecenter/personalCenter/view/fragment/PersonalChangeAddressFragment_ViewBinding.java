/*
 * Connects PersonalChangeAddressFragment to its layout for ButterKnife. The constructor looks up
 * six views by id from the source view and stores them in the fragment's annotated fields. A
 * required view that is missing makes the lookup fail. Both row layouts forward clicks to the
 * fragment's onClick through a debouncing listener. unbind clears the fields and listeners and can
 * run only once.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;
import com.lorvario.dcloudnx.peoplecenter.personalCenter.view.widget.ClearEditText;

public class PersonalChangeAddressFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value here marks the bindings as cleared.
     */
    private PersonalChangeAddressFragment target;

    /**
     * The two clickable rows are kept so unbind can remove their listeners.
     */
    private View addressAreaView;
    private View streetView;


    public PersonalChangeAddressFragment_ViewBinding(final PersonalChangeAddressFragment target, View source) {
        this.target = target;

        target.tvAddressArea = Utils.findRequiredViewAsType(source, R.id.tv_address_area, "field 'tvAddressArea'", TextView.class);
        // A single lookup serves both the layout field and the click listener.
        View temp = Utils.findRequiredView(source, R.id.rl_address_area, "field 'rlAddressArea' and method 'onClick'");
        target.rlAddressArea = Utils.castView(temp, R.id.rl_address_area, "field 'rlAddressArea'", RelativeLayout.class);
        addressAreaView = temp;
        // DebouncingOnClickListener ignores rapid repeat clicks before calling the fragment.
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPersonalAddressStreet = Utils.findRequiredViewAsType(source, R.id.tv_personal_address_street, "field 'tvPersonalAddressStreet'", TextView.class);
        temp = Utils.findRequiredView(source, R.id.rl_personal_address_street, "field 'rlPersonalAddressStreet' and method 'onClick'");
        target.rlPersonalAddressStreet = Utils.castView(temp, R.id.rl_personal_address_street, "field 'rlPersonalAddressStreet'", RelativeLayout.class);
        streetView = temp;
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", ClearEditText.class);
        target.actAddress = Utils.findRequiredViewAsType(source, R.id.act_address, "field 'actAddress'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before anything else, so a second unbind call hits the null check
        // and throws.
        PersonalChangeAddressFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvAddressArea = null;
        target.rlAddressArea = null;
        target.tvPersonalAddressStreet = null;
        target.rlPersonalAddressStreet = null;
        target.tvAddressDetail = null;
        target.actAddress = null;

        // Removing the listeners drops the anonymous listeners' hold on the fragment.
        addressAreaView.setOnClickListener(null);
        addressAreaView = null;

        streetView.setOnClickListener(null);

        streetView = null;
    }
}
