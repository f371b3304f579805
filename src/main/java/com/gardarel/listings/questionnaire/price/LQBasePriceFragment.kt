/*
 * Shows the base-price step of a listing questionnaire as a controller-driven list with a footer
 * "next" button. A screen-scoped presenter takes the shared activity-scoped questionnaire
 * presenter's state and user data and turns them into list items, footer visibility and text,
 * navigation and scroll events. The fragment sends the step presenter's results back to the shared
 * presenter: saved edits, the updated base price and completion of the steps required to publish.
 * Injection runs in onCreateView, and both presenters are built from injected fields, so neither
 * may be touched before then.
 */
package com.gardarel.listings.questionnaire.price

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.postDelayed
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.listings.databinding.FragmentLqEpoxyBinding
import com.gardarel.listings.questionnaire.ListingQuestionnairePresenter
import com.gardarel.logger.NeighborLogger
import com.gardarel.repositories.PlayStoreReviewHelper
import com.gardarel.repositories.Store
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.utils.AnimationDirection
import com.gardarel.utils.CoroutineContextProvider
import com.gardarel.utils.slideInAnimation
import com.gardarel.utils.slideOutAnimation
import com.gardarel.utils.ui.list.smoothScrollToBottom
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LQBasePriceFragment : Fragment() {
    lateinit var binding: FragmentLqEpoxyBinding

    private lateinit var controller: LQBasePriceController

    /**
     * Scoped to the activity, so every questionnaire step sees the same state; it is built with
     * the injected factory.
     */
    private val lqPresenter: ListingQuestionnairePresenter by activityViewModels { factory }

    /**
     * Lazy, so it is built on first use in onViewCreated, after injection; reading
     * lqPresenter.launchMode here also creates the shared presenter first. The factory returns an
     * LQBasePricePresenter for any requested class.
     */
    private val presenter: LQBasePricePresenter by lazy {
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel?> create(aClass: Class<T>): T {
                    return LQBasePricePresenter(
                        launchMode = lqPresenter.launchMode,
                        coroutineContextProvider = coroutineContextProvider,
                        resources = resources,
                        listingRepository = listingRepository,
                        store = store,
                        logger = logger
                    ) as T
                }
            }
        )[LQBasePricePresenter::class.java]
    }

    @Inject
    lateinit var appCoordinator: AppCoordination

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var coroutineContextProvider: CoroutineContextProvider

    @Inject
    lateinit var listingRepository: ListingRepository

    @Inject
    lateinit var store: Store

    @Inject
    lateinit var logger: NeighborLogger

    @Inject
    lateinit var playStoreReviewHelper: PlayStoreReviewHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Fills the @Inject fields that both presenters and the review helper depend on.
        AndroidSupportInjection.inject(this)
        binding = FragmentLqEpoxyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The items observer calls controller.setData, so the lateinit controller must be assigned
        // before observeLiveData runs.
        attachRecyclerView()

        observeLiveData()

        setClickListeners()
    }

    private fun setClickListeners() {
        binding.btnNext.setOnClickListener {
            presenter.onNextClicked()
        }
    }

    private fun observeLiveData() {
        presenter.items.observe(viewLifecycleOwner) {
            controller.setData(it)
        }
        // The step presenter derives its items and footer from the shared state and user data
        // forwarded here.
        lqPresenter.lqState.observe(viewLifecycleOwner) {
            presenter.onLQStateUpdated(it)
        }
        lqPresenter.userData.observe(viewLifecycleOwner) {
            presenter.onUserDataUpdated(it)
        }
        // The button is disabled whenever the footer slides out, so it cannot trigger
        // onNextClicked while hidden.
        presenter.showFooter.observe(viewLifecycleOwner) { showFooter ->
            binding.btnNext.isEnabled = showFooter
            if (showFooter) {
                binding.footer.slideInAnimation(AnimationDirection.Bottom)
            } else {
                binding.footer.slideOutAnimation(AnimationDirection.Bottom)
            }
        }
        presenter.footerButtonText.observe(viewLifecycleOwner) {
            binding.btnNext.text = it
        }
        presenter.saveEdit.observe(viewLifecycleOwner) {
            lqPresenter.onSaveEditClicked()
        }

        presenter.navigationEvent.observe(viewLifecycleOwner) { destination ->
            if (destination == null) return@observe
            findNavController().navigate(destination)
        }

        presenter.scrollToBottom.observe(viewLifecycleOwner) {
            // Only true scrolls; false and null do nothing. The scroll is posted on the list view
            // to run 300 ms later.
            if (it == true) {
                binding.recyclerView.postDelayed(300) {
                    binding.recyclerView.smoothScrollToBottom()
                }
            }
        }
        presenter.localLqStateData.observe(viewLifecycleOwner) {
            // A null value is not forwarded, so the shared base price is only ever replaced with a
            // non-null value.
            if (it != null) {
                lqPresenter.onBasePriceUpdated(it)
            }
        }

        presenter.notifyAllRequiredStepsForPublishCompleted.observe(viewLifecycleOwner) {
            // The in-app review flow is launched only for true, and it needs the hosting activity.
            if (it == true) {
                // Completion is reported whether the review flow fails or finishes
                playStoreReviewHelper.launchInAppReviewFlow(
                    requireActivity(),
                    {
                        lqPresenter.onAllStepsRequiredToPublishCompleted()
                    },
                    {
                        lqPresenter.onAllStepsRequiredToPublishCompleted()
                    }
                )
            }
        }
    }

    private fun attachRecyclerView() {
        // A new controller is created each time the view is created, so it is bound to the current
        // binding's list.
        controller = LQBasePriceController()
        binding.recyclerView.setController(controller)
    }
}
