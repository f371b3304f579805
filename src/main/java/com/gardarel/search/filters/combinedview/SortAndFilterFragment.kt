/*
 * Shows a sort-and-filter screen whose state lives in a SearchResultsPresenter shared at activity
 * scope, so the screen that opened it reads the same filters. Dagger injection in onCreate
 * supplies the factory. onViewCreated then tells the presenter the page opened, wires the toolbar,
 * observes presenter LiveData and builds the Epoxy controller. Row clicks come back through the
 * SortAndFilterClickDelegate methods and go to the presenter. The presenter republishes the
 * options, and the observer passes them to the controller.
 */
package com.gardarel.search.filters.combinedview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.review.Success
import com.gardarel.search.R
import com.gardarel.search.SearchResultsPresenter
import com.gardarel.search.databinding.FragmentSortAndFilterBinding
import com.gardarel.utils.tintAppbarIconColor
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SortAndFilterFragment : Fragment(), SortAndFilterClickDelegate {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * The factory lambda runs only when presenter is first read, so any access before injection in
     * onCreate would hit an uninitialized lateinit factory.
     */
    private val presenterDelegate =
        activityViewModels<SearchResultsPresenter> { factory }

    val presenter by presenterDelegate
    private lateinit var controller: SortAndFilterController
    private lateinit var binding: FragmentSortAndFilterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches presenter, since the view model lookup needs the
        // injected factory.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSortAndFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupToolbar() {
        binding.sortAndFilterToolbar.apply {
            setNavigationIcon(R.drawable.ic_round_arrow_back_24)
            navigationIcon?.tintAppbarIconColor(requireActivity())
        }
        // Shows the presenter's current place under the toolbar; it is read once and not observed.
        binding.locationTv.text = presenter.place
        binding.sortAndFilterToolbar.setTitleTextColor(
            ContextCompat.getColor(requireContext(), R.color.design_default_color_on_primary)
        )
        binding.sortAndFilterToolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        // Resetting goes through the presenter, and the cleared options reach the list through the
        // sortAndFilterOptions observer.
        binding.clearAllTv.setOnClickListener { presenter.resetAllFilters() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onSortAndFilterPageOpened()
        setupToolbar()
        // Observers are registered before controller is assigned. LiveData delivers values only
        // once viewLifecycleOwner is started, which is after onViewCreated returns, so the
        // lateinit controller is set by then.
        setupLiveData()
        setupRecyclerView()
        // Applying only pops the screen, because the chosen filters already live in the shared
        // presenter.
        binding.apply.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun setupRecyclerView() {
        controller = SortAndFilterController(
            context = requireContext(),
            clickDelegate = this
        )
        binding.epoxyList.setAdapter(controller.adapter)
    }

    private fun setupLiveData() {
        presenter.sortAndFilterOptions.observe(viewLifecycleOwner) { filters ->
            controller.setData(filters.asList())
        }
        presenter.numberOfFilteredResults.observe(viewLifecycleOwner) { result ->
            if (result is Success) {
                // The button label changes only on Success; other result states keep the previous
                // text.
                binding.apply.text = result.data
            }
        }
        presenter.vehicleSizePickerTrigger.observe(viewLifecycleOwner) { shouldNavigate ->
            if (shouldNavigate) {
                // Runs whenever the trigger reads true, which onClickDontKnow requests through the
                // presenter.
                findNavController().navigate(
                    SortAndFilterFragmentDirections.actionSortAndFilterFragmentToVehicleSizePickerFragment()
                )
            }
        }
    }

    override fun expand(group: SortAndFilterGroup) {
        presenter.expandFilterGroup(group)
    }

    /**
     * Both rebind callbacks make the same call and refresh the whole option list.
     */
    override fun rebindStorageTypes() {
        presenter.rebindSortAndFilterOptions()
    }

    override fun rebindStorageDistances() {
        presenter.rebindSortAndFilterOptions()
    }

    override fun onStorageTypeSelected(storageTypeOption: StorageTypeOption, disabled: Boolean) {
        presenter.onStorageTypeSelected(storageTypeOption, disabled)
    }

    override fun onClickDontKnow() {
        presenter.setVehicleSizePickerTrigger(true)
    }
}
