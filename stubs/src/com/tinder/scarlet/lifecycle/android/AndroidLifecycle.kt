// Stand-in for Scarlet's lifecycle-android module (com.tinder.scarlet:scarlet-lifecycle-android is not served):
// a socket lifecycle that is started while one of the application's activities is started (the app is in the
// foreground) and stopped when none is.
package com.tinder.scarlet.lifecycle.android

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.ShutdownReason
import com.tinder.scarlet.lifecycle.LifecycleRegistry

object AndroidLifecycle {

    fun ofApplicationForeground(application: Application): Lifecycle {
        val registry = LifecycleRegistry(0L)
        registry.onNext(Lifecycle.State.Stopped.WithReason(ShutdownReason(1000, "App is in the background")))
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            private var started = 0

            // After the activity's own onStart, as the process lifecycle reports it, so its screens observe first.
            override fun onActivityPostStarted(activity: Activity) {
                if (started++ == 0) registry.onNext(Lifecycle.State.Started)
            }

            override fun onActivityStarted(activity: Activity) = Unit

            // After the activity's own onStop, so its screens stop observing the socket before it closes.
            override fun onActivityPostStopped(activity: Activity) {
                if (--started == 0) registry.onNext(Lifecycle.State.Stopped.WithReason(ShutdownReason(1000, "App is in the background")))
            }

            override fun onActivityStopped(activity: Activity) = Unit

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        return registry
    }
}
