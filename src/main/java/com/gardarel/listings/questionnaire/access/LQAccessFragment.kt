/*
 * Hosts the access questionnaire step by attaching an LQAccessController to the binding's recycler
 * view and wiring LiveData to observer classes that each receive this fragment. accessViewModel is
 * scoped to this fragment through AccessViewModelFactory. questionnaireViewModel is shared with
 * the activity and built from the injected factory, so injection in onCreate must finish before it
 * is first read. Every observer is bound to viewLifecycleOwner, so none outlives the fragment's
 * view. The next button is handled by NextClickListener.
 */
package com.gardarel.listings.questionnaire.access

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import animation.GridItemAnimator
import app.analytics.Logger
import app.navigation4.Navigator
import app.sorting.AccessDataUpdateLambda
import app.sorting.AccessStateLambda
import app.sorting.ControllerDataLambda
import app.sorting.DelayedScrollLambda
import app.sorting.DescriptionTextLambda
import app.sorting.FooterEnabledLambda
import app.sorting.NavDataLambda
import app.sorting.NextClickListener
import app.sorting.RefreshLambda
import app.sorting.AccessViewModelFactory
import com.gardarel.js.databinding.DiscountFragmentBinding
import dagger.android.support.AndroidSupportInjection
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import javax.inject.Inject

class LQAccessFragment : Fragment() {
    /**
     * Lazy, so the view model is created on first access, which here is in onViewCreated.
     */
    internal val accessViewModel by lazy {
        ViewModelProvider(
            this,
            AccessViewModelFactory(this)
        ).get(AccessViewModel::class.java)
    }
    /**
     * The delegate resolves on first read and needs factory to be injected by then.
     */
    internal val questionnaireViewModel: ListingQuestionnaireViewModel
        by activityViewModels { factory }
    /**
     * Assigned in onCreateView and read in onViewCreated.
     */
    lateinit var binding: DiscountFragmentBinding
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    lateinit var tracker: Logger
    lateinit var controller: LQAccessController
    lateinit var uiHelper: Navigator

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(
            savedInstanceState
        )
        // Fills factory; this must precede any read of questionnaireViewModel.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned before returning its root so that onViewCreated can use the binding.
        binding = DiscountFragmentBinding.inflate(
            layoutInflater
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        binding.recyclerView.let { recyclerView ->
            recyclerView.itemAnimator = GridItemAnimator(requireContext())
            // The controller is set before any observer is registered, so it is already
            // initialized when data starts arriving.
            controller = LQAccessController()
            recyclerView.setController(controller)
        }

        accessViewModel.let { vm ->
            vm.accessOptions.observe(
                viewLifecycleOwner,
                ControllerDataLambda(this)
            )
            // The draft comes from the activity-shared view model, unlike the other sources here.
            questionnaireViewModel.localDraft.observe(
                viewLifecycleOwner,
                AccessStateLambda(this)
            )
            vm.isValid.observe(
                viewLifecycleOwner,
                FooterEnabledLambda(this)
            )
            vm.headerState.observe(
                viewLifecycleOwner,
                DescriptionTextLambda(this)
            )
            vm.apptRequiredEvent.observe(
                viewLifecycleOwner,
                RefreshLambda(this)
            )
            vm.hoursEvent.observe(
                viewLifecycleOwner,
                DelayedScrollLambda(this)
            )
            vm.listing.observe(
                viewLifecycleOwner,
                AccessDataUpdateLambda(this)
            )

            // The click listener is set between observer registrations and gets the same fragment
            // reference as the observers.
            binding.button.setOnClickListener(
                NextClickListener(this)
            )
            vm.events.observe(
                viewLifecycleOwner,
                NavDataLambda(this)
            )
        }
    }
}
