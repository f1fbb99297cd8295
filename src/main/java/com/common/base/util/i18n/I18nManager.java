/*
 * Syncs i18n dictionary types from the server into Realm and reads them back. A sync joins the
 * requested types with commas into one API call. The response map, keyed by type, is written into
 * Realm inside an Rx pipeline, replacing each requested type's old rows, and then the success
 * callback runs. loadByType answers from Realm when rows exist; otherwise it syncs that one type
 * and re-reads Realm. The static label/value lookups query Realm directly.
 */
package com.common.base.util.i18n;

import android.text.TextUtils;

import com.common.base.model.I18nData;
import com.common.base.net.RetrofitManager;
import com.common.base.util.DownloadUtils;
import com.common.base.util.RxSchedulers;
import com.common.base.util.callback.Callback;
import com.common.base.util.callback.ValueCallback2;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.LogUtil;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class I18nManager implements I18nRepository {

    /**
     * The holder defers creating the instance until first access, and JVM class initialisation
     * makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static I18nManager INSTANCE = new I18nManager();
    }

    public static final I18nManager INSTANCE = InstanceHolder.INSTANCE;

    public static I18nRepository getInstance() {
        return INSTANCE;
    }

    @Override
    public void syncTypes(String types, final Callback onSuccess, final Callback onError) {
        // "NATION,SLEEP_TIME" becomes two types; an empty string splits into one empty type, so it
        // passes the length check in requestSync.
        requestSync(types.split(","), onSuccess, onError);
    }

    @Override
    public void syncAll(final Callback onSuccess, final Callback onError) {
        LogUtil.log("I18nListUtil 开始同步i18n数据");
        requestSync(I18nKeys.ALL_TYPE_KEYS, onSuccess, onError);
    }

    private void requestSync(final String[] types,
                             final Callback onSuccess,
                             final Callback onError) {

        if (types == null || types.length == 0) {
            if (onError != null) {
                onError.call();
            }
            return;
        }

        final StringBuilder typesBuilder = new StringBuilder();
        // For example, ["NATION", "SLEEP_TIME"] is joined as "NATION,SLEEP_TIME".
        for (int i = 0, size = types.length; i < size; i++) {
            if(i > 0){ typesBuilder.append(",");}
            typesBuilder.append(types[i]);
        }

        // On success the response arrives as a map from type key to its list of entries.
        DownloadUtils.subscribe(
                RetrofitManager.getInstance().getApiService().getI18nData(typesBuilder.toString()),
                (LinkedTreeMap<String, List<I18nData>> typeDataList) -> onSyncSuccess(types,onSuccess, onError, typeDataList),
                throwable -> onSyncFailure(onError, throwable));

    }

    private void onSyncSuccess(String[] types,
                               Callback onSuccess,
                               Callback onError,
                               LinkedTreeMap<String, List<I18nData>> typeDataList)  {

        LogUtil.log("I18nListUtil 同步i18n数据 success");
        // A null map reaches neither callback.
        if (typeDataList != null) {
            persistAndNotify(typeDataList, types, onSuccess, onError);
        }
    }

    private static void onSyncFailure(Callback onError, Throwable throwable) {
        LogUtil.log("I18nListUtil 同步i18n数据 failure");
        if (onError != null) {
            onError.call();
        }
    }

    private void persistAndNotify(final LinkedTreeMap<String, List<I18nData>> typeDataList,
                                  final String[] types,
                                  final Callback onSuccess,
                                  final Callback onError) {
        // The database write runs inside an Observable on the schedulers from RxSchedulers;
        // onSuccess fires on its single emission, and any thrown exception goes to onError.
        Observable.create(e -> writeTypesToDb(types, typeDataList, e))
                .compose(RxSchedulers.observableSchedulers())
                .subscribe(result -> invokeOnSuccess(onSuccess, result), throwable -> invokeOnError(onError, throwable));
    }

    private static void writeTypesToDb(String[] types,
                                       LinkedTreeMap<String, List<I18nData>> typeDataList,
                                       ObservableEmitter<Object> e) throws Exception{
        final Realm realm = Realm.getDefaultInstance();
        // The loop walks the requested types, not the map's keys, so types the server adds beyond
        // the request are ignored.
        for (String type : types) {
            final List<I18nData> data = typeDataList.get(type);
            if (!ListUtils.isEmpty(data)) {
                for (I18nData item : data) {
                    if (item != null) {
                        item.setType(type);
                        // The id joins type and value, so type NATION with value "01" becomes
                        // "NATION_01" and equal values under different types do not collide.
                        item.setId(type + "_" + item.getValue());
                    }
                }
            }
            final RealmResults<I18nData> results = realm.where(I18nData.class).equalTo("type", type).findAll();
            // Each type is committed in its own transaction, so an exception on a later type
            // leaves earlier types already replaced.
            realm.executeTransaction(it -> replaceRealmList(results, data, it));
        }
        realm.close();
        // The emitted value is ignored; only the emission itself matters.
        e.onNext(true);
    }

    // 清空该类型的旧数据后写入新数据
    private static void replaceRealmList(RealmResults<I18nData> results, List<I18nData> data, Realm realm) {
        results.deleteAllFromRealm();
        realm.copyToRealm((Iterable<I18nData>) data);
    }

    private static void invokeOnSuccess(Callback onSuccess, Object result) throws Exception {
        if (onSuccess != null) {
            onSuccess.call();
        }
    }

    private static void invokeOnError(Callback onError, Throwable t) throws Exception {
        if (onError != null) {
            onError.call();
        }
    }

    @Override
    public void loadByType(final String type, final ValueCallback2<List<I18nData>> onSuccess,
                           final Callback onError) {
        if (TextUtils.isEmpty(type)) {
            if (onError != null) {
                onError.call();
            }
            return;
        }

        final List<I18nData> data = queryByType(type);
        // When local rows exist, the result is returned without any network request.
        if (data != null && data.size() != 0) {
            if (onSuccess != null) {
                onSuccess.call(data);
            }
        } else {
            // After the sync, the data is re-read from Realm instead of taken from the response;
            // onError runs if the type is still empty.
            syncTypes(type,
                    () -> deliverLocal(type, onError, onSuccess),
                    onError);
        }
    }

    private void deliverLocal(String type, Callback onError, ValueCallback2 onSuccess) {
        final List<I18nData> data = queryByType(type);
        if (data != null && data.size() != 0) {
            if (onSuccess != null) {
                onSuccess.call(data);
            }
        } else if (onError != null) {
            onError.call();
        }
    }

    private List<I18nData> queryByType(String type) {
        final Realm realm = Realm.getDefaultInstance();
        // copyFromRealm detaches the objects, so the list stays usable after the Realm is closed.
        final List<I18nData> data = realm.copyFromRealm(realm.where(I18nData.class).equalTo("type", type).findAll());
        realm.close();
        return data;
    }


    public static String getLabelByValue(String type,String value){
        final Realm realm = Realm.getDefaultInstance();
        final RealmResults<I18nData> data = realm.where(I18nData.class).equalTo("type", type).equalTo("value", value).findAll();
        // Returns the first matching row's label, or an empty string when no row matches.
        String label = "";
        if(data!=null && data.size() != 0){
            I18nData item = data.get(0);
            label = item.getLabel();
        }
        realm.close();
        return label;
    }

    public static String getValueByLabel(String type,String label){
        final Realm realm = Realm.getDefaultInstance();
        final RealmResults<I18nData> data = realm.where(I18nData.class).equalTo("type", type).equalTo("label", label).findAll();
        // Returns the first matching row's value, or an empty string when no row matches.
        String value = "";
        if(data!=null && data.size() != 0){
            I18nData item = data.get(0);
            value = item.getValue();
        }
        realm.close();
        return value;
    }
}
