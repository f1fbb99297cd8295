/*
 * Connects HealthRecordRelationMemberFragment to its inflated layout. The constructor looks up
 * each required view in source and assigns it to the fragment's field. It also attaches text
 * watchers to the phone and name inputs, which call onTextChanged2 and onTextChanged, and
 * debounced click listeners to the search button and the state view, which call onClick. The views
 * that carry listeners, and the watcher objects, are kept in private fields so unbind can remove
 * exactly those listeners. unbind clears target first and throws if called again, so it works only
 * once per binding.
 */
package com.lorvario.dcloudnx.healthRecord.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvario.dcloudnx.healthRecord.R;

public class HealthRecordRelationMemberFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; null marks the binding as released.
   */
  private HealthRecordRelationMemberFragment target;

  private View phoneInputView;
  /**
   * The watcher instances are kept because removeTextChangedListener needs the same object that
   * was added.
   */
  private TextWatcher phoneTextWatcher;
  private View nameInputView;
  private TextWatcher nameTextWatcher;
  private View searchButtonView;
  private View stateElseView;

  public HealthRecordRelationMemberFragment_ViewBinding(
      final HealthRecordRelationMemberFragment target, View source) {
    this.target = target;

    // The lookup throws, naming the quoted field, if the layout lacks this id or the view is not a
    // TextView, so a layout mismatch shows up at bind time rather than as a null field later.
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    View view;
    // The description names both the field and the handler, so a missing id reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.et_user_phone, "field 'etUserPhone' and method 'onTextChanged2'");
    target.etUserPhone = Utils.castView(view, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    phoneInputView = view;
    // Only onTextChanged forwards, passing the whole current text as p0; the fragment re-validates
    // the full value on each keystroke and needs no before or after callbacks.
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged2(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_user_name, "field 'etUserName' and method 'onTextChanged'");
    target.etUserName = Utils.castView(view, R.id.et_user_name, "field 'etUserName'", EditText.class);
    nameInputView = view;
    nameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(nameTextWatcher);
    // The button is stored and also gets a listener, so the untyped lookup is kept for the
    // listener and castView checks the Button type separately.
    view = Utils.findRequiredView(source, R.id.btn_search_member, "field 'btnSearchMember' and method 'onClick'");
    target.btnSearchMember = Utils.castView(view, R.id.btn_search_member, "field 'btnSearchMember'", Button.class);
    searchButtonView = view;
    // The debouncing listener ignores further clicks until the next frame, so a quick double tap
    // starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
    target.ivMemberAvatar = Utils.findRequiredViewAsType(source, R.id.iv_member_avatar, "field 'ivMemberAvatar'", ImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberPhone = Utils.findRequiredViewAsType(source, R.id.tv_member_phone, "field 'tvMemberPhone'", TextView.class);
    target.tvRelationMemberStateApproved = Utils.findRequiredViewAsType(source, R.id.tv_relation_member_state_approved, "field 'tvRelationMemberStateApproved'", TextView.class);
    // The state view goes through the same onClick as the search button; the fragment branches on
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_relation_member_state_else, "field 'tvRelationMemberStateElse' and method 'onClick'");
    target.tvRelationMemberStateElse = Utils.castView(view, R.id.tv_relation_member_state_else, "field 'tvRelationMemberStateElse'", TextView.class);
    stateElseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSearchMemberResult = Utils.findRequiredViewAsType(source, R.id.rl_search_member_result, "field 'rlSearchMemberResult'", RelativeLayout.class);
    target.tvSearchMemberResult = Utils.findRequiredViewAsType(source, R.id.tv_search_member_result, "field 'tvSearchMemberResult'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthRecordRelationMemberFragment target = this.target;
    // A second call throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the fragment with no references into the released view tree.
    target.tvPhoneNumber = null;
    target.etUserPhone = null;
    target.viewLine = null;
    target.tvUserName = null;
    target.etUserName = null;
    target.btnSearchMember = null;
    target.tvSearchResult = null;
    target.ivMemberAvatar = null;
    target.tvMemberName = null;
    target.tvMemberPhone = null;
    target.tvRelationMemberStateApproved = null;
    target.tvRelationMemberStateElse = null;
    target.rlSearchMemberResult = null;
    target.tvSearchMemberResult = null;

    ((TextView) phoneInputView).removeTextChangedListener(phoneTextWatcher);
    // The watchers are removed before their references are dropped; otherwise the inputs would
    // keep calling into the fragment.
    phoneTextWatcher = null;
    phoneInputView = null;
    ((TextView) nameInputView).removeTextChangedListener(nameTextWatcher);
    nameTextWatcher = null;
    nameInputView = null;
    // Clearing the click listeners drops the last references to the fragment held by the anonymous
    // listener classes.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    stateElseView.setOnClickListener(null);
    stateElseView = null;
  }
}
