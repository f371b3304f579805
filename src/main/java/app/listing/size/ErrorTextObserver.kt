package app.listing.size

import com.gardarel.listings.questionnaire.size.LQSizeFragment

class ErrorTextObserver(private val owner: LQSizeFragment) : (String?) -> Unit {
    override fun invoke(errorText: String?) {
        // The view model's title (Next, Save or Done) is the action button's label.
        owner.binding.actionButton.text = errorText
    }
}
