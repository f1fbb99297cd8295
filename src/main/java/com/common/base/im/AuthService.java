/*
 * Module contract for authentication state: an observer for results, plus the current access and
 * refresh tokens.
 */
package com.common.base.im;

import com.common.base.util.callback.ResultCallback;

public interface AuthService extends ModuleLifecycle {

    void setObserver(ResultCallback observer);

    boolean isAuthenticated();

    String getToken();

    String getRefreshToken();

}
