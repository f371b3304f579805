/*
 * Keyboard action that moves focus to the next focusable field to the right, through the focus
 * manager it was built with; the keyboard action scope is not read.
 */
package com.gardarel.checkout.dmviteminfo

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

private class SingleItemInfoBoxMoveFocusRightAction(
  private val localFocusManager: FocusManager
) : Function1<KeyboardActionScope, Unit> {
  override fun invoke(scope: KeyboardActionScope) {
    localFocusManager.moveFocus(FocusDirection.Right)
  }
}
