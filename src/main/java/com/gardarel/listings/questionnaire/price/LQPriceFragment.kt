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
import appconfig.AppConfig
import com.gardarel.listings.questionnaire.QuestionnaireViewModel2
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.user.UserRepository
import injection.inject
import javax.inject.Inject
import app.listing.pricing.NavDataObserver
import app.listing.pricing.PriceBundleObserver
import app.listing.pricing.PriceLqStateObserver
import app.listing.pricing.PriceViewModel
import app.listing.pricing.PriceViewModelFactory
import app.listing.pricing.MeltaFenToggleObserver
import pricingresources.MeltaFenResourceProvider
import pricingservice.PricingService
import segment.AppSegmentEvents
import app.ui.theme.ContentContainer
import tracking.ListingAnalyticsTracker

/**
 * Pricing step of the listing questionnaire, rendered with Compose.
 */
class LQPriceFragment : Fragment() {

    @Inject
    lateinit var analyticsTracker: ListingAnalyticsTracker

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: AppSegmentEvents

    @Inject
    lateinit var localization: AppConfig

    @Inject
    lateinit var listingRepository: ListingRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var resourceProvider: MeltaFenResourceProvider

    @Inject
    lateinit var priceService: PricingService

    /**
     * Scoped to this fragment, unlike questionnaireViewModel, so its state belongs to this screen
     * and survives configuration changes.
     */
    val priceViewModel: PriceViewModel by lazy {
        ViewModelProvider(this, PriceViewModelFactory(this)).get(PriceViewModel::class.java)
    }

    // Shared with the hosting activity
    val questionnaireViewModel: QuestionnaireViewModel2 by activityViewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any injected field is read; the activityViewModels delegate reads
        // factory only when questionnaireViewModel is first accessed in onViewCreated.
        inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            ContentContainer {
                // The composable tree reads priceViewModel through this fragment reference.
                PriceScreen(this@LQPriceFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // do not pile up when the view is recreated from the back stack.
        questionnaireViewModel.priceLiveData.observe(
            viewLifecycleOwner,
            Observer(
                PriceBundleObserver(
                    fragment = this
                )
            )
        )
        priceViewModel.showSuccessEvent.observe(
            viewLifecycleOwner,
            Observer(
                MeltaFenToggleObserver(
                    fragment = this
                )
            )
        )
        priceViewModel.bundleLive.observe(
            viewLifecycleOwner,
            Observer(
                PriceLqStateObserver(
                    fragment = this
                )
            )
        )
        priceViewModel.errorEvent.observe(
            viewLifecycleOwner,
            Observer(
                NavDataObserver(
                    fragment = this
                )
            )
        )
    }
}
