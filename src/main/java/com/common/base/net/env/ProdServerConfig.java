/*
 * Fixed production base URL; ServerConfig derives the other addresses from it.
 */
package com.common.base.net.env;

/**
 * The production server (see ApiConfig).
 */
public class ProdServerConfig extends ServerConfig {

    @Override
    public String getBaseUrl() {
        return "https://api.service.example/";
    }
}
