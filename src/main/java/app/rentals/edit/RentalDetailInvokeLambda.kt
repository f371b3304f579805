/*
 * No-argument callback that asks the held DmvItemsViewModel to remove the item at the index fixed
 * when the callback was built.
 */
package app.rentals.edit

import com.gardarel.rentals.rentalDetails.DmvItemsViewModel

class RentalDetailInvokeLambda(val presenter: DmvItemsViewModel, val index: Int) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        presenter.removeItem(index)
    }
}
