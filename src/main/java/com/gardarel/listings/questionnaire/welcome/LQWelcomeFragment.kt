/*
 * Hosts the welcome-message step of the listing questionnaire. It injects dependencies, inflates
 * the layout and attaches an Epoxy controller to the recycler view. It then wires the view model
 * outputs to observers that receive this fragment: rows, form state, the shared draft, Next
 * visibility, the title and click events. Clicks on the Next button flow back through a listener,
 * and navigation events go out through their own observer.
 */
package com.gardarel.listings.questionnaire.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.analytics.Logger
import animation.GridItemAnimator
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.navigation4.Navigator
import com.gardarel.js.databinding.FragmentLqWelcomeBinding
import on.AnswerObserver
import on.ControllerDataObserver
import on.FooterVisibilityObserver
import on.NavDataObserver
import on.RefreshObserver
import on.StateObserver
import on.TitleTextObserver
import on.WelcomeClickListener
import on.WelcomeViewModelFactory

class LQWelcomeFragment : Fragment() {

    lateinit var controller: LQWelcomeController

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analytics: Logger

    /**
     * The view model is built with the injected factory and scoped to the activity, so other
     * questionnaire screens share it. It must not be read before onCreate has injected factory.
     */
    internal val sharedViewModel by activityViewModels<ListingQuestionnaireViewModel> { factory }

    /**
     * Created on first access and scoped to this fragment, using a factory that is given the
     * fragment itself.
     */
    internal val welcomeViewModel by lazy {
        ViewModelProvider(this, WelcomeViewModelFactory(this)).get<LQWelcomeViewModel>()
    }
    internal lateinit var binding: FragmentLqWelcomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = layoutInflater.inflate(R.layout.fragment_lq_welcome, null).also { binding = FragmentLqWelcomeBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.itemAnimator = GridItemAnimator(requireContext())
        // A new controller is created for each view, so it never outlives the recycler view it is
        // attached to.
        controller = LQWelcomeController()
        binding.recyclerView.setController(controller)
        // Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is registered again if the view is recreated.
        with(welcomeViewModel) {
            rows.observe(viewLifecycleOwner, ControllerDataObserver(this@LQWelcomeFragment))
            formStateLiveData.observe(viewLifecycleOwner, StateObserver(this@LQWelcomeFragment))
            // Null drafts are dropped here, so only a present draft reaches the answer observer.
            sharedViewModel.localDraft.observe(viewLifecycleOwner) { it?.let(AnswerObserver(this@LQWelcomeFragment)) }
            // The footer holding Next slides out, its button disabled, when nextButtonEnabled is false.
            nextButtonEnabled.observe(viewLifecycleOwner, FooterVisibilityObserver(this@LQWelcomeFragment))
            titleText.observe(viewLifecycleOwner, TitleTextObserver(this@LQWelcomeFragment))
            nextClickEvent.observe(viewLifecycleOwner, RefreshObserver(this@LQWelcomeFragment))
        }
        // On the final screen the click raises nextClickEvent, whose observer saves and exits.
        binding.btnNext.setOnClickListener(WelcomeClickListener(this, 0))
        // Navigation requests go to the shared questionnaire view model.
        welcomeViewModel.events.observe(viewLifecycleOwner, NavDataObserver(this))
    }
}
