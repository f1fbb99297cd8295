/*
 * Connects the activity's layout views to its fields and click handler. The constructor finds each
 * required view by id, checks its type and stores it in the matching field. Clicks on the
 * location, street and village rows go to onViewClicked through debouncing listeners, and those
 * views are kept for later cleanup. unbind clears every field and listener and may run only once;
 * a second call throws IllegalStateException.
 */
package com.lorvario.dcloudnx.peoplecenter.personalCenter.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.peoplecenter.R;

public class LiveAddressEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared.
   */
  private LiveAddressEditActivity target;

  /**
   * The clickable rows are kept so unbind can detach their listeners.
   */
  private View rlLocationView;

  private View rlStreetView;

  private View rlVillageView;

  public LiveAddressEditActivity_ViewBinding(LiveAddressEditActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public LiveAddressEditActivity_ViewBinding(final LiveAddressEditActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onViewClicked'");
    target.rlLocation = Utils.castView(view, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    rlLocationView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not open two
    // pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_street, "field 'rlStreet' and method 'onViewClicked'");
    target.rlStreet = Utils.castView(view, R.id.rl_street, "field 'rlStreet'", RelativeLayout.class);
    rlStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_village, "field 'rlVillage' and method 'onViewClicked'");
    target.rlVillage = Utils.castView(view, R.id.rl_village, "field 'rlVillage'", RelativeLayout.class);
    rlVillageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views take no clicks and are only looked up and checked for type.
    target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
    target.locationContent = Utils.findRequiredViewAsType(source, R.id.location_content, "field 'locationContent'", TextView.class);
    target.streetContent = Utils.findRequiredViewAsType(source, R.id.street_content, "field 'streetContent'", TextView.class);
    target.villageContent = Utils.findRequiredViewAsType(source, R.id.village_content, "field 'villageContent'", TextView.class);
    target.detailContent = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detailContent'", EditText.class);
  }

  @Override
  public void unbind() {
    LiveAddressEditActivity target = this.target;
    // Clearing target first makes any second unbind fail instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLocation = null;
    target.rlStreet = null;
    target.rlVillage = null;
    target.rlDetail = null;
    target.locationContent = null;
    target.streetContent = null;
    target.villageContent = null;
    target.detailContent = null;

    // Listeners are removed so the rows stop referring to the activity through the callbacks.
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    rlStreetView.setOnClickListener(null);
    rlStreetView = null;
    rlVillageView.setOnClickListener(null);
    rlVillageView = null;
  }
}
