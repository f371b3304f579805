/*
 * Finds a package that can open web links, preferring the default handler and falling back to any
 * activity matching the plain http view intent; returns null when neither exists.
 */
package com.gardarel.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri

fun resolveBrowserPackageName(context: Context): String? {
    val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))

    val defaultViewHandlerInfo: ResolveInfo? =
        context.packageManager.resolveActivity(activityIntent, PackageManager.MATCH_DEFAULT_ONLY)
    val allViewHandlerInfo: ResolveInfo? =
        context.packageManager.resolveActivity(activityIntent, PackageManager.MATCH_ALL)

    return defaultViewHandlerInfo?.activityInfo?.packageName
        ?: allViewHandlerInfo?.activityInfo?.packageName
}
