/*
 * Gaining focus fires the owner's item-click callback, if set, with the option's tag object;
 * losing focus does nothing.
 */
package app.layout

import android.view.View

class FocusChangeHandler(
    private val owner: SelectionItemEpoxyModel2<Any?>,
    private val item: SelectionOptionData
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, isFocused: Boolean) {
        if (isFocused) owner.onItemClick?.invoke(item.tagObject)
    }
}
