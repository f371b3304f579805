/*
 * Opens the given URI as a web page through the fragment's app coordinator.
 */
package app.listing.size

import com.gardarel.listings.questionnaire.size.LQSizeFragment

class UrlNavigator(private val owner: LQSizeFragment) : (String) -> Unit {
    override fun invoke(uri: String) {
        owner.appCoordinator.openWebPage(owner.requireContext(), uri, false, true)
    }
}
