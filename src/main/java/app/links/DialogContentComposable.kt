package app.links

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs ProtectionPlanInfoText with the captured flags; the flags passed on invocation are ignored.
private class DialogContentComposable(
  private val changedFlags: Int,
  private val onDismiss: () -> Unit,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    // ORing 1 sets the lowest changed bit on the captured flags before they are passed on.
    ProtectionPlanInfoText(onDismiss, composer, updateChangedFlags(changedFlags or 1))
  }
}
