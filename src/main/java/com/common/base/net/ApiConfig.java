/*
 * Picks the server environment and lazily creates the matching ServerConfig, which
 * HttpClientProviderImpl and RetrofitManager read URLs from. The environment is production unless
 * the build is a test build; in a test build the IP stored in the session selects pre, production
 * or test.
 */
package com.common.base.net;

import com.common.base.app.SessionStore;
import com.common.base.net.env.PreServerConfig;
import com.common.base.net.env.ProdServerConfig;
import com.common.base.net.env.ServerConfig;
import com.common.base.net.env.TestServerConfig;
import com.galbetra.android.lib.config.BuildEnv;

public class ApiConfig {
    private static ServerConfig service;
    public static final int ENV_TEST = 1;
    public static final int ENV_PRE = 2;
    public static final int ENV_PROD = 3;

    /**
     * 获取当前的环境
     */
    public static int getEnvironment() {
        int environment = ENV_PROD;
        if (BuildEnv.isTestEnv) {
            if (SessionStore.getInstance().getIp().equals("http://staging.service.example/")){
                environment = ENV_PRE;
            } else if (SessionStore.getInstance().getIp().equals("https://api.service.example/")){
                environment = ENV_PROD;
            }else {
                environment = ENV_TEST;
            }

        }
        return environment;
    }

    /**
     * Synchronized so that concurrent first calls create only one config. After that the cached
     * config is returned, so a later change of the stored IP does not change the result.
     */
    public static synchronized ServerConfig getService() {
        if (service == null) {
            switch (getEnvironment()) {
                case ENV_PROD:
                    service = new ProdServerConfig();
                    break;
                case ENV_PRE:
                    service = new PreServerConfig();
                    break;
                case ENV_TEST:
                    service = new TestServerConfig();
                    break;
                default:
                    service = new ProdServerConfig();
                    break;
            }
        }
        return service;
    }

}
