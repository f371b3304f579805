/*
 * Shows a questionnaire step where the user picks indoor or outdoor vehicle storage, or skips, and
 * records that choice on a presenter shared with the activity before navigating on. Injection in
 * onCreate must run first, because the presenter's factory and the logger are injected fields read
 * later. When the view is created, the fragment requests count-only results and observes two
 * result streams. Successful counts are shown on each option and cached, so the next screen
 * receives them as its listings label, with a generic string until a count arrives. Skip goes
 * straight to search results with only the place.
 */
package com.gardarel.search.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenPreSearchExposure
import app.review.Success
import com.gardarel.search.R
import com.gardarel.search.SearchQuestionnaire
import com.gardarel.search.SearchResultsPresenter
import com.gardarel.search.databinding.FragmentSqVehicleExposureBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

class SQVehicleExposureFragment : Fragment() {

    @Inject lateinit var logger: NeighborLogger

    /**
     * Resolved lazily from the activity's ViewModel store, so other screens of the same activity
     * share this instance; the factory lambda reads the injected field, which is only set once
     * onCreate has injected.
     */
    private val presenter: SearchResultsPresenter by activityViewModels { factory }

    private lateinit var binding: FragmentSqVehicleExposureBinding

    @Inject lateinit var factory: ViewModelProvider.Factory

    private val args: SQVehicleExposureFragmentArgs by navArgs()

    /**
     * Holds the latest successful indoor count text, or null until the first Success arrives; it
     * is passed on as the numberOfListings argument.
     */
    private var indoorResultsText: String? = null

    private var outdoorResultsText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the presenter or logger are used; onResume and onViewCreated both come
        // after onCreate.
        AndroidSupportInjection.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the next step logs this screen view again.
        logger.logScreenView(ScreenPreSearchExposure)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSqVehicleExposureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vehicleExposureToolbar.setNavigationIcon(R.drawable.ic_round_arrow_back_24)
        binding.vehicleExposureToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.indoorContainer.setOnClickListener {
            presenter.onTypeGroupingApplied(SearchQuestionnaire.Vehicle.IndoorVehicle)
            // If the count has not loaded yet, for example when the user taps before the observer
            // fires, the generic show listings string is passed instead.
            findNavController().navigate(SQVehicleExposureFragmentDirections.actionSqVehicleExposureToSqVehicleSizeFragment(
                args.place, indoorResultsText ?: getString(R.string.show_listings)
            ))
        }

        binding.skip.setOnClickListener {
            presenter.onTypeGroupingApplied(SearchQuestionnaire.Vehicle.Skip)
            // No count is passed because this route goes directly to search results.
            findNavController().navigate(SQVehicleExposureFragmentDirections.actionSqVehicleExposureFragmentToSearchResultsFragment(args.place))
        }

        binding.outdoorContainer.setOnClickListener {
            presenter.onTypeGroupingApplied(SearchQuestionnaire.Vehicle.OutdoorVehicle)
            findNavController().navigate(SQVehicleExposureFragmentDirections.actionSqVehicleExposureToSqVehicleSizeFragment(
                args.place, outdoorResultsText ?: getString(R.string.show_listings)
            ))
        }

        // Starts the count lookup; its outcomes arrive through the two observed results below.
        presenter.getCountOnlyResultsForVehicles()

        // Tied to viewLifecycleOwner so a recreated view subscribes afresh; non-Success states are
        // ignored, which leaves the earlier text and cached value in place.
        presenter.numberOfIndoorResults.observe(viewLifecycleOwner) {
            if (it is Success) {
                binding.indoorResults.text = it.data
                indoorResultsText = it.data
            }
        }

        presenter.numberOfOutdoorResults.observe(viewLifecycleOwner) {
            if (it is Success) {
                binding.outdoorResults.text = it.data
                outdoorResultsText = it.data
            }
        }
    }

}
