/*
 * Shows the reservation's inventory text in an editable field and saves it through the
 * activity-scoped RentalDetailViewModel. onCreateView inflates the layout and wires the back and
 * save clicks. onViewCreated then fills the field from reservation.storing and sets the save
 * state. It attaches the text watcher only after that setText, so the initial fill does not reach
 * the watcher.
 */
package com.gardarel.rentals.rentalDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.gardarel.js.R
import androidx.lifecycle.viewModelScope
import app.rentals.edit.updateReservationStoring
import com.gardarel.rentals.databinding.FragmentEditInventoryBinding
import kotlinx.coroutines.launch
import app.rentals.edit.InventoryBodyTextWatcher
import app.rentals.edit.InventoryUpdateObserver
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.navigation4.Navigator

class RentalInventoryFragment : Fragment() {

    internal lateinit var binding: FragmentEditInventoryBinding

    @Inject
    lateinit var analytics: Navigator

    /**
     * Scoped to the activity, so this fragment shares the reservation and message stream with the
     * activity's other users of RentalDetailViewModel.
     */
    internal val viewModel by activityViewModels<RentalDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {

        // Runs before super.onCreate, so analytics is set before the superclass does its restore
        // work.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding =
            FragmentEditInventoryBinding.bind(inflater.inflate(R.layout.fragment_edit_inventory, container, false))
        binding.editInventoryToolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        binding.saveTv.setOnClickListener {
          // Launched in viewModelScope, so the update keeps running even if this fragment's view
          // is destroyed.
          viewModel.viewModelScope.launch { viewModel.updateReservationStoring(binding.inventoryBody.text.toString()) }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.inventoryBody.setText(viewModel.reservation.storing?: "")
        // Enabled only when the text differs from the stored value; with storing null the field
        // holds "" and "" != null, so save starts enabled.
        binding.saveTv.isEnabled = binding.inventoryBody.text.toString() != viewModel.reservation.storing
        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        viewModel.messageLiveData.observe(viewLifecycleOwner,InventoryUpdateObserver(this))

        binding.inventoryBody.addTextChangedListener(InventoryBodyTextWatcher(this))

    }
}
