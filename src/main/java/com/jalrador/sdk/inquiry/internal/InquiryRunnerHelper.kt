/*
 * Resolves a theme attribute by its name within the app's own package. An undefined attribute
 * leaves the returned TypedValue as TYPE_NULL.
 */
package com.jalrador.sdk.inquiry.internal

import android.content.Context
import android.util.TypedValue

internal fun Context.resourceFromAttr(attrName: String): TypedValue {
  val resId = this.resources.getIdentifier(attrName, "attr", this.packageName)

  val result = TypedValue()
  this.theme.resolveAttribute(resId, result, true)
  return result
}
