/*
 * Copies a blocked flag into isInputBlocked; a null flag throws at the non-null assertion.
 */
package app.listing.size

import com.gardarel.listings.questionnaire.size.LQSizeFragment

class SizeBooleanObserver(private val owner: LQSizeFragment) : (Boolean?) -> Unit {
    override fun invoke(isBlocked: Boolean?) {
        owner.sizeViewModel.isInputBlocked.value = isBlocked!!
    }
}
