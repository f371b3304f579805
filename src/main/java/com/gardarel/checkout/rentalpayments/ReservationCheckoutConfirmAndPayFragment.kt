/*
 * Runs the checkout payment step: it renders the price breakdown and footer from the payment
 * presenter's screen state, collects card details and terms agreement, and submits the purchase
 * through the activity-scoped presenter. Two presenters are bridged through LiveData, with
 * reservation state flowing from the parent into the payment presenter and the payment presenter's
 * local state flowing back. A Stripe customer session is initialized and a PaymentSession built
 * only after the observers and views are set up. Session callbacks feed loading and error status
 * to the parent presenter, and a successful reservation request closes the activity and opens the
 * congrats screen.
 */
package com.gardarel.checkout.rentalpayments

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.checkout.R
import com.gardarel.checkout.ReservationCheckoutPresenter
import com.gardarel.checkout.congrats.CongratsActivity
import com.gardarel.checkout.databinding.FragmentCoPaymentBinding
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.events.CompleteEvent
import com.gardarel.logger.screens.ScreenCOPaymentInfo
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.neighborutils.showErrorAlert
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.stripe.StripeWrapper
import com.gardarel.utils.addClickableLink
import com.gardarel.utils.clickableSpan
import com.gardarel.utils.ui.hideKeyboard
import com.stripe.android.PaymentSession
import com.stripe.android.PaymentSessionData
import com.stripe.android.view.CardValidCallback
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Acts as the PaymentSession listener; the three session callbacks at the end route session
 * progress and errors into the parent presenter.
 */
class ReservationCheckoutConfirmAndPayFragment : Fragment(), FragmentClickDelegate, PaymentSession.PaymentSessionListener {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var stripeWrapper: StripeWrapper

    @Inject
    lateinit var neighborURLHelper: NeighborURLHelper

    @Inject
    lateinit var logger: NeighborLogger

    @Inject
    lateinit var appCoordination: AppCoordination

    /**
     * Assigned only in onViewCreated, so an activity result arriving before the view exists would
     * hit an uninitialized property.
     */
    lateinit var paymentSession: PaymentSession

    /**
     * Shared with the host activity, while paymentPresenter lives only as long as this fragment;
     * both delegates resolve lazily through the injected factory, so injection in onCreate must
     * come first.
     */
    private val parentPresenter: ReservationCheckoutPresenter by activityViewModels { factory }
    private val paymentPresenter: COPaymentPresenter by viewModels { factory }

