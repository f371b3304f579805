package com.gardarel.listings.questionnaire.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.analytics.Logger2
import animation.GridItemAnimator
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.QuestionnaireViewModel2
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.navigation4.Navigator
import com.gardarel.js.databinding.FragmentLqWelcomeBinding
import on.WelcomeViewModelFactory

class LQWelcomeFragment : Fragment() {

    lateinit var controller: LQWelcomeController

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analytics: Logger2

    private val sharedViewModel by activityViewModels<QuestionnaireViewModel2> { factory }

    private val welcomeViewModel by lazy {
        ViewModelProvider(this, WelcomeViewModelFactory(this)).get<LQWelcomeViewModel>()
    }
    private lateinit var binding: FragmentLqWelcomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before sharedViewModel is first read, because its factory lambda reads the
        // injected factory.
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
        controller = LQWelcomeController()
        binding.recyclerView.setController(controller)
        with(welcomeViewModel) {
            // Every observer is tied to viewLifecycleOwner, so it detaches when the view is
            // destroyed and does not stack up when the view is recreated.
            rows.observe(viewLifecycleOwner) { controller.setData(it) }
            formStateLiveData.observe(viewLifecycleOwner) { render(it) }
            sharedViewModel.answerEvents.observe(viewLifecycleOwner) { updateMainViewModel(it) }
            // The footer holding Next is hidden, not disabled, when nextButtonEnabled is false.
            nextButtonEnabled.observe(viewLifecycleOwner) { binding.footer.isVisible = it }
            titleText.observe(viewLifecycleOwner) { binding.btnNext.text = it }
            nextClickEvent.observe(viewLifecycleOwner) { nextClicked() }
        }
        // The click goes through the view model; nextClicked runs from the nextClickEvent
        // observer.
        binding.btnNext.setOnClickListener { welcomeViewModel.nextOnClick() }
        // Navigation events go to the child fragment manager.
        welcomeViewModel.events.observe(viewLifecycleOwner) { navigator.processEvent(childFragmentManager, it) }
    }
}
