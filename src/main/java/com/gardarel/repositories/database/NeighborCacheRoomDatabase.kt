/*
 * Declares the Room database that hands out the rich-message and local-draft data access objects.
 */
package com.gardarel.repositories.database

import androidx.room.RoomDatabase
import dao.LocalDraftDao
import dao.RichMessageDao

abstract class NeighborCacheRoomDatabase : RoomDatabase() {
    abstract fun getRichMessageDao(): RichMessageDao
    abstract fun getLocalDraftDao(): LocalDraftDao
}