    private lateinit var binding: FragmentCoPaymentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any presenter delegate is first read in onViewCreated, or the factory is
        // still uninitialized.
        AndroidSupportInjection.inject(this)
    }

    override fun onResume() {
        super.onResume()

        logger.logScreenView(ScreenCOPaymentInfo)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCoPaymentBinding.inflate(inflater, container, false)

        lifecycleActivity?.title = getString(R.string.checkout)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // are registered again on re-creation.
        setupLiveData()
        observeScreenState()
        observeEvents()
        setupViews()

        stripeWrapper.initCustomerSession()

        // The fragment is both the host and, through init, the listener for session callbacks.
        paymentSession = PaymentSession(this, stripeWrapper.createPaymentSessionConfig())
        paymentSession.init(this)
    }

    private fun observeEvents() {
        paymentPresenter.event.observe(viewLifecycleOwner) {
            when (it) {
                is COPaymentPresenter.Event.OpenCustomChromeTab -> {
                    appCoordination.openCustomChromeTab(requireContext(), it.url)
                }
            }
        }
    }

    private fun observeScreenState() {
        // Only Success is rendered; loading or error states leave the previously shown values on
        // screen.
        paymentPresenter.screenState.observe(viewLifecycleOwner) { resource ->
            if (resource is Success) {
                binding.tvSubtotalAmount.text = resource.data.subtotal
                binding.tvServiceFeeAmount.text = resource.data.serviceFees
                binding.tvProtectionPlanFeeAmount.isVisible = resource.data.showProtectionPlan
                binding.tvProtectionPlanFeeLabel.isVisible = resource.data.showProtectionPlan
                binding.tvProtectionPlanFeeAmount.text = resource.data.protectionPlan

                // The two groups are mutually exclusive: a discounted first month shows the
                // first-month breakdown, otherwise the plain total.
                binding.fmdGroup.isVisible = resource.data.isFirstMonthDiscounted
                binding.nonFmdGroup.isVisible = !resource.data.isFirstMonthDiscounted

                binding.tvFMDAmount.text = resource.data.firstMonthDiscount
                binding.tvFMTotalAmount.text = resource.data.firstMonthTotal
                binding.tvFMRegularTotalAmount.text = resource.data.regularTotal
                // Both total fields show regularTotal; which one is visible depends on the groups
                // above.
                binding.tvTotalAmount.text = resource.data.regularTotal

                binding.checkbox.isVisible = resource.data.askToS
                // Setting isChecked to a different value also fires the checked-change listener
                // set in setupViews.
                binding.checkbox.isChecked = resource.data.tosBoxChecked
                binding.confirmAndPayBtn.isEnabled = resource.data.enableSubmitPaymentButton

                // In the QMI case the first string is bold; otherwise the middle one is. For
                // example, a 12-character part1 puts the bold span from index 12 to 12 plus the
                // length of part2.
                val builder = SpannableStringBuilder()

                if (resource.data.isQMI) {
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    var startIndex = builder.length
                    builder.append(requireContext().getString(R.string.co_payment_footer_qmi_part1))
                    builder.setSpan(boldSpan, startIndex, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(requireContext().getString(R.string.co_payment_footer_qmi_part2))
                } else {
                    builder.append(requireContext().getString(R.string.co_payment_footer_part1))
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    var startIndex = builder.length
                    builder.append(requireContext().getString(R.string.co_payment_footer_part2))
                    builder.setSpan(boldSpan, startIndex, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(requireContext().getString(R.string.co_payment_footer_part3))
                }

                // Copies the builder into an immutable spanned text so later edits to the builder
                // cannot reach the view.
                binding.tvFooter.text = SpannedString(builder)
            }
        }
    }

    private fun setupViews() {
        setupSubtitle()

        val tosHyperlink: SpannableString =
            SpannableString(getString(R.string.terms_of_service))
        // The link text is passed as a format argument, and addClickableLink then receives both
        // the full sentence and that link text.
        var textTos = getString(R.string.i_agree_to_terms_of_service, tosHyperlink)

        binding.cardInputWidget.setPostalCodeEnabled(true)
        binding.cardInputWidget.setPostalCodeRequired(true)
        binding.cardInputWidget.setUsZipCodeRequired(true)
        // Every input change reports the card's current validity to the payment presenter.
        binding.cardInputWidget.setCardValidCallback(object : CardValidCallback {
            override fun onInputChanged(isValid: Boolean, invalidFields: Set<CardValidCallback.Fields>) {
                paymentPresenter.validateCardNumber(isValid)
            }
        })

        binding.checkbox.addClickableLink(
            textTos,
            tosHyperlink
        ) { paymentPresenter.onTermsOfServiceLinkClicked() }

        // Each toggle goes to the presenter, which owns the checked state shown back through
        // tosBoxChecked.
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            paymentPresenter.onTosCheckboxUpdated(
                isChecked
            )
        }

        binding.btnHowPayoutsWork.setOnClickListener {
            promptHowPaymentsWorkDialog()
        }

        binding.confirmAndPayBtn.setOnClickListener { submitBtn ->
            submitBtn.requestFocus()
            requireContext().hideKeyboard(submitBtn)
            // The widget yields no card while its input is incomplete or invalid, and then the tap
            // does nothing.
            binding.cardInputWidget.card?.run {
                parentPresenter.initiatePurchase(this)
            }
        }
    }

    private fun promptHowPaymentsWorkDialog() {
        HowPaymentWorksDialog().show(childFragmentManager, "Dialog")
    }

    private fun setupSubtitle() {
        val builder = SpannableStringBuilder()

        // The span's click is routed to the presenter rather than handled here.
        val url = clickableSpan {
            paymentPresenter.onFreeCancellationTextClicked()
        }

        // The builder is still empty, so both start indexes are 0 and the color and click spans
        // cover exactly part1; part2 is appended afterwards and stays plain because exclusive
        // spans do not grow.
        val linkStartIndex = builder.length
        val color = ContextCompat.getColor(requireContext(), R.color.blue_60_dynamic)
        val colorSpan = ForegroundColorSpan(color)
        val myTextStartIndex = builder.length
        builder.append(requireContext().getString(R.string.payment_subtitle_part1))
        builder.setSpan(
            colorSpan,
            myTextStartIndex,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            url,
            linkStartIndex,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(requireContext().getString(R.string.payment_subtitle_part2))

        binding.tvCancellationInfo.text = SpannedString(builder)
        // Without a link movement method the clickable span would not receive taps.
        binding.tvCancellationInfo.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupLiveData() {
        parentPresenter.loading.observe(viewLifecycleOwner) { loading ->
            binding.loadingViewProgressBar.visibility =
                if (loading == true) View.VISIBLE else View.GONE
        }

        // Forwards every reservation state into the payment presenter, the opposite direction to
        // the localStateData bridge below.
        parentPresenter.reservationStateData.observe(viewLifecycleOwner) { state ->
            paymentPresenter.onCheckoutStateUpdated(state)
        }

        paymentPresenter.localStateData.observe(viewLifecycleOwner) { state ->
            state?.run {
                parentPresenter.onPaymentPageUpdated(state)
            }
        }

        parentPresenter.placeReservationRequest.observe(viewLifecycleOwner) { response ->
            binding.loadingViewProgressBar.visibility =
                if (response is Loading) View.VISIBLE else View.GONE

            when (response) {
                is Success -> {
                    logger.logEvent(
                        CompleteEvent.CompleteCheckoutQuestionnaire(
                            parentPresenter.listing.id
                        )
                    )

                    // finish only schedules the activity's end, so it can still serve as the
                    // context for the congrats intent on the next line.
                    requireActivity().finish()
                    startActivity(
                        CongratsActivity.intent(
                            requireActivity(),
                            response.data,
                            parentPresenter.isQuickMoveIn,
                            parentPresenter.hostInfo
                        )
                    )
                }
                is NetworkError -> {
                    // Network errors show an alert; any other state only updates the progress bar.
                    requireActivity().showErrorAlert(appCoordination,response.message)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data are dropped and never reach the payment session.
        data?.run {
            paymentSession.handlePaymentData(requestCode, resultCode, this)
        }
    }

    override fun onCommunicatingStateChanged(isCommunicating: Boolean) {
        // While the session talks to the network, the parent presenter's loading flag drives the
        // progress bar.
        parentPresenter.setLoadingStatus(isCommunicating)
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        // Session errors surface as the parent presenter's reservation error status.
        parentPresenter.setCreateReservationErrorStatus(errorMessage)
    }

    /**
     * Session data changes need no handling on this screen.
     */
    override fun onPaymentSessionDataChanged(data: PaymentSessionData) {}
}
