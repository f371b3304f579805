/*
 * A checkout step where the renter writes a free-text message to the host about their storage
 * needs. The title and hints use the host's name, or a fallback string when no host info is
 * loaded. Typed text goes to the fragment-scoped RentalNeedsPresenter. Its localStateData is
 * observed and passed on to the activity-scoped ReservationCheckoutPresenter, while checkout state
 * flows the other way. A price banner at the bottom carries the Next button, whose enabled state
 * follows the presenter.
 */
package com.gardarel.checkout.rentalneeds

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.binaryfork.spanny.Spanny
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.checkout.MonthlyPaymentInfo
import com.gardarel.checkout.R
import com.gardarel.checkout.ReservationCheckoutPresenter
import com.gardarel.checkout.databinding.FragmentLongNoteFormBinding
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.screens.ScreenCOZenroRen
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ReservationCheckoutTellUsMoreFragment : Fragment() {
    @Inject
    lateinit var logger: NeighborLogger

    @Inject
    lateinit var appCoordination: AppCoordination

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Shared with the hosting activity and created lazily through the injected factory, so it must
     * not be touched before injection in onCreate.
     */
    val parentPresenter: ReservationCheckoutPresenter by activityViewModels { factory }
    /**
     * Scoped to this fragment, so it keeps the draft message across view recreation while the
     * fragment lives.
     */
    val rentalNeedsPresenter: RentalNeedsPresenter by viewModels { factory }

    private lateinit var binding: FragmentLongNoteFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because both presenter delegates read factory on first
        // access.
        AndroidSupportInjection.inject(this)
    }

    override fun onResume() {
        super.onResume()
        logger.logScreenView(ScreenCOZenroRen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLongNoteFormBinding.inflate(inflater, container, false)
        activity?.setTitle(getString(R.string.checkout))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.body.hint = getString(R.string.storage_needs)
        binding.storageHelperTv.text = getString(R.string.a_personal_message_increases_likelihood)
        binding.bodyContainer.hint = getString(R.string.write_personal_message, parentPresenter.hostInfo?.name(true) ?: getString(R.string.the_host))
        binding.title.text = getString(R.string.tell_neighbor_about_your_storage_needs, parentPresenter.hostInfo?.firstName ?: getString(R.string.the_host))

        // Restores a saved draft. This runs before the TextWatcher is added in setListeners, so
        // the restore is not reported back as new input.
        if (rentalNeedsPresenter.localStateData.value?.rentalMessage.isNullOrBlank().not()) {
            binding.body.setText(rentalNeedsPresenter.localStateData.value!!.rentalMessage)
        }
        setListeners()
        setObservers()
        setupBottomBanner(parentPresenter.reservationStateData.value?.monthlyPaymentInfo)
    }

    private fun setListeners() {
        binding.priceBannerContainer.button.setOnClickListener {
            parentPresenter.handleRentalNeedsNextButton()
        }

        binding.body.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Guards against a loop: when the observer writes the presenter's own message into
                // the field, the text already equals rentalMessage, so rentalMessageEntered is not
                // called again.
                if (charSequence.toString() != rentalNeedsPresenter.localStateData.value?.rentalMessage)
                    rentalNeedsPresenter.rentalMessageEntered(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // Overrides the initial enabled state that setupBottomBanner derives from the saved
        // message.
        rentalNeedsPresenter.nextButtonEnabled.observe(viewLifecycleOwner) { visible ->
            binding.priceBannerContainer.button.isEnabled = visible
        }
    }

    private fun setObservers() {
        // Every checkout state update is forwarded, letting the local presenter react to changes
        // made elsewhere in checkout.
        parentPresenter.reservationStateData.observe(viewLifecycleOwner) { checkoutState ->
            rentalNeedsPresenter.onCheckoutStateUpdated(checkoutState)
        }
        rentalNeedsPresenter.localStateData.observe(viewLifecycleOwner) { state ->
            state?.let {
                // Pushed on every non-null emission, including ones caused by the user's own
                // typing.
                parentPresenter.setRentalMessage(it)
                // A blank or null message never clears the field, and an identical one is skipped.
                // For example, after typing "boxes", state "boxes" leaves the field and cursor
                // untouched.
                if (state.rentalMessage.isNullOrBlank().not() && state.rentalMessage != binding.body.text.toString()) {
                    binding.body.setText(state.rentalMessage)
                    // setText resets the cursor, so it is moved to the end of the new text.
                    binding.body.setSelection(binding.body.text?.length ?: 0)
                }
            }
        }
    }

    private fun setupBottomBanner(monthlyPaymentInfo: MonthlyPaymentInfo?) {
        // With null payment info, nothing in the banner is set here: button text, prices and the
        // initial enabled state are all left as inflated.
        monthlyPaymentInfo?.let {
            with(binding.priceBannerContainer) {
                button.text = getString(R.string.next)
                // hasFMD picks the layout: either the single monthly price, or the discounted
                // first month plus the later monthly price.
                monthlyPriceNoDiscount.isVisible = !it.hasFMD()
                discountedPrice.isVisible = it.hasFMD()
                monthlyPriceAfterDiscount.isVisible = it.hasFMD()
                // The button starts enabled only when a non-blank draft already exists.
                button.isEnabled = rentalNeedsPresenter.localStateData.value?.rentalMessage.isNullOrBlank().not()
                if (it.hasFMD()) {
                    // Builds the first-month payment in Subhead1 with one green colour, followed
                    // by " first month" in Body3 with another green.
                    discountedPrice.text = Spanny(
                        it.firstMonthPayment,
                        TextAppearanceSpan(requireContext(), R.style.NeighborAppText_Subhead1),
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.green_60_dynamic))
                    ).append(
                        " first month",
                            TextAppearanceSpan(requireContext(), R.style.NeighborAppText_Body3),
                            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.green_70_dynamic))
                    )
                    // The price that applies after the first month, formatted into its string
                    // resource.
                    monthlyPriceAfterDiscount.text = getString(R.string.month_after_that, it.paymentAfterFirstMonth)
                } else {
                    // Without a discount, shows the payment followed by " / month", styled the
                    // same way but without colour spans.
                    monthlyPriceNoDiscount.text = Spanny(
                        it.firstMonthPayment,
                        TextAppearanceSpan(requireContext(), R.style.NeighborAppText_Subhead1)
                    ).append(
                        " / month",
                            TextAppearanceSpan(requireContext(), R.style.NeighborAppText_Body3)
                    )
                }
            }
        }
    }
}
