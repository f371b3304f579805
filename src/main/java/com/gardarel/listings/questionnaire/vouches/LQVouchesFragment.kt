/*
 * Shows the vouches step of a listing questionnaire: a three-part description with its middle part
 * in bold, plus two buttons. Ask-friends clicks go to a fragment-scoped vouches model, whose
 * events are forwarded to the activity-scoped questionnaire model. Skip goes straight to the
 * questionnaire model.
 */
package com.gardarel.listings.questionnaire.vouches

import android.os.Bundle
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import app.ui.binding2.FragmentVouchesBinding
import events.ViewEventsHandler
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.navigation4.Navigator
import spans.StyledTextBuilder
import questionnaire.vouches.ui.VouchesViewModel

class LQVouchesFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var eventsHandler: ViewEventsHandler

    /**
     * Both view models are created lazily through the injected factory, so neither may be read
     * before injection in onCreate.
     */
    private val vouchesViewModel: VouchesViewModel by viewModels { factory }

    private val questionnaireViewModel: ListingQuestionnaireViewModel
        by activityViewModels { factory }

    /**
     * Set in onCreateView, so reading it earlier throws.
     */
    lateinit var binding: FragmentVouchesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view models are first accessed, since their delegates read factory.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentVouchesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Description with the middle part in bold
        val text = StyledTextBuilder(
            text = getString(R.string.vouch_desc_part1),
            span = TextAppearanceSpan(requireContext(), R.style.NeighborAppText_TextSMRegular),
        ).apply {
            // The parts are joined by spaces so the bold phrase stays separate from its
            // neighbours.
            append(" ")
            append(
                text = getString(R.string.vouch_bold_part),
                span = TextAppearanceSpan(requireContext(), R.style.NeighborAppText_TextSMBold),
            )
            append(" ")
            append(
                text = getString(R.string.vouch_desc_part2),
                span = TextAppearanceSpan(requireContext(), R.style.NeighborAppText_TextSMRegular),
            )
        }
        binding.bulletInfoDescriptionTv.setText(text)

        // Tied to the view lifecycle, so a recreated view drops its old observer instead of
        // stacking duplicates.
        vouchesViewModel.events.observe(viewLifecycleOwner) { event ->
            questionnaireViewModel.onVouchesEvent(event)
        }
        binding.btnAskFriends.setOnClickListener { vouchesViewModel.onAskFriendsClicked() }
        // Skip bypasses the vouches model and advances the questionnaire directly.
        binding.btnSkip.setOnClickListener { questionnaireViewModel.onContinue() }
    }
}
