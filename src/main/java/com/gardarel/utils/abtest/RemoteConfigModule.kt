package com.gardarel.utils.abtest

import app.remoteconfig.RealmEntity
import io.realm.annotations.RealmModule

/**
 * As a library module, its schema covers only RealmEntity, which is listed explicitly.
 */
@RealmModule(classes = [RealmEntity::class], library = true)
class RemoteConfigModule
