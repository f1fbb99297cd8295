/*
 * Single-method listener that receives one SystemMessage per call.
 */
package com.common.base.util.listener;

import com.common.base.model.im.SystemMessage;

public interface GroupListener {

    void onSystemMessage(SystemMessage systemMessage);
}
