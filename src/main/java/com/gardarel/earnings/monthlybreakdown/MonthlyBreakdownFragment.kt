/*
 * Shows one month's payouts in an Epoxy-backed list and handles taps on its rows. Dagger fills the
 * injected fields in onCreate, before the view model is first read. onViewCreated then titles the
 * activity with the presenter's month name, builds the controller and observes presenter.items.
 * Each emission toggles the loading and retry views, then either feeds Success data to the
 * controller or shows an error alert. Row taps arrive through MonthlyBreakdownClickDelegate and
 * open an info dialog, navigate to the reservation's payouts screen, or open reservation details.
 */
package com.gardarel.earnings.monthlybreakdown

import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.toSpannable
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.binaryfork.spanny.Spanny
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.earnings.R
import com.gardarel.earnings.databinding.FragmentMonthlyBreakdownBinding
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenMonthlyEarningsBreakdown
import com.gardarel.models.Reservation
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.neighborutils.showErrorAlert
import app.review.Loading
import app.review.ErrorResource
import app.review.Success
import com.gardarel.utils.toColorInt
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class MonthlyBreakdownFragment : Fragment(), MonthlyBreakdownClickDelegate {

    @Inject
    lateinit var appCoordinator: AppCoordination

    @Inject
    lateinit var neighborURLHelper: NeighborURLHelper

    @Inject
    lateinit var logger: NeighborLogger

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Created lazily on first access using the injected factory, so it must not be read before
     * onCreate has run injection.
     */
    val presenter: MonthlyBreakdownPresenter by viewModels { factory }

    lateinit var binding: FragmentMonthlyBreakdownBinding
    lateinit var controller: MonthlyBreakdownController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection follows super.onCreate, so the lateinit fields above are unset until this line
        // runs.
        AndroidSupportInjection.inject(this)
    }

    override fun onResume() {
        super.onResume()
        logger.logScreenView(ScreenMonthlyEarningsBreakdown)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with no parent, so the root is returned unattached and the fragment attaches
        // it.
        binding = FragmentMonthlyBreakdownBinding.inflate(layoutInflater)
        // Changes the hosting activity's whole window background; when no activity is attached,
        // nothing is set.
        activity?.window?.setBackgroundDrawableResource(R.drawable.rounded_box_background)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(getString(R.string.x_payouts, presenter.currentMonthName))
        // Must run before observeLiveData, because the observer calls controller.setData and
        // controller is lateinit.
        attachRecyclerView()
        observeLiveData()

        binding.retryView.setOnRetryListener {
            presenter.onRetryClicked()
        }
    }

    private fun observeLiveData() {
        // Tied to the view lifecycle, so the observer stops when the view is destroyed and is
        // added again when the view is recreated.
        presenter.items.observe(viewLifecycleOwner) {
            // Loading shows only the spinner, ErrorResource shows only the retry view, and Success
            // hides both.
            binding.loadingView.isVisible = it is Loading
            binding.retryView.isVisible = it is ErrorResource
            when (it) {
                is Success -> {
                    controller.setData(it.data)
                }
                is ErrorResource -> {
                    // Shown on each ErrorResource emission, alongside the visible retry view.
                    showErrorAlert(requireActivity(), appCoordinator, it.message)
                }
                else -> {}
            }
        }
    }

    private fun attachRecyclerView() {
        controller = MonthlyBreakdownController(this)
        binding.recyclerView.setController(controller)
    }

    //region clicks
    override fun infoButtonClick(body: SpannableTitle) {
        // Styles the normal part as grey body text, adds a space, then appends the bold part in
        // black subhead style. For example, normal "A" and bold "B" read "A B".
        val body2 = Spanny(
            body.normal,
            TextAppearanceSpan(requireContext(), R.style.NeighborAppText_Body3),
            ForegroundColorSpan(R.color.gray_80_dynamic.toColorInt(requireContext()))
        ).append(" ")
            .append(
                body.bold,
                TextAppearanceSpan(requireContext(), R.style.NeighborAppText_Subhead3),
                ForegroundColorSpan(R.color.black_dynamic.toColorInt(requireContext()))
            )
        launchInfoDialog(body2.toSpannable())
    }

    private fun launchInfoDialog(body: Spannable) {
        val alertDialogBuilder =
            MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_rounded)
        alertDialogBuilder.setTitle(
            Spanny(
                getString(R.string.how_do_payouts_work),
                TextAppearanceSpan(requireContext(), R.style.NeighborAppText_Subhead2),
                ForegroundColorSpan(R.color.black_dynamic.toColorInt(requireContext()))
            )
        )
        alertDialogBuilder.setMessage(body)
        // The neutral button opens the payment help article in a custom tab. A new dialog is built
        // and shown on every info tap.
        alertDialogBuilder.setNeutralButton(
            getString(R.string.visit_help_page_for_more_info)
        ) { _, _ ->
            appCoordinator.openCustomChromeTab(
                requireContext(),
                neighborURLHelper.getHowPaymentWorkArticleHelpUrl()
            )
        }
        alertDialogBuilder.show()
    }

    override fun seePaymentHistoryClick(reservation: Reservation) {
        // Fetches this reservation's transfers from the presenter and passes them as an array
        // argument alongside the reservation.
        val reservationTransfers = presenter.transfersForReservation(reservation)
        findNavController().navigate(
            MonthlyBreakdownFragmentDirections.actionMonthlyBreakdownFragmentToReservationPayoutsFragment(
                reservation,
                reservationTransfers.toTypedArray()
            )
        )
    }

    override fun cardClick(reservation: Reservation) {
        // Delegates to the app coordinator instead of this fragment's nav controller.
        appCoordinator.navigateToReservationDetail(requireContext(), reservation)
    }
    //endregion
}
