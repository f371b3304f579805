/*
 * A questionnaire step where the user types a minimum vehicle width and length before searching.
 * It shares an activity-scoped presenter with the rest of the flow. Each edit is pushed to that
 * presenter. LiveData it exposes drives the button labels and opens the size picker. Apply and
 * skip both navigate to search results with the incoming place argument. Injection in onCreate
 * must come before any presenter use, because the presenter's factory is the injected one. Text
 * watchers are rebuilt on every onResume.
 */
package com.gardarel.search.questionnaire

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenPreSearchVehicleSize
import app.review.Success
import com.gardarel.search.R
import com.gardarel.search.SearchResultsPresenter
import com.gardarel.search.databinding.FragmentVehicleSizeFilterBinding
import com.gardarel.utils.ui.hideKeyboard
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SQVehicleSizeFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var logger: NeighborLogger

    private lateinit var binding: FragmentVehicleSizeFilterBinding

    /**
     * Kept so bindView can detach them before rewriting the fields; otherwise each resume stacks
     * another listener and the programmatic setText calls would fire onVehicleSizeTextChanged.
     */
    private var widthWatcher: TextWatcher? = null
    private var lengthWatcher: TextWatcher? = null

    private val args: SQVehicleSizeFragmentArgs by navArgs()

    /**
     * Scoped to the host activity, so state set here is visible to the other questionnaire and
     * results screens; the delegate reads the injected factory, so it cannot be touched before
     * onCreate.
     */
    val presenter: SearchResultsPresenter by activityViewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before super-class or view callbacks read factory or logger, which are lateinit
        // and would throw if unset.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVehicleSizeFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Starting label until a count arrives; bindView later replaces it with
        // args.numberOfListings.
        binding.apply.text = getString(R.string.search)

        setupLiveData()

        // Asks for a fresh count so numberOfResultsForVehicleSizeText emits and relabels the apply
        // button.
        presenter.getCountOnlyResultsForVehicles()
    }

    private fun setupToolbar() {
        binding.vehicleSizeToolbar.apply {
            setNavigationIcon(R.drawable.ic_round_arrow_back_24)
            setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    private fun setupLiveData() {
        presenter.vehicleSizeText.observe(
            viewLifecycleOwner,
            Observer {
                binding.dontKnow.text = it
            }
        )

        presenter.numberOfResultsForVehicleSizeText.observe(
            viewLifecycleOwner,
            {
                // Loading or error states leave the current label in place.
                if (it is Success) {
                    binding.apply.text = it.data
                }
            }
        )

        presenter.vehicleSizePickerTrigger.observe(
            viewLifecycleOwner,
            {
                // Only a true value navigates; the trigger is set to true by the dontKnow click
                // below.
                if (it) {
                    findNavController().navigate(
                        SQVehicleSizeFragmentDirections
                            .actionSqVehicleSizeFragmentToVehicleSizePickerFragment()
                    )
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()

        logger.logScreenView(ScreenPreSearchVehicleSize)

        bindView()
    }

    private fun bindView() {
        binding.apply {
            apply.text = args.numberOfListings
            val filterGroupViewModel = presenter.sortAndFilterOptions.value
            val vehicleSize = filterGroupViewModel?.vehicleStorageSize

            // Detaching first means the two setText calls below reach no watcher and make no
            // presenter calls.
            widthWatcher?.let { minWidthEditText.removeTextChangedListener(it) }
            lengthWatcher?.let { minLengthEditText.removeTextChangedListener(it) }
            // A missing filter group, size or dimension leaves the field empty rather than showing
            // "null".
            minWidthEditText.setText(vehicleSize?.minWidth?.toString().orEmpty())
            minLengthEditText.setText(vehicleSize?.minLength?.toString().orEmpty())


            // Each watcher reads the other field's current text, so the presenter always receives
            // both dimensions; blank or non-numeric input such as "12a" becomes null.
            widthWatcher = minWidthEditText.doOnTextChanged { text, _, _, _ ->
                presenter.onVehicleSizeTextChanged(
                    width = text.toString().toIntOrNull(),
                    length = minLengthEditText.text.toString().toIntOrNull()
                )
            }

            lengthWatcher = minLengthEditText.doOnTextChanged { text, _, _, _ ->
                presenter.onVehicleSizeTextChanged(
                    width = minWidthEditText.text.toString().toIntOrNull(),
                    length = text.toString().toIntOrNull()
                )
            }

            // Sends the final values before leaving, so the results screen sees the applied
            // filter.
            apply.setOnClickListener {
                presenter.onVehicleSizeFilterApplied(
                    width = minWidthEditText.text.toString().toIntOrNull(),
                    length = minLengthEditText.text.toString().toIntOrNull()
                )
                navigateToSearchResults()
            }

            // Only raises the trigger; the observer in setupLiveData performs the navigation.
            dontKnow.setOnClickListener { clickedView ->
                presenter.setVehicleSizePickerTrigger(true)
                hideKeyboard(requireContext(), clickedView)
            }

            // Skipping leaves the presenter filter untouched and goes straight to results.
            skip.setOnClickListener { navigateToSearchResults() }
        }
    }

    private fun navigateToSearchResults() {
        findNavController().navigate(
            SQVehicleSizeFragmentDirections.actionSqVehicleSizeFragmentToSearchResultsFragment(args.place)
        )
        hideKeyboard(requireContext(), requireView())
    }
}
