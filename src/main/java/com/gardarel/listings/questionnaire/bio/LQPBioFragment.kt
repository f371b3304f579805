/*
 * Hosts the bio step of the listing questionnaire. Dependencies are injected in onCreate. The view
 * inflates a recycler that is driven by LQBioController. Observers then link the fragment to a
 * fragment-scoped BioViewModel and an activity-scoped ListingQuestionnaireViewModel, whose data is
 * shared with other fragments of the same activity. The binding and controller are assigned before
 * any observer or click listener is handed this fragment.
 */
package com.gardarel.listings.questionnaire.bio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import ralririo.ControllerDataObserver
import ralririo.FirstLoadObserver
import ralririo.FooterVisibilityObserver
import ralririo.NavDataObserver
import ralririo.UserChangeObserver
import ralririo.UserUpdateObserver
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import com.gardarel.js.databinding.FragmentBioBinding
import privador.handlers.ClickListener
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.navigation4.Navigator

class LQPBioFragment : Fragment() {

    lateinit var binding: FragmentBioBinding
    lateinit var controller: LQBioController

    @Inject
    lateinit var analytics: Navigator

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Both delegates read the factory lazily on first access, so neither view model may be touched
     * before injection in onCreate.
     */
    internal val bioViewModel: BioViewModel by viewModels { factory }
    internal val questionnaireViewModel: ListingQuestionnaireViewModel by activityViewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This inflates with the fragment's own layoutInflater and no container. The view is
        // attached by the fragment machinery when it is returned.
        binding = FragmentBioBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller = LQBioController()
        binding.recyclerView.setController(controller)

        //Observers
        questionnaireViewModel.localDraft.observe(viewLifecycleOwner) { it?.let(FirstLoadObserver(this)) }
        questionnaireViewModel.user.observe(viewLifecycleOwner) { it?.let(UserChangeObserver(this)) }
        bioViewModel.user.observe(viewLifecycleOwner, UserUpdateObserver(this))
        bioViewModel.rows.observe(viewLifecycleOwner, ControllerDataObserver(this))
        bioViewModel.canContinue.observe(viewLifecycleOwner, FooterVisibilityObserver(this))
        binding.btnContinue.setOnClickListener(ClickListener(this, 1))
        bioViewModel.events.observe(viewLifecycleOwner, NavDataObserver(this))
    }
}
