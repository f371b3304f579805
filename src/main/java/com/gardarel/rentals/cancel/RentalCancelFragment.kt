/*
 * Shows the reservation-cancel screen and forwards each radio choice to a presenter that the
 * screen shares with its activity; the presenter's LiveData then enables or disables the cancel
 * button. Injection happens in onCreate, the binding is built in onCreateView, and onViewCreated
 * attaches listeners and the observer, so each step needs the one before it. Cancel moves to the
 * reason screen with the presenter's reservation, and "nevermind" pops back.
 */
package com.gardarel.rentals.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenRentalCancel
import com.gardarel.rentals.R
import com.gardarel.rentals.databinding.FragmentRentalCancelBinding
import com.gardarel.rentals.rentalDetails.CancelButton
import com.gardarel.rentals.rentalDetails.RentalDetailPresenter
import com.gardarel.utils.exhaustive
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class RentalCancelFragment() : Fragment() {
  private lateinit var binding: FragmentRentalCancelBinding

  @Inject
  lateinit var logger: NeighborLogger

  @Inject
  lateinit var appCoordination: AppCoordination

  /**
   * Scoped to the activity, so this fragment, the activity and other fragments in it use the same
   * instance, including its reservation and selection state.
   */
  val presenter: RentalDetailPresenter by activityViewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injected before super.onCreate so logger and appCoordination are set before any later
    // callback uses them.
    AndroidSupportInjection.inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentRentalCancelBinding.inflate(inflater, container, false)
    lifecycleActivity?.title = getString(R.string.cancel_reservation)

    return binding.root
  }

  override fun onResume() {
    super.onResume()
    logger.logScreenView(ScreenRentalCancel)

    // checkedRadioButtonId is -1 when no radio is checked, so returning with nothing selected
    // leaves the button disabled until the presenter emits.
    binding.cancelButton.isEnabled = binding.radioGroup.checkedRadioButtonId != -1
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
      presenter.onCancelRadioSelected(checkedId)
    }

    binding.nevermind.setOnClickListener {
      findNavController().popBackStack()
    }

    binding.cancelButton.setOnClickListener {
      // The reservation read here becomes the "reservation" argument of the next screen.
      val navDirections = RentalCancelFragmentDirections.actionRentalCancelFragmentToRentalsCancelReasonFragment(
        presenter.reservation,
      )
      findNavController().navigate(navDirections)
    }

    setupLiveData()
  }

  private fun setupLiveData() {
    presenter.cancelButtonEnable.observe(viewLifecycleOwner) {
      // The button is shown on every emission, so the presenter controls when it first appears.
      binding.cancelButton.visibility = View.VISIBLE
      when (it) {
        CancelButton.Enabled -> binding.cancelButton.isEnabled = true
        CancelButton.Disabled -> binding.cancelButton.isEnabled = false
      }.exhaustive
    }

  }
}
