/*
 * Listener that forwards a switch's new checked state, unchanged, to the onEnableSwitchChanged
 * callback of the host model's item.
 */
package app.ui.bridge

import android.widget.CompoundButton
import com.gardarel.android.ui.debug.ImpersonationEpoxyModel

class ToggleChangeListener(private val host: ImpersonationEpoxyModel) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(
    button: CompoundButton,
    checked: Boolean,
  ) = host.item.onEnableSwitchChanged(checked)
}
