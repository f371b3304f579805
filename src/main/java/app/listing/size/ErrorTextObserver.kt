package app.listing.size

import com.gardarel.listings.questionnaire.size.LQSizeFragment

class ErrorTextObserver(private val owner: LQSizeFragment) : (String?) -> Unit {
    override fun invoke(errorText: String?) {
        // The error text replaces the action button label, and null leaves it empty.
        owner.binding.actionButton.text = errorText
    }
}
