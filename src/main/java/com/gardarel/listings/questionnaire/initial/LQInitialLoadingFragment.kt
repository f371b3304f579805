/*
 * Inflates a loading/retry layout and drives it from a fragment-scoped
 * InitialQuestionnaireViewModel. initialData is copied into the activity-scoped
 * ListingQuestionnaireViewModel so that later questionnaire screens share it. navigationEvents are
 * turned into nav-graph moves, an external launch, or finishing the activity. Errors go to
 * LoadingStateObserver. startLaunch runs only after all three observers are attached.
 */
package com.gardarel.listings.questionnaire.initial

import app.analytics.Logger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.ui.binding2.LoadingBinding
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.DefaultQuestionnaireFlow
import com.gardarel.listings.questionnaire.LQNavigationCoordinatorV2
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.ui.LoadingView
import com.gardarel.utils.ui.RetryView
import app.review.UserPreferences
import app.navigation4.Navigator
import dagger.android.support.AndroidSupportInjection
import app.listing.fields.InitialViewModelFactory
import app.listing.fields.LoadingStateObserver
import app.listing.fields.NavigationClickListener
import app.remoteconfig.RemoteConfigRepository

/**
 * Loads the initial listing questionnaire state and navigates to the matching step.
 */
class LQInitialLoadingFragment : Fragment() {

    /**
     * This is assigned in onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: LoadingBinding
    lateinit var appCoordinator: Navigator
    /**
     * activityViewModels reads this factory, so it must be set before sharedViewModel is first
     * accessed.
     */
    lateinit var factory: ViewModelProvider.Factory
    lateinit var analytics: Logger
    lateinit var listingRepository: ListingRepository
    lateinit var userRepository: UserRepository
    lateinit var progressDisplay: UserPreferences
    lateinit var featureFlags: RemoteConfigRepository
    lateinit var reservationRepository: ReservationRepository
    lateinit var navigator: DefaultQuestionnaireFlow
    lateinit var argsHolder: LQNavigationCoordinatorV2

    /**
     * This is fragment-scoped and created on first access, which happens in onViewCreated.
     */
    internal val loadingViewModel: InitialQuestionnaireViewModel by lazy {
        ViewModelProvider(this, InitialViewModelFactory(this)).get(InitialQuestionnaireViewModel::class.java)
    }

    /**
     * This is scoped to the activity, so the values written below outlive this fragment and reach
     * the next destination.
     */
    private val sharedViewModel: ListingQuestionnaireViewModel by activityViewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before any view callback, so the lateinit fields are set
        // before onViewCreated uses them.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent, so the container argument is unused.
        val view = layoutInflater.inflate(R.layout.fragment_lq_initial_loading, null, false)
        // Tracks which lookup failed, so the exception names the first view that is absent:
        // loadingView if both are missing.
        var missingId = R.id.loadingView
        val loadingView = ViewBindings.findChildViewById<LoadingView>(view, R.id.loadingView)
        if (loadingView != null) {
            missingId = R.id.retryView
            val retryView = ViewBindings.findChildViewById<RetryView>(view, R.id.retryView)
            if (retryView != null) {
                binding = LoadingBinding(view as ConstraintLayout, loadingView, retryView)
                return binding.root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.retryView.setOnClickListener(NavigationClickListener(this, 0))

        loadingViewModel.initialData.observe(viewLifecycleOwner) { data ->
            sharedViewModel.apply {
                // The reminder key and localDraft2 are set only when the state has an id; an id of
                // 42 gives "reminderNotificationFor42".
                data.lqState.id?.let {
                    reminderEvents.value = "reminderNotificationFor$it"
                    localDraft2 = data.lqState
                }
                this@apply.editingUser = data.user
                this@apply.lastUser = data.user
                isReady = true

                localDraftLiveData.value = data.lqState
                userLiveData.value = data.user
                // Null lists from the loaded data are replaced with empty ones.
                variations = data.stagedVariations ?: emptyList()
                addonVariations = data.originalVariations ?: emptyList()
                variationsLiveData.value = data.stagedVariations ?: emptyList()
                photoUrls.value = data.targetStatuses ?: emptyList()

                // dataBundle keeps its previous value when buildDataBundle returns null.
                buildDataBundle()?.let { dataBundle.value = it }
            }
        }

        loadingViewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is InitialQuestionnaireViewModel.NavigationEvent.NavigateToDestination -> {
                    // The inclusive pop removes this loading fragment, so Back never returns to
                    // it.
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.LQInitialLoadingFragment, true)
                        .build()
                    findNavController().navigate(event.destinationId, null, navOptions)
                    // Navigation happens before this block, so currentScreen should already
                    // reflect the new destination when the screen is tracked.
                    with(sharedViewModel) {
                        isReady = true
                        val screen = buildAnalyticsScreen(currentScreen.value)
                        if (screen != null) analytics.trackScreen(screen)
                        refreshUiState()
                    }
                }
                is InitialQuestionnaireViewModel.NavigationEvent.NavigateToDestinationStack -> {
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.LQInitialLoadingFragment, true)
                        .build()
                    val animatingOptions = NavOptions.Builder()
                        .setEnterAnim(R.anim.fragment_slide_in_from_right)
                        .setExitAnim(R.anim.fragment_slide_out_to_left)
                        .setPopEnterAnim(R.anim.fragment_slide_in_from_left)
                        .setPopExitAnim(R.anim.fragment_slide_out_to_right)
                        .build()
                    // Builds a back stack in order. For [A, B, C], A replaces the loading fragment
                    // without animation, then B and C slide in, so Back from C shows B.
                    event.destinations.forEachIndexed { index, screen ->
                        val navTarget = screen.destinationId
                        // An empty args map gives a null Bundle; otherwise each entry is stored as
                        // a string extra.
                        val args = if (screen.args.isEmpty()) null
                        else Bundle().apply {
                            screen.args.forEach { (key, value) -> putString(key, value) }
                        }
                        val options = if (index == 0) navOptions else animatingOptions
                        findNavController().navigate(navTarget, args, options)
                    }
                    with(sharedViewModel) {
                        isReady = true
                        val screen = buildAnalyticsScreen(currentScreen.value)
                        if (screen != null) analytics.trackScreen(screen)
                        refreshUiState()
                    }
                }
                is InitialQuestionnaireViewModel.NavigationEvent.NavigateToEditVariation -> {
                    // Hands off to another screen for this listing and closes the questionnaire
                    // activity.
                    appCoordinator.launchForResultWithId(requireContext(), event.listingId, null, null)
                    requireActivity().finish()
                }
                InitialQuestionnaireViewModel.NavigationEvent.NoOp -> {
                    requireActivity().finish()
                }
            }
        }

        loadingViewModel.errorMessage.observe(viewLifecycleOwner, LoadingStateObserver(this@LQInitialLoadingFragment))

        // Called last, once every observer is registered.
        loadingViewModel.startLaunch()
    }
}
