// Stand-in for Google's Instant Apps library (com.google.android.instantapps:instantapps is not served from Maven
// Central), with the one member Stripe's SDK calls: whether the app runs as an instant app, as the platform tells.
package com.google.android.instantapps

import android.content.Context

object InstantApps {
    @JvmStatic
    fun isInstantApp(context: Context): Boolean = context.packageManager.isInstantApp
}
