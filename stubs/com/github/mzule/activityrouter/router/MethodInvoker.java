package com.github.mzule.activityrouter.router;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for ActivityRouter's MethodInvoker (com.github.mzule.activityrouter, not served here):
 * a route that runs code instead of starting an activity; it gets the URL's query as a Bundle.
 */
public interface MethodInvoker {
    void invoke(Context context, Bundle bundle);
}
