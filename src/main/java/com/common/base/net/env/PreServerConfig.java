/*
 * Supplies a fixed staging base URL; ServerConfig derives every other address from it.
 */
package com.common.base.net.env;

/**
 * The staging server, chosen in a test build whose IP setting holds its address (see ApiConfig).
 */
public class PreServerConfig extends ServerConfig {

    @Override
    public String getBaseUrl() {
        return "http://staging.service.example/";
    }
}
