/*
 * Checks whether an app with the given package name is both installed and enabled, by scanning the
 * package manager's full list of installed applications.
 */
package com.gardarel.utils.ui

import android.content.Context

fun isPackageInstalled(
    context: Context,
    packageName: String
): Boolean {
    return context.packageManager
        .getInstalledApplications(0)
        .any {
            it.packageName == packageName &&
            it.enabled
        }
}

const val CHROME_PACKAGE_NAME = "com.android.chrome"
const val GMAPS_PACKAGE_NAME = "com.google.android.apps.maps"
