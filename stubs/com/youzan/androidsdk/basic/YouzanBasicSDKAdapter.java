package com.youzan.androidsdk.basic;

/**
 * Stand-in for the Youzan SDK's YouzanBasicSDKAdapter, the kind of SDK YouzanSDK.init starts.
 */
public class YouzanBasicSDKAdapter {
}
