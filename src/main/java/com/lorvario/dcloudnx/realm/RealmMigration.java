/*
 * Supplies a Realm migration hook whose migrate callback changes nothing between schema versions.
 */
package com.lorvario.dcloudnx.realm;

import io.realm.DynamicRealm;

/**
 * @desc : 处理数据库迁移(升级)
 */

public class RealmMigration implements io.realm.RealmMigration {

    public RealmMigration() {
    }

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // 当前没有迁移步骤
    }
}
