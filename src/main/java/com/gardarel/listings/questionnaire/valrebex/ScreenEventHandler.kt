/*
 * Maps each view-model navigation event to navigator calls, using the fragment to supply the
 * context or activity those calls need.
 */
package com.gardarel.listings.questionnaire.valrebex

class ScreenEventHandler(private val fragment: LQValreBexFragment) :
    Function1<ValreBexViewModel.NavigationEvents, Unit> {
    override fun invoke(screenEvent: ValreBexViewModel.NavigationEvents) {
        when (screenEvent) {
            ValreBexViewModel.NavigationEvents.NavigateToTopHost -> {
                // The main screen, on its Top Host subtab (as the top host link opens it).
                fragment.appCoordinator.openSavedSearches()
                // requireActivity throws if the fragment is detached when the event arrives.
                fragment.appCoordinator.openPermissionRequest(fragment.requireActivity(), false, false)
            }

            is ValreBexViewModel.NavigationEvents.OpenCustomChromeTab -> {
                // requireContext also throws when the fragment is detached. The event's URL is
                // passed to the navigator unchanged.
                val context = fragment.requireContext()
                val uri = screenEvent.url
                fragment.appCoordinator.openWebPage(context, uri, false, true)
            }
        }
    }
}
