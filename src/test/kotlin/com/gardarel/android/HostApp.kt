package com.gardarel.android

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import com.dranebex.ui.KusInitProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The program's Application as the device starts it: the libraries' start-up initialisers, which the merged
 * manifest's InitializationProvider runs before Application.onCreate, run first (Robolectric creates manifest
 * providers only after onCreate), and so does the support-chat SDK's start-up provider. Firebase's session service, which the device binds in the app's process,
 * is bound too: Robolectric binds only the services it is handed. Stripe's calls reach the stubs server
 * (StripeRoute). A thread's uncaught exception ends the test process as it ends the app's, after writing its trace.
 */
class HostApp : NeighborApp() {
    override fun onCreate() {
        // As on a device, a thread's uncaught exception ends the process, with its trace.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("FATAL EXCEPTION: " + thread.name)
            e.printStackTrace()
            System.err.flush()
            System.exit(10)
        }
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer::class.java)
        Robolectric.setupContentProvider(KusInitProvider::class.java, "com.gardarel.js.dranebexinitprovider")
        val sessions = Class.forName("com.google.firebase.sessions.SessionLifecycleService").asSubclass(Service::class.java)
        shadowOf(this).setComponentNameAndServiceForBindService(
            ComponentName(this, sessions), Robolectric.setupService(sessions).onBind(Intent()))
        StripeRoute.install()
        super.onCreate()
    }
}
