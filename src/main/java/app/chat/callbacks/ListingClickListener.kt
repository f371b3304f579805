/*
 * Click listener for either a photo message model or the address map step of the listing
 * questionnaire, with fieldId choosing which one.
 */
package app.chat.callbacks

import android.view.View
import com.gardarel.chat.dialog.OtherUserPhotoMessageEpoxyModel
import com.gardarel.listings.questionnaire.address.map.LQAddressMapFragment
import com.gardarel.listings.questionnaire.isFinalScreen
import com.gardarel.listings.questionnaire.navigateToNextStep

class ListingClickListener : View.OnClickListener {
    constructor(target: Any, fieldId: Int) {
        this.target = target
        this.fieldId = fieldId
    }

    override fun onClick(view: View?) {
        when (fieldId) {
            // For 0, the item's own photoUrl is passed back to its onPhotoClick.
            0 -> {
                val item = (target as OtherUserPhotoMessageEpoxyModel).item
                item.onPhotoClick(item.photoUrl)
            }
            else -> {
                val viewModel = (target as LQAddressMapFragment).addressMapViewModel
                // Any nonzero fieldId lands here and needs target to be an LQAddressMapFragment.
                // The click is tracked first; on the final screen finishEvent is set instead of
                // navigating.
                viewModel.tracker.trackClick("next")
                if (isFinalScreen(viewModel.questionnaire)) {
                    viewModel.finishEvent.value = true
                } else {
                    navigateToNextStep(viewModel)
                }
            }
        }
    }

    val target: Any
    val fieldId: Int
}
