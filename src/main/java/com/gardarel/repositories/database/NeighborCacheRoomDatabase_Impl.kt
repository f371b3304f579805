/*
 * Concrete Room database that builds each data access object lazily on first access and reuses it
 * afterwards. It registers the RichMessage and LocalDraft tables for change tracking and for
 * clearing, and hands opening to NeighborCacheOpenDelegate. It declares no type converters, no
 * auto-migration specs and no auto-migrations.
 */
package com.gardarel.repositories.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import dao.LocalDraftDao
import dao.LocalDraftDao_Impl
import dao.RichMessageDao
import dao.RichMessageDao_Impl
import databaseimpl.NeighborCacheOpenDelegate
import kotlin.reflect.KClass

public class NeighborCacheRoomDatabase_Impl : NeighborCacheRoomDatabase() {
 /**
  * Created on the first getRichMessageDao call and then reused; the data access object is bound to
  * this database instance.
  */
 val _richMessageDao: Lazy<RichMessageDao> = lazy {
 RichMessageDao_Impl(this) 
 }


 val _localDraftDao: Lazy<LocalDraftDao> = lazy {
 LocalDraftDao_Impl(this) 
 }


 public override fun createOpenDelegate(): RoomOpenDelegate {
 val _openDelegate: RoomOpenDelegate = NeighborCacheOpenDelegate(this)
 return _openDelegate
 }


 public override fun createInvalidationTracker(): InvalidationTracker {
 // Both maps are empty, so no shadow tables and no views are tracked, only the two named tables.
 val _shadowTablesMap: Map<String, String> = mutableMapOf<String, String>()
 val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf<String,
  MutableSet<String>>()
 return InvalidationTracker(this, _shadowTablesMap, _viewTables, "RichMessage", "LocalDraft")
 }


 public override fun clearAllTables() {
 // Lists the same two tables as the invalidation tracker, so adding a table means updating both
 // lists.
 super.performClear(false, "RichMessage", "LocalDraft")
 }


 public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
 val __result: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
 // Each data access object maps to an empty list, so neither one needs a type converter.
 __result.put(RichMessageDao::class, emptyList())
 __result.put(LocalDraftDao::class, emptyList())
 return __result
 }


 public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
 val __autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out
  AutoMigrationSpec>>()
 return __autoMigrationSpecsSet
 }


 public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration>
  {
 val __migrations: MutableList<Migration> = mutableListOf()
 return __migrations
 }


 public override fun getRichMessageDao(): RichMessageDao = _richMessageDao.value

 public override fun getLocalDraftDao(): LocalDraftDao = _localDraftDao.value
}
