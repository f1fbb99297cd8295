package com.iflytek.cloud;

/**
 * Stand-in for iFlytek MSC's InitListener: told the engine's start-up code (0 is success).
 */
public interface InitListener {
    void onInit(int code);
}
