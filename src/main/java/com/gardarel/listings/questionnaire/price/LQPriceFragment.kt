/*
 * Hosts the pricing step. It injects dependencies in onCreate, returns a Compose view that draws
 * PriceScreen, and in onViewCreated connects LiveData streams to handler objects.
 * questionnaireViewModel is shared with the activity, and its data bundle goes to
 * PriceBundleObserver. priceViewModel belongs to this fragment, and its success event, bundle and
 * events streams go to three other handlers. Injection must run before either view model is read,
 * because the activity-scoped delegate uses the injected factory.
 */
package com.gardarel.listings.questionnaire.price

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import animation.LazyDispatchers
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import com.gardarel.repositories.network.listing.LQDataBundle
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.user.UserRepository
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.listing.pricing.NavDataObserver
import app.listing.pricing.PriceBundleObserver
import app.listing.pricing.PriceLqStateObserver
import app.listing.pricing.PriceViewModel
import app.listing.pricing.PriceViewModelFactory
import app.listing.pricing.MeltaFenToggleObserver
import app.analytics.Logger
import app.navigation4.Navigator
import app.remoteconfig.RemoteConfigRepository
import app.review.UserPreferences
import app.ui.theme.ContentContainer

/**
 * Pricing step of the listing questionnaire, rendered with Compose.
 */
class LQPriceFragment : Fragment() {

    @Inject
    lateinit var analyticsTracker: UserPreferences

    /**
     * Used only by the activityViewModels delegate below, so it must be set before
     * questionnaireViewModel is first read.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Logger

    @Inject
    lateinit var localization: LazyDispatchers

    @Inject
    lateinit var listingRepository: ListingRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var resourceProvider: RemoteConfigRepository

    @Inject
    lateinit var priceService: Navigator

    /**
     * Built on first read with a factory that is given this fragment. It is stored in the
     * fragment's ViewModelStore, so the composables and onViewCreated read the same instance.
     */
    val priceViewModel: PriceViewModel by lazy {
        ViewModelProvider(this, PriceViewModelFactory(this)).get(PriceViewModel::class.java)
    }

    // Shared with the hosting activity
    val questionnaireViewModel: ListingQuestionnaireViewModel by activityViewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills every @Inject field of this class; until it runs, reading factory or any other
        // injected field throws.
        AndroidSupportInjection.inject(this)
    }

    /**
     * Returns a ComposeView instead of inflating a layout, so all of the UI comes from
     * PriceScreen.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            ContentContainer {
                // The fragment is passed down so that PriceContent can read
                // priceViewModel.combinedState from it.
                PriceScreen(this@LQPriceFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each registration is bound to viewLifecycleOwner and ends when the view is destroyed. A
        // recreated view therefore registers afresh without stacking observers on the same
        // LiveData.
        questionnaireViewModel.dataBundle.observe(
            viewLifecycleOwner,
            Observer<LQDataBundle?>(
                PriceBundleObserver(
                    fragment = this
                )
            )
        )
        // Each handler receives this fragment, and Observer's SAM constructor wraps it for
        // LiveData.
        priceViewModel.showSuccessEvent.observe(
            viewLifecycleOwner,
            Observer<Boolean>(
                MeltaFenToggleObserver(
                    fragment = this
                )
            )
        )
        priceViewModel.bundleLive.observe(
            viewLifecycleOwner,
            Observer<LQDataBundle?>(
                PriceLqStateObserver(
                    fragment = this
                )
            )
        )
        // Observer's type argument is inferred here from the type of events.
        priceViewModel.events.observe(
            viewLifecycleOwner,
            Observer(
                NavDataObserver(
                    fragment = this
                )
            )
        )
    }
}
