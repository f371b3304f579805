/*
 * Mirrors an enabled flag onto the action button; a null flag disables it.
 */
package app.listing.size

import com.gardarel.listings.questionnaire.size.LQSizeFragment

class EnableNextObserver(private val owner: LQSizeFragment) : (Boolean?) -> Unit {
    override fun invoke(enabled: Boolean?) {
        owner.binding.actionButton.isEnabled = enabled == true
    }
}
