/*
 * Stores the picked item in the fragment's view model as the selected reason; the text argument is
 * not read.
 */
package app.lordelin.ui

import com.gardarel.chat.lordelin.LordeLinFragment

class ReasonSelectedHandler(
    private val fragment: LordeLinFragment
) : ((String, String) -> Unit) {
    override fun invoke(selectedItem: String, text: String) {
        fragment.viewModel.run {
            selectedReason.value = selectedItem
        }
    }
}
