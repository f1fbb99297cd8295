/*
 * Carries a redirect type and URL, plus buttons reusing WebMenuBtns.ButtonsBean.
 */
package com.common.base.model.web;

import java.io.Serializable;
import java.util.List;

public class RedirectApp implements Serializable {
    public List<WebMenuBtns.ButtonsBean> buttons;
    public String type;
    public String url;
}
