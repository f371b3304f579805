/*
 * Passes the tapped offset, as both start and end, with a tag to a lookup, and runs onGranted only
 * when the result is non-null.
 */
package app.notifications

import androidx.compose.ui.text.AnnotatedString

class PermissionResultHandler(
  private val permissionLauncher: AnnotatedString,
  private val onGranted: () -> Unit,
) : (Int) -> Unit {
  override fun invoke(offset: Int) {
    val annotations = permissionLauncher.b(offset, offset, "turn on notifications")
    val annotation = l60.p_2.O(annotations)
    if (annotation != null) {
      onGranted()
    }
  }
}
