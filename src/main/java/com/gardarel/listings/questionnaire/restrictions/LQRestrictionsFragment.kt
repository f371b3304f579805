/*
 * Draws the restrictions step in Compose from RestrictionsModel's screenState and links that model
 * to the shared questionnaire view model through handler objects. onCreate injects the lateinit
 * fields before either view model is built. onCreateView returns a ComposeView that draws
 * RestrictionsSheet once a state exists. onViewCreated subscribes the handlers to the
 * questionnaire's data bundle and to the restrictions model's result, next and navigation events.
 */
package com.gardarel.listings.questionnaire.restrictions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.Logger
import app.listings.restrictions.BundleUpdateHandler
import app.listings.restrictions.ButtonEnabledHandler
import app.listings.restrictions.LQStateUpdateHandler
import app.listings.restrictions.NavDataHandler
import app.listings.restrictions.RestrictionsViewModelFactory
import app.listings.restrictions.ToggleHandler
import app.navigation4.Navigator
import app.ui.theme.ContentContainer
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import com.gardarel.repositories.network.listing.ListingRepository
import dagger.android.support.AndroidSupportInjection

/** The questionnaire's storage restrictions step (the edit screen's Restrictions row). */
class LQRestrictionsFragment : Fragment() {
    lateinit var appCoordinator: Navigator
    lateinit var factory: ViewModelProvider.Factory
    lateinit var listingRepository: ListingRepository
    lateinit var tracker: Logger

    /**
     * Shared with the activity and built on first access by the injected factory, so injection has
     * to run first.
     */
    internal val questionnaireViewModel by activityViewModels<ListingQuestionnaireViewModel> { factory }

    /**
     * Lazy and kept per fragment; RestrictionsViewModelFactory receives this fragment and supplies
     * the model's constructor arguments.
     */
    internal val restrictionsViewModel by lazy {
        ViewModelProvider(this, RestrictionsViewModelFactory(this)).get(RestrictionsModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ContentContainer {
                    val state by restrictionsViewModel.screenState.observeAsState()
                    // screenState is null until its first value, and nothing is drawn until then.
                    state?.let { RestrictionsSheet(it) }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers follow the view's lifecycle, so a recreated view subscribes afresh without
        // keeping the old observers.
        questionnaireViewModel.dataBundle.observe(viewLifecycleOwner, Observer(BundleUpdateHandler(this)))
        restrictionsViewModel.result.observe(viewLifecycleOwner, Observer(LQStateUpdateHandler(this)))
        restrictionsViewModel.nextEvent.observe(viewLifecycleOwner, Observer(ButtonEnabledHandler(this)))
        restrictionsViewModel.nextEvent.observe(viewLifecycleOwner, Observer(ToggleHandler(this)))
        restrictionsViewModel.events.observe(viewLifecycleOwner, Observer(NavDataHandler(this)))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
