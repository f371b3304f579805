package com.gardarel.listings.questionnaire.valrebex

class ScreenEventHandler(private val fragment: LQValreBexFragment) :
    Function1<ValreBexViewModel.NavigationEvents, Unit> {
    override fun invoke(screenEvent: ValreBexViewModel.NavigationEvents) {
        when (screenEvent) {
            ValreBexViewModel.NavigationEvents.NavigateToTopHost -> {
                fragment.appCoordinator.openSavedSearches()
                fragment.appCoordinator.openTermsPage(fragment.requireActivity(), false)
            }

            is ValreBexViewModel.NavigationEvents.OpenCustomChromeTab -> {
                // requireContext throws when the fragment is detached. Events only reach this
                // handler through observers that are active while the view exists.
                val context = fragment.requireContext()
                val uri = screenEvent.url
                fragment.appCoordinator.openWebPage(context, uri, false, true)
            }
        }
    }
}
