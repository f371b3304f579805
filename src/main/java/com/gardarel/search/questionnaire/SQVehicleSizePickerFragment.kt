/*
 * Shows a single-choice list of vehicle sizes and passes the chosen size to the activity-scoped
 * SearchResultsPresenter, then returns to the previous screen. Dagger fills factory in onCreate,
 * and the presenter delegate needs factory on its first access. onCreateView inflates the binding
 * and sets the activity title, and onViewCreated wires the toolbar and the list, both through
 * binding. Because the presenter is scoped to the activity, the size picked here can be read by
 * other fragments in the same activity.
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
import com.gardarel.search.R
import com.gardarel.search.SearchResultsPresenter
import com.gardarel.search.databinding.FragmentVehicleSizePickerBinding
import com.gardarel.search.filters.ListingSize
import com.gardarel.utils.ui.hideKeyboard
import com.gardarel.utils.ui.list.SingleSelectionListPresenter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SQVehicleSizePickerFragment : Fragment() {
    private lateinit var binding: FragmentVehicleSizePickerBinding

    /**
     * The delegate is lazy and reads factory only on first access, which comes in setupList, after
     * injection has run in onCreate.
     */
    val presenter by activityViewModels<SearchResultsPresenter> {
        factory
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before anything touches presenter, or the lateinit factory would
        // throw.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentVehicleSizePickerBinding.inflate(inflater, container, false)
        activity?.title = getString(R.string.vehicleSize)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupList()
    }

    private fun setupToolbar() {
        with(binding.vehicleSizePickerToolbar) {
            setNavigationIcon(R.drawable.ic_round_arrow_back_24)
            setNavigationOnClickListener {
                // The back arrow goes through the activity's back handling, so it acts like a
                // system back press.
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Assigned in setupList, so it throws if read before onViewCreated.
     */
    lateinit var selectionPresenter: SingleSelectionListPresenter<ListingSize.Vehicle>

    private fun setupList() {
        // The list highlights the filter value the presenter already holds. On a selection, the
        // presenter is updated first, then the screen pops itself and hides the keyboard.
        selectionPresenter = SingleSelectionListPresenter(
            allItems = ListingSize.allVehicles(),
            displayStringProvider = ::getButtonTitle,
            preselectedItem = presenter.tempVehicleSizeFilter,
            onItemSelectionChanged = { vehicleSize ->
                presenter.onVehicleSizeTypeSelected(vehicleSize)
                findNavController().popBackStack()
                hideKeyboard(requireContext(), requireView())
            }
        )
        selectionPresenter.bindRecyclerView(binding.epoxyList)
    }

    /**
     * Each row label is the size's title, a space, then the startsAt string formatted with
     * minWidth first and minLength second.
     */
    private fun getButtonTitle(vehicleSize: ListingSize.Vehicle): String {
        return getString(vehicleSize.title) + " " + getString(
            R.string.startsAt,
            vehicleSize.minWidth, vehicleSize.minLength
        )
    }
}
