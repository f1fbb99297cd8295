/*
 * Keeps a local Realm copy of the city hierarchy in step with the API. checkUpdate fetches the
 * current city data version and compares it with the version saved in MMKV. Only when the remote
 * version is larger does it download the city tree, flatten it into City rows and replace every
 * stored row in one transaction. The remote version is held in an instance field between the fetch
 * step and the save step. It is written to MMKV only after the transaction succeeds, so a failed
 * write makes the next check download again.
 */
package com.common.base.util.support;

import com.common.base.model.City;
import com.common.base.model.City2;
import com.common.base.model.BaseResponse;
import com.common.base.net.RetrofitManager;
import com.common.base.util.RxSchedulers;
import com.galbetra.android.lib.util.ListUtils;
import com.galbetra.android.lib.util.LogUtil;
import com.tencent.mmkv.MMKV;

import io.reactivex.ObservableSource;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CityManager {

    // 本地存储key
    private static final String storageName = "STORAGE_NAME_CITY";
    // 存当前版本的key
    private static final String versionKey = "KEY_VERSION";
    /**
     * Every instance opens the same MMKV store by ID, so the saved version is shared across
     * instances even though remoteVersion is not.
     */
    private MMKV storage = MMKV.mmkvWithID(storageName);

    // 当前最新版本
    private long remoteVersion;


    public static CityManager create() {
        return new CityManager();
    }

    /**
     * 验证数据是否需要更新
     */
    public void checkUpdate() {

        // Both requests run on IO threads, and only the final logging callbacks move to the main
        // thread.
        LogUtil.log("CityManager -----> check");
        RetrofitManager.getInstance().getApiService().getCityVersion()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(RxSchedulers.unwrapBaseResponse())
                .observeOn(Schedulers.io())
                .flatMap(this::fetchIfNewer)
                .compose(RxSchedulers.unwrapBaseResponse())
                // 更新数据持久化存储
                .map(this::saveCities)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CityManager::logSaveSuccess, CityManager::logSaveFailure);

    }

    private ObservableSource<BaseResponse<List<City2>>> fetchIfNewer(String remoteVersion) throws Exception {
        // A non-numeric version string throws NumberFormatException here, which RxJava turns into
        // an error that reaches the failure callback.
        this.remoteVersion = Long.parseLong(remoteVersion);
        long currentLocalVersion = getVersion();
        // With no stored version, getVersion returns -1, so any remote version of 0 or more
        // triggers a download on first run.
        if (this.remoteVersion > currentLocalVersion) {
            return RetrofitManager
                    .getInstance()
                    .getApiService()
                    .getCityList();
        }
        return null;
    }

    private Boolean saveCities(List cities) throws Exception {
        return persistCities(cities);
    }

    private static void logSaveSuccess(Boolean result) throws Exception {
        LogUtil.log("get city list success");
    }

    private static void logSaveFailure(Throwable e) throws Exception {
        LogUtil.log("get city list failed");
    }




    /**
     * The delete and the copy run inside one executeTransaction, so a thrown error cancels both
     * and leaves the old rows. The method then returns false without saving the new version.
     */
    private boolean persistCities(List<City2> cities) {
        List<City> cityRealmObj = toCityRecords(cities);

        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.delete(City.class);
                r.copyToRealm((Iterable) cityRealmObj);
            });

            saveVersion(remoteVersion);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Flattens the tree depth-first, adding each node before its subdivisions, so a province with
     * two cities yields [province, city1, city2]. parent_code keeps the link between levels.
     */
    private List<City> toCityRecords(List<City2> cities) {
        List<City> realmCities = new ArrayList<>();
        int size = cities.size();

        for (int i = 0; i < size; i++) {
            City2 item = cities.get(i);

            City realmCity = new City();
            realmCity.setPlace_name(item.name);
            realmCity.setPlace_code(item.code);
            realmCity.setLevel(item.level);
            realmCity.setParent_code(item.parentCode);
            realmCities.add(realmCity);

            if (!ListUtils.isEmpty(item.subDivisions)) {
                List<City> subCities = toCityRecords(item.subDivisions);
                realmCities.addAll(subCities);
            }

        }

        return realmCities;
    }


    /**
     * 持久化存储最新版本号
     *
     * @param v 版本号
     */
    public void saveVersion(long v) {
        storage.encode(versionKey, v);
    }

    /**
     * 获取当前本地存储版本号
     */
    public long getVersion() {
        return storage.decodeLong(versionKey, -1L);
    }


    /**
     * 查 - 是否有本地的城市数据
     *
     * @return 是否有
     */
    public boolean hasLocalCities() {
        boolean hasLocalData;

        Realm realm = Realm.getDefaultInstance();
        City city = realm.where(City.class).findFirst();
        hasLocalData = city != null;
        realm.close();

        // The update runs asynchronously, so this call still returns false even when the download
        // later succeeds.
        if (!hasLocalData) {
            // 本地没有城市，触发拉城市更新
            checkUpdate();
        }

        return hasLocalData;
    }


}
