/*
 * Hosts the description step of the listing questionnaire. It inflates the view binding, attaches
 * an Epoxy controller to the recycler view and connects live data from two view models to small
 * observer classes. The questionnaire view model is scoped to the activity. The description view
 * model is created for this fragment through a factory that receives the fragment. Dagger
 * injection in onCreate has to run before either view model is first read, because the
 * activity-scoped one is built through the injected factory.
 */
package com.gardarel.listings.questionnaire.description

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import animation.GridItemAnimator
import app.analytics.Logger
import app.navigation4.Navigator
import com.gardarel.js.databinding.FragmentLqDescriptionBinding
import dagger.android.support.AndroidSupportInjection
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import javax.inject.Inject
import description.ControllerDataObserver
import description.DescriptionDraftObserver
import description.DescriptionNavClickListener
import description.DescriptionStateObserver
import description.DescriptionTextObserver
import description.DescriptionToggleObserver
import description.DescriptionViewModelFactory
import description.EnabledStateObserver
import description.LqNavDataObserver

class LQDescriptionFragment : Fragment() {

    lateinit var binding: FragmentLqDescriptionBinding
    lateinit var controller: LQDescriptionController

    /**
     * The factory lambda reads the injected factory only when sharedViewModel is first accessed,
     * so injection must already have happened by then.
     */
    private val viewModelDelegate = activityViewModels<ListingQuestionnaireViewModel> { factory }
    internal val sharedViewModel by viewModelDelegate

    private val descriptionViewModelDelegate =
        lazy { ViewModelProvider(this, DescriptionViewModelFactory(this)).get(LQDescriptionViewModel::class.java) }
    internal val descriptionViewModel by descriptionViewModelDelegate

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var interactor: Logger

    @Inject
    lateinit var tracker: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills factory, interactor and tracker before onCreateView runs, so every later
        // lifecycle step can read them.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLqDescriptionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.itemAnimator = GridItemAnimator(requireContext())
        // The controller is created and attached before any observer is registered, and it is
        // recreated each time the view is recreated.
        controller = LQDescriptionController()
        binding.recyclerView.setController(controller)
        // Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is registered again when the view is recreated.
        descriptionViewModel.items.observe(viewLifecycleOwner, Observer(ControllerDataObserver(this)))
        // A null draft is skipped, and only a non-null value reaches DescriptionDraftObserver.
        sharedViewModel.localDraft.observe(viewLifecycleOwner) { it?.let(DescriptionDraftObserver(this)) }
        descriptionViewModel.resourceState.observe(viewLifecycleOwner, Observer(DescriptionTextObserver(this)))
        descriptionViewModel.loadingFlag.observe(viewLifecycleOwner, Observer(DescriptionToggleObserver(this)))
        descriptionViewModel.buttonEnabled.observe(viewLifecycleOwner, Observer(EnabledStateObserver(this)))
        descriptionViewModel.state.observe(viewLifecycleOwner, Observer(DescriptionStateObserver(this)))
        binding.btnNext.setOnClickListener(DescriptionNavClickListener(this, 0))
        descriptionViewModel.events.observe(viewLifecycleOwner, Observer(LqNavDataObserver(this)))
    }
}
