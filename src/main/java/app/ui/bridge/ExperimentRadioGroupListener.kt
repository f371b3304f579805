/*
 * Turns the on and off radio buttons into a boolean, passes it to the item's caching callback,
 * then checks the matching button and unchecks the other.
 */
package app.ui.bridge

import android.widget.RadioGroup
import com.gardarel.android.ui.debug.OnOffSelectionEpoxyModel
import java.security.InvalidParameterException

class ExperimentRadioGroupListener(
    val holder: OnOffSelectionEpoxyModel.OnOffSelectionHolder,
    val owner: OnOffSelectionEpoxyModel,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val isNotOff = when (checkedId) {
            holder.rbOff.id -> false
            holder.rbOn.id -> true
            else -> throw InvalidParameterException()
        }
        owner.item.onCachingChanged(isNotOff)
        holder.rbOn.isChecked = isNotOff
        holder.rbOff.isChecked = !isNotOff
    }
}
