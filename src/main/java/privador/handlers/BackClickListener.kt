/*
 * One click listener serves two targets, chosen by logicId. With 0 the target is a listing card
 * holder, and its listing goes to onClickListing. Any other value makes the target a
 * PriceDetailsFragment and presses back.
 */
package privador.handlers

import android.view.View
import com.gardarel.chat.privador.ListingDetailCardForPickEpoxyHolder
import com.gardarel.rentals.rentalDetails.PriceDetailsFragment

class BackClickListener(
    val target: Any,
    val logicId: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (logicId) {
            0 -> {
                // If the target does not match the logicId, the cast throws ClassCastException at
                // click time.
                val model = target as ListingDetailCardForPickEpoxyHolder
                model.item.onClickListing(model.item.listing)
            }

            else -> {
                val fragment = target as PriceDetailsFragment
                fragment.requireActivity().onBackPressed()
            }
        }
    }
}
