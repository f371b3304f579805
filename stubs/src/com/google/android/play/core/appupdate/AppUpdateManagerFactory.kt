// Stand-in for the entry of Play's in-app update library (com.google.android.play:core), whose own manager asks the
// Play Store app, which can't be had here. It hands out the library's own FakeAppUpdateManager, one per application:
// no update is available until a test's own call sets one (setUpdateAvailable, setUpdatePriority).
package com.google.android.play.core.appupdate

import android.content.Context
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import java.util.WeakHashMap

class AppUpdateManagerFactory {
    companion object {
        private val managers = WeakHashMap<Context, FakeAppUpdateManager>()

        @JvmStatic
        fun create(context: Context): AppUpdateManager = synchronized(managers) {
            managers.getOrPut(context.applicationContext) { FakeAppUpdateManager(context.applicationContext) }
        }
    }
}
