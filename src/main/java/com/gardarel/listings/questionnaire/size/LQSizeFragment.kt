/*
 * Hosts the listing size step of the questionnaire. onCreate runs dependency injection,
 * onCreateView inflates the binding, and onViewCreated attaches an LQSizeController to the
 * recycler view. It then connects LiveData from a fragment-scoped size view model and an
 * activity-scoped questionnaire view model to observer objects that receive this fragment. The
 * fragment is the controller's ClickDelegate, so help clicks from the list open the help-center
 * page.
 */
package com.gardarel.listings.questionnaire.size

import app.analytics.Logger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import animation.GridItemAnimator
import com.gardarel.js.databinding.FragmentLqSizeBinding
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import app.listing.size.EnableNextObserver
import app.listing.size.ErrorTextObserver
import app.listing.size.LQSizeNextClickListener
import app.listing.size.ListingSizeChangedObserver
import app.listing.size.NavDataHandler
import app.listing.size.SizeBooleanObserver
import app.listing.size.SizeDataObserver
import app.listing.size.SizeRefreshObserver
import app.listing.size.SizeSelectionObserver
import app.listing.size.UrlNavigator
import dagger.android.support.AndroidSupportInjection
import com.gardarel.repositories.network.listing.ListingRepository
import app.links.UrlBuilder
import app.listing.size.LQSizeViewModelFactory
import app.listing.size.SizeSuggestionCatalog
import app.navigation4.Navigator
import app.remoteconfig.RemoteConfigRepository

class LQSizeFragment :
    Fragment(),
    LQSizeController.ClickDelegate {

    internal lateinit var binding: FragmentLqSizeBinding
    /**
     * The view model is created lazily on first access, which happens in onViewCreated. It is
     * scoped to this fragment, whereas questionnaireViewModel is shared through the activity.
     */
    internal val sizeViewModel by lazy {
        ViewModelProvider(
            this, LQSizeViewModelFactory(this)
        ).get(LQSizeViewModel::class.java)
    }

    /**
     * This is assigned in onViewCreated, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var controller: LQSizeController

    /**
     * These lateinit dependencies are filled by injection in onCreate and must not be read before
     * then.
     */
    lateinit var listingRepository: ListingRepository
    lateinit var appCoordinator: Navigator
    lateinit var logger: Logger
    lateinit var urlHelper: UrlBuilder
    lateinit var factory: ViewModelProvider.Factory
    lateinit var remoteConfigRepository: RemoteConfigRepository
    lateinit var sizeSuggestionCatalog: SizeSuggestionCatalog

    /**
     * The factory lambda runs only on first access, so factory must already be injected by then.
     * The instance is shared with other fragments of the same activity.
     */
    internal val questionnaireViewModel
        by activityViewModels<ListingQuestionnaireViewModel> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so the lateinit fields are set before onViewCreated and the click
        // handlers use them.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLqSizeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.itemAnimator = GridItemAnimator(requireContext())

        controller = LQSizeController(this)
        binding.recyclerView.setController(controller)

        // Observers are tied to viewLifecycleOwner, so they are removed with the view and are not
        // registered twice when the view is recreated.
        sizeViewModel.rows.observe(viewLifecycleOwner, SizeDataObserver(this))
        questionnaireViewModel.localDraft.observe(viewLifecycleOwner, SizeSelectionObserver(this))
        questionnaireViewModel.busyState.observe(viewLifecycleOwner, SizeBooleanObserver(this))
        sizeViewModel.sizeInput.observe(viewLifecycleOwner, ListingSizeChangedObserver(this))
        sizeViewModel.isNextEnabled.observe(viewLifecycleOwner, EnableNextObserver(this))
        sizeViewModel.title.observe(viewLifecycleOwner, ErrorTextObserver(this))
        sizeViewModel.errorEvent.observe(viewLifecycleOwner, UrlNavigator(this))
        sizeViewModel.minSizeEvent.observe(viewLifecycleOwner, SizeRefreshObserver(this))
        binding.actionButton.setOnClickListener(LQSizeNextClickListener(this))
        sizeViewModel.events.observe(viewLifecycleOwner, NavDataHandler(this))
    }

    override fun onHelpClick() {

        // Opens the help-center URL from urlHelper through appCoordinator. This is reached from
        // the extra-large alert's help action via the controller.
        appCoordinator.openWebPage(
            requireContext(), urlHelper.helpCenterUrl(), false, true
        )
    }
}
