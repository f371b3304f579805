/*
 * Click listener for two target kinds chosen by location: 0 clears a ClearableInput's text and
 * calls clearInput when its editText exists, and any other value passes the selection model's item
 * to its click listener.
 */
package view.clicks

import android.view.View
import app.layout.SelectionItemEpoxyModel

// Shared click listener; [location] tells which kind of target [clearable] is.
class ClearFieldClickListener(
    private val clearable: Any,
    private val location: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (location) {
            0 -> with(clearable as ClearableInput) {
                editText?.let {
                    it.text?.clear()
                    clearInput()
                }
            }
            else -> {
                val item = clearable as SelectionItemEpoxyModel
                item.clickListener.invoke(item.item)
            }
        }
    }
}
