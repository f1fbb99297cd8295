package com.common.base.model.web;

import java.io.Serializable;

public class WebCallbackInvokeHardwareFeatures implements Serializable {
}
