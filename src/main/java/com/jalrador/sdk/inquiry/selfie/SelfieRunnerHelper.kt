/*
 * Looks up an attribute id by name in the app's package, then resolves it against the theme,
 * following references.
 */
package com.jalrador.sdk.inquiry.selfie

import android.content.Context
import android.util.TypedValue

internal fun Context.resourceFromAttr(attrName: String): TypedValue {
    val resId = resources.getIdentifier(attrName, "attr", packageName)
    return TypedValue().also { theme.resolveAttribute(resId, it, true) }
}
