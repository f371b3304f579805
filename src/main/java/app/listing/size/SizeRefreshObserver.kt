/*
 * Triggers the questionnaire's save-and-exit handling on every emission; the refresh value itself
 * is ignored.
 */
package app.listing.size

import com.gardarel.listings.questionnaire.size.LQSizeFragment

class SizeRefreshObserver(private val owner: LQSizeFragment) : (Boolean) -> Unit {
    override fun invoke(refresh: Boolean) {
        owner.questionnaireViewModel.onSaveAndExitClicked()
    }
}
