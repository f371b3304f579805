/*
 * Shows the questionnaire step where the user picks how to group storage types, then reports the
 * choice to a presenter shared across the activity and navigates to the next screen. Injection in
 * onCreate fills the factory and logger before onCreateView and onViewCreated use them. The place
 * query is read from the activity intent and passed unchanged as the "place" argument of every
 * outgoing action. Click handlers are wired only after the presenter's storage-type data emits.
 */
package com.gardarel.search.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenPreSearchCategory
import com.gardarel.search.R
import com.gardarel.search.SearchQuestionnaire
import com.gardarel.search.SearchResultsPresenter
import com.gardarel.search.databinding.FragmentSqTypeGroupingBinding
import com.gardarel.utils.tintAppbarIconColor
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SQTypeGroupingFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Resolved lazily on first access, which must come after onCreate has injected factory, or the
     * lateinit read throws.
     */
    private val presenter by activityViewModels<SearchResultsPresenter> { factory }
    private lateinit var binding: FragmentSqTypeGroupingBinding
    @Inject
    lateinit var logger: NeighborLogger
    lateinit var place: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any read of factory or logger; both are lateinit and would throw
        // UninitializedPropertyAccessException if read earlier.
        AndroidSupportInjection.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a later screen logs the view again.
        logger.logScreenView(ScreenPreSearchCategory)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentSqTypeGroupingBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupToolbar() {
        binding.typeGroupToolbar.apply {
            setNavigationIcon(R.drawable.ic_round_arrow_back_24)
            // Tints the drawable set on the line above.
            navigationIcon?.let { it.tintAppbarIconColor(requireActivity()) }
            setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // An empty string replaces a missing extra, so place is never null when passed into the
        // navigation arguments.
        place = requireActivity().intent.getStringExtra("userPlaceQuery") ?: ""

        // Click listeners are attached once the storage types have been delivered
        presenter.allStorageTypes.observe(viewLifecycleOwner) {
            // Runs again on each emission; setOnClickListener replaces the earlier listener, so
            // handlers never stack.
            setupClickListeners()
        }
    }

    private fun setupClickListeners() {
        binding.boxesContainer.setOnClickListener {
            // The presenter is updated before navigation starts.
            presenter.onTypeGroupingApplied(SearchQuestionnaire.SelfStorage)
            findNavController().navigate(
                SQTypeGroupingFragmentDirections.actionSqTypeGroupingFragmentToSQSelfStorageSizeFragment(place)
            )
        }

        binding.skip.setOnClickListener {
            // Skip records its choice and goes straight to the results screen.
            presenter.onTypeGroupingApplied(SearchQuestionnaire.Skip)
            findNavController().navigate(
                SQTypeGroupingFragmentDirections.actionSqTypeGroupingFragmentToSearchResultsFragment(place)
            )
        }

        binding.vehicleContainer.setOnClickListener {
            findNavController().navigate(
                SQTypeGroupingFragmentDirections.actionSqTypeGroupingFragmentToSqVehicleExposureFragment(place)
            )
        }
    }
}
