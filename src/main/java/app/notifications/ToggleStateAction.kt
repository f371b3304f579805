package app.notifications

import androidx.compose.runtime.MutableState

/**
 * Flips a shared boolean state on each call, so two calls restore it.
 */
class ToggleStateAction(private val state: MutableState<Boolean>) : () -> Unit {
  override fun invoke() {
    val value = state.value
    state.value = !value
  }
}
