/*
 * Reads the base URL from SessionStore on every call, so each call reflects the IP setting saved
 * at that moment.
 */
package com.common.base.net.env;

import com.common.base.app.SessionStore;

/**
 * Test builds: the server is the address saved as the IP setting.
 */
public class TestServerConfig extends ServerConfig {

    @Override
    public String getBaseUrl() {
        return SessionStore.getInstance().getIp();
    }
}
