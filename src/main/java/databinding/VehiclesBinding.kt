package databinding

import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The rental's vehicles row: its edit area, the vehicles' text, its title and a compose slot. */
class VehiclesBinding(
    private val rootView: ConstraintLayout,
    val clEditClickArea: ConstraintLayout,
    val composeView: ComposeView,
    val tvStorageItems: TextView,
    val tvTitle: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
