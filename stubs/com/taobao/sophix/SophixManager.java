package com.taobao.sophix;

import android.app.Application;

/**
 * Stand-in for Aliyun Sophix hot fixes. Patches come from Aliyun's patch server, which isn't
 * here, so a query finds no new patch and the app runs as built.
 */
public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application application) {
        return this;
    }

    public void initialize() {
    }

    /**
     * Empty here, so no patch is ever loaded; Sophix itself asks its server for a new patch.
     */
    public void queryAndLoadNewPatch() {
    }
}
