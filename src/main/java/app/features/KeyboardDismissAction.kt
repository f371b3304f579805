/*
 * Keyboard action that hides the software keyboard when a controller exists, then clears focus
 * without forcing it, so a field that has captured focus keeps it.
 */
package app.features

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardDismissAction(
  private val keyboardController: SoftwareKeyboardController?,
  private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
  override fun invoke(scope: KeyboardActionScope) {
    keyboardController?.hide()
    focusManager.clearFocus(force = false)
  }
}
