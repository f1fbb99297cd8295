package com.common.base.model.message;

import java.io.Serializable;

public class NotificationDetail implements Serializable {
}
