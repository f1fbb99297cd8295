package com.lorvario.dcloudnx.view.fragment;

import com.lorvario.router.base.WebFragment;

/**
 * The product-feedback H5 page of the work tab, shown to a logged-in user; its address comes in
 * the "url" argument.
 */
public class ProductBackFragment extends WebFragment {
}
