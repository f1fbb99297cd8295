/*
 * Contract for syncing i18n dictionary types from the server into local storage and for reading
 * one type back, with separate success and failure callbacks.
 */
package com.common.base.util.i18n;

import com.common.base.model.I18nData;
import com.common.base.util.callback.Callback;
import com.common.base.util.callback.ValueCallback2;

import java.util.List;

public interface I18nRepository {

    /**
     * types is a comma-separated list of type keys.
     */
    void syncTypes(String types,
                   Callback onSuccess,
                   Callback onError);

    void syncAll(Callback onSuccess,
                 Callback onError);

    void loadByType(final String type,
                    final ValueCallback2<List<I18nData>> onSuccess,
                    final Callback onError);
}
