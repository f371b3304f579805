package com.gardarel.utils.abtest

import app.remoteconfig.RealmEntity
import io.realm.annotations.RealmModule

/**
 * As a library module, its schema covers only the classes listed explicitly: RealmEntity (the
 * remote config flags' overrides) and RemoteValue (the experiments' overrides).
 */
@RealmModule(classes = [RealmEntity::class, RemoteValue::class], library = true)
class RemoteConfigModule
