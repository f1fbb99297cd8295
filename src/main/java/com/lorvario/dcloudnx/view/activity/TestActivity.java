/*
 * Shows a TestFragment and passes every activity result on to it.
 */
package com.lorvario.dcloudnx.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.common.base.view.base.Presenter;
import com.lorvario.dcloudnx.view.fragment.TestFragment;
import com.lorvario.router.base.BaseActivity;

/**
 * 测试页
 */
public class TestActivity extends BaseActivity {

  /**
   * Kept so onActivityResult can reach the same fragment that initData created.
   */
  TestFragment fragment;

  @Override
  public void initData(Bundle savedInstanceState) {
    //测试
    fragment = TestFragment.newInstance();
    showFragment(fragment);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes on every request code, so the fragment must ignore results it did not ask for.
    fragment.onActivityResult(requestCode, resultCode, data);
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
