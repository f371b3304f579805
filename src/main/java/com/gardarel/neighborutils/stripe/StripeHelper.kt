/*
 * Wraps Stripe's PaymentSheet in two modes, an auto-confirm sheet and a selection-only
 * FlowController, and the mode is fixed by the first mode id passed to attachFragment. On
 * construction it loads the user's payment methods and Stripe secrets into resource state flows
 * and launches long-lived collectors in the application scope that react to triggers from attached
 * integration owners. Owners are held weakly in a StateFlow list; each change to that list
 * restarts the trigger collectors, and each change to the payment state is pushed to every live
 * owner. Stripe is configured once with the publishable key after secrets have loaded and an
 * attach call or a secrets refresh has run.
 */
package com.gardarel.neighborutils.stripe

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.gardarel.android.NeighborTelemetry
import com.gardarel.chat.conversation.ConversationMgmtActivity
import com.gardarel.chat.conversation.bookingdetail.BookingDetailsViewModelHelper
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.RefreshCoordinator
import com.gardarel.repositories.Resource
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.mutableResourceStateFlow
import com.gardarel.repositories.network.payments.AllPaymentMethodsResponse
import com.gardarel.repositories.network.payments.PaymentHistoryRepository
import com.gardarel.repositories.network.user.StripeSecrets
import com.gardarel.repositories.network.user.UserRepository
import com.stripe.android.paymentsheet.CreateIntentCallback
import com.stripe.android.paymentsheet.CreateIntentResult
import com.stripe.android.paymentsheet.PaymentSheet
import core.AppConfig
import core.SessionManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger

/**
 * Every coroutine here runs in applicationCoroutineScope, so the collectors outlive any attached
 * fragment or owner and reach them only through weak references.
 */
class StripeHelper(
    private val userRepository: UserRepository,
    private val sessionManager: SessionManager,
    private val paymentsRepository: PaymentHistoryRepository,
    private val appConfig: AppConfig,
    private val logger: Logger,
    neighborTelemetry: NeighborTelemetry?,
    store: SessionStore,
    private val stripeInitializer: StripeInitializer,
    private val applicationCoroutineScope: CoroutineScope
) {
    /**
     * The customer configuration built from the latest loaded secrets; refreshStripeSecrets
     * compares against it so the FlowController is only reconfigured when the customer id or
     * ephemeral key changes.
     */
    private var lastSecrets: PaymentSheet.CustomerConfiguration? = null
    private var clientSecret: String? = null
    //Mode id is passed in `attachFragment`
    private var modeId: String? = null
    /**
     * One-time guard for the publishable key setup, re-checked under configMutex; this is separate
     * from isConfigured(), which asks stripeInitializer.
     */
    private var isConfigured = false
    /**
     * Created only in automatic mode; the trigger collectors call it with a safe call, so triggers
     * before attachFragment do nothing.
     */
    private var paymentSheet: PaymentSheet? = null
    /**
     * Created only in selection-only mode; it stays null otherwise, and the present and confirm
     * triggers then do nothing.
     */
    private var flowController: PaymentSheet.FlowController? = null

    /**
     * Starts without data; completeConfigurationIfNeeded takes the publishable key from its data,
     * so configuration waits until a fetch succeeds.
     */
    private val secretsState = mutableResourceStateFlow<StripeSecrets>(null)

    private val selectionState = MutableStateFlow<StripeStateProvider>(StripeStateProvider.Unselected)
    /**
     * Stays "UNSET" until attachFragment stores the caller's value.
     */
    private var presetId = "UNSET"

    private val paymentMethodsState = mutableResourceStateFlow<PaymentMethodState>(null)
    /**
     * presetId is read at each emission, so a presetId set by attachFragment affects only states
     * emitted after that call. Eager sharing keeps .value current even before any owner collects,
     * and emitAssociatedDataToIntegrationOwners relies on this.
     */
    val paymentMethodsFlow: StateFlow<AutoConfirmPaymentState> = paymentMethodsState
        .map { resource -> AutoConfirmPaymentState.from(resource, presetId) }
        .stateIn(applicationCoroutineScope, SharingStarted.Eagerly, AutoConfirmPaymentState.Loading)

    /**
     * Weak references keep this helper from retaining owners; the list is always replaced with a
     * new list, never mutated, so collectors of the StateFlow see each change.
     */
    private val integrationOwners = MutableStateFlow<List<WeakReference<PaymentEventSource>>>(listOf())

    /**
     * Serialises the publishable key setup so that concurrent completeConfigurationIfNeeded
     * launches configure Stripe only once.
     */
    private val configMutex = Mutex()

    private val isSelectionReady = MutableStateFlow(false)
    /**
     * Emits Loading while isSelectionReady is false. Once it is true, every change to the
     * selection or the payment state produces a new Ready value that carries the current presetId.
     */
    val selectionOnlyUserPaymentSelectionFlow: StateFlow<SelectionOnlyPaymentSelection> = combine(
        selectionState,
        paymentMethodsFlow,
        isSelectionReady
    ) { selection, paymentState, isReady ->
        if (isReady) {
            SelectionOnlyPaymentSelection.Ready(selection, paymentState, presetId)
        } else {
            SelectionOnlyPaymentSelection.Loading
        }
    }
        .stateIn(
            applicationCoroutineScope,
            SharingStarted.Eagerly,
            SelectionOnlyPaymentSelection.Loading
        )

    private var attachedActivity: WeakReference<ComponentActivity> = WeakReference(null)
    private var attachedFragment: WeakReference<Fragment> = WeakReference(null)

    /**
     * Starts both loads, or records a not-logged-in Failure for each, and launches the collectors.
     * None of these steps need an attached fragment, because the sheet and controller are read
     * only when a trigger fires.
     */
    init {
        setupHelperStateFlowObservation()
        refreshCurrentPaymentMethodsLinkedWithNeighbor(false)
        refreshStripeSecrets()
        observePresentAutoConfirmSheetTrigger()
        observePresentSelectionOnlyFlowTrigger()
        observeSelectionOnlyConfirmTrigger()
        observeSelectionOnlyIsGooglePayReadyTrigger()
        observeRetryFailedResourcesTrigger()
    }

    // Creates the intent for the automatic confirmation PaymentSheet
    private val paymentSheetCallback = lazy {
        // Stripe calls this with the chosen payment method; the setup intent client secret from
        // the repository is returned as Success, and missing data becomes a Failure that Stripe
        // reports through the result callback.
        CreateIntentCallback { paymentMethod, _ ->
            val intentClientSecret = paymentsRepository.createSetupIntent(paymentMethod.id).data
            if (intentClientSecret != null) {
                CreateIntentResult.Success(intentClientSecret)
            } else {
                CreateIntentResult.Failure(IllegalStateException("Unable to create setup intent"))
            }
        }
    }

    // Creates the intent for the selection only FlowController
    private val flowControllerCallback = lazy {
        // Same setup-intent creation as the sheet callback, held in its own lazy instance and
        // passed to the FlowController.
        CreateIntentCallback { paymentMethod, _ ->
            val intentClientSecret = paymentsRepository.createSetupIntent(paymentMethod.id).data
            if (intentClientSecret != null) {
                CreateIntentResult.Success(intentClientSecret)
            } else {
                CreateIntentResult.Failure(IllegalStateException("Unable to create setup intent"))
            }
        }
    }

    private fun observePresentAutoConfirmSheetTrigger() {
        applicationCoroutineScope.launch {
            // collectLatest cancels the previous merged collection whenever the owner list
            // changes, then merges the triggers of the AutoApplyOwner owners still alive, so each
            // owner is listened to at most once.
            integrationOwners.collectLatest { owners ->
                owners.mapNotNull { it.get() as? AutoApplyOwner }
                    .map { it.presentAutoConfirmSheetTrigger }
                    .merge()
                    .collect {
                        // Uses lastSecrets and the attached activity as they are when the trigger
                        // fires, not when the owner was attached.
                        paymentSheet?.presentWithIntentConfiguration(
                            PaymentSheet.IntentConfiguration(
                                mode = PaymentSheet.IntentConfiguration.Mode.Setup(currency = null)
                            ),
                            createPaymentSheetConfiguration(
                                appConfig.merchantDisplayName,
                                attachedActivity.get(),
                                lastSecrets
                            )
                        )
                    }
            }
        }
    }

    private fun observePresentSelectionOnlyFlowTrigger() {
        applicationCoroutineScope.launch {
            // Restarts on each owner list change like the auto-confirm collector, but listens only
            // to SelectionOnlyOwner owners.
            integrationOwners.collectLatest { owners ->
                owners.mapNotNull { it.get() as? SelectionOnlyOwner }
                    .map { it.presentSelectionOnlyFlowTrigger }
                    .merge()
                    .collect { flowController?.presentPaymentOptions() }
            }
        }
    }

    private fun observeSelectionOnlyConfirmTrigger() {
        applicationCoroutineScope.launch {
            // A confirm trigger before a FlowController exists does nothing.
            integrationOwners.collectLatest { owners ->
                owners.mapNotNull { it.get() as? SelectionOnlyOwner }
                    .map { it.selectionOnlyConfirmTrigger }
                    .merge()
                    .collect { flowController?.confirm() }
            }
        }
    }

    private fun observeRetryFailedResourcesTrigger() {
        applicationCoroutineScope.launch {
            // Listens to owners of any type; each trigger re-fetches secrets and force-refreshes
            // payment methods.
            integrationOwners.collectLatest { owners ->
                owners.mapNotNull { it.get() }
                    .map { it.retryFailedResourcesTrigger }
                    .merge()
                    .collect {
                        refreshStripeSecrets()
                        refreshCurrentPaymentMethodsLinkedWithNeighbor(force = true)
                    }
            }
        }
    }

    /**
     * Can still be false just after the private flag was set, while the launched configuration is
     * pending.
     */
    fun isConfigured(): Boolean {
        return stripeInitializer.isConfigured
    }

    fun attachFragment(fragment: Fragment, modeId: String, presetId: String) {
        attachedFragment = WeakReference(fragment)
        // The first call fixes the mode; a later call with a different mode id throws
        // IllegalStateException, while repeating the same mode is allowed.
        check(this.modeId == null || this.modeId == modeId) {
            "Stripe helper is already configured with Mode Id: ${this.modeId} but fragment is attempting to attach with $modeId"
        }
        this.modeId = modeId
        // Automatic mode builds the sheet from the fragment only, since the activity argument is
        // null.
        if (modeId == MODE_AUTOMATIC_STRIPE_INTEGRATION) {
            createPaymentSheet(null, fragment)
        } else if (modeId == MODE_STRIPE_SELECTION_ONLY) {
            val paymentResultCallback = ActionClickHandler(this)
            val paymentOptionCallback = ReviewAction(this)
            // The FlowController reports option changes to ReviewAction and final results to
            // ActionClickHandler, and it creates intents through flowControllerCallback.
            val controller = PaymentSheet.FlowController.create(
                fragment,
                paymentOptionCallback,
                flowControllerCallback.value,
                paymentResultCallback
            )
            // The controller is configured with the secrets held at attach time, and again when
            // new secrets arrive.
            configureWithLastSecrets(controller)
            flowController = controller
        } else {
            // Unsupported ids throw here, before presetId is stored or configuration is attempted,
            // but after modeId has been recorded.
            error("This mode ($modeId) is not supported")
        }

        this.presetId = presetId
        // Configures Stripe now if secrets have already loaded; otherwise refreshStripeSecrets
        // does it when they arrive.
        completeConfigurationIfNeeded()
    }

    /** Configures [controller] for setup mode with the customer secrets held in lastSecrets now. */
    private fun configureWithLastSecrets(controller: PaymentSheet.FlowController) {
        // Setup mode with a null currency, so the controller saves a payment method rather than
        // charging; lastSecrets may still be null if secrets have not loaded yet.
        controller.configureWithIntentConfiguration(
            PaymentSheet.IntentConfiguration(
                mode = PaymentSheet.IntentConfiguration.Mode.Setup(currency = null)
            ),
            createPaymentSheetConfiguration(
                appConfig.merchantDisplayName,
                attachedActivity.get(),
                lastSecrets
            ),
            FlowControllerConfigCallback()
        )
    }

    fun attachIntegrationOwner(owner: PaymentEventSource) {
        // An owner must match a mode already chosen by attachFragment; if no mode is set yet, any
        // owner is accepted.
        if ((owner is AutoApplyOwner) && modeId != null && modeId != MODE_AUTOMATIC_STRIPE_INTEGRATION) {
            val message =
                "Integration mode was already set as `$modeId` so an \n" +
                        " `AutoApplyStripeIntegrationOwner` can not be attached.\n" +
                        "Mode of owner passed in `StripeHelper.attachIntegrationOwner()` \n" +
                        "and modeId passed in `StripeHelper.attachActivity()` or ``StripeHelper.attachFragment()`\n" +
                        "MUST match"
            error(message)
        }
        if ((owner is SelectionOnlyOwner) && modeId != null && modeId != MODE_STRIPE_SELECTION_ONLY) {
            val message =
                "Integration mode was already set as `$modeId` so an \n" +
                        "`SelectionOnlyStripeIntegrationOwner` can not be attached.\n" +
                        "Mode of owner passed in `StripeHelper.attachIntegrationOwner()` \n" +
                        "and modeId passed in `StripeHelper.attachActivity()` or ``StripeHelper.attachFragment()`\n" +
                        "MUST match"
            error(message)
        }
        val updatedList = integrationOwners.value.toMutableList()
        // Compares with ==, so attaching the same owner twice leaves the list unchanged and skips
        // the re-emit and configuration steps.
        if (updatedList.any { it.get() == owner }) {
            Log.d("NeighborAppTag", "Integration owner already attached")
            return
        }
        updatedList.add(WeakReference(owner))
        // false sorts before true and the sort is stable, so non-auto-apply owners (and cleared
        // references) come first in attach order, followed by AutoApplyOwner owners: attaching
        // A(auto), S(selection), B(auto) gives S, A, B.
        updatedList.sortWith(compareBy { it.get() is AutoApplyOwner })
        Log.d("NeighborAppTag", "Integration owner new one to attach: total count = ${updatedList.size}")
        integrationOwners.value = updatedList
        //emit any available data to new owner
        emitAssociatedDataToIntegrationOwners()
        // Attaching an owner is one of the points where pending Stripe configuration is retried.
        completeConfigurationIfNeeded()
    }

    private fun emitAssociatedDataToIntegrationOwners() {
        // Reads the current values of the eagerly shared flows and sends each live owner its kind
        // of state; owners of other types receive nothing.
        integrationOwners.value
            .mapNotNull { it.get() }
            .forEach { owner ->
                when (owner) {
                    is AutoApplyOwner -> applicationCoroutineScope.launch {
                        val emitValue = paymentMethodsFlow.value
                        owner.paymentStateEvents.emit(emitValue)
                    }
                    is SelectionOnlyOwner -> {
                        applicationCoroutineScope.launch {
                            val emitValue = selectionOnlyUserPaymentSelectionFlow.value
                            // Assigning a StateFlow value does not suspend, but it is still done
                            // in a launched coroutine, like the auto-apply branch.
                            owner.paymentSelection.value = emitValue
                        }
                    }
                }
            }
    }

    fun detachIntegrationOwner(owner: BookingDetailsViewModelHelper) {
        // Besides removing the given owner, this prunes references whose targets have been
        // collected.
        integrationOwners.update { list ->
            list.filter { ref ->
                ref.get() != null && ref.get() != owner
            }
        }
        Log.d("NeighborAppTag", "detachIntegrationOwner: integration owner list size is ${integrationOwners.value.size}")
    }

    private fun completeConfigurationIfNeeded() {
        val secrets = secretsState.value.data
        // The outer check avoids launching when already configured, and the check inside the lock
        // stops a second launch that was queued concurrently from configuring again.
        if (!isConfigured && secrets != null) {
            applicationCoroutineScope.launch {
                configMutex.withLock {
                    if (!isConfigured) {
                        stripeInitializer.configure(secrets.publishableKey)
                        isConfigured = true
                    }
                }
            }
        }
    }

    fun createPaymentSheet(activity: ConversationMgmtActivity?, fragment: Fragment?) {
        val paymentResultCallback = PaymentSheetResultHandler(this)
        val createIntentCallback = paymentSheetCallback.value
        // Prefers the activity when both are given; with neither, it throws IllegalStateException.
        paymentSheet = activity?.let { activity ->
            PaymentSheet(activity, createIntentCallback, paymentResultCallback)
        } ?: fragment?.let { fraggy ->
            PaymentSheet(fraggy, createIntentCallback, paymentResultCallback)
        }
            ?: throw IllegalStateException("Either attachedActivity or attachedFragment must be available")
    }

    fun refreshCurrentPaymentMethodsLinkedWithNeighbor(force: Boolean) {

        // A null login state counts as logged out and stores a Failure without fetching.
        when (sessionManager.isLoggedIn.value ?: false) {
            true -> applicationCoroutineScope.launch {
                // Moves to a loading state derived from the previous resource, so any earlier data
                // can remain visible while fetching.
                paymentMethodsState.value = RefreshCoordinator.loading(paymentMethodsState.value)

                // The fetched resource is stored before being handed to RefreshCoordinator; the
                // retry callback re-enters this method with force = true.
                RefreshCoordinator.retryIfNeeded(
                    force,
                    arrayOf(paymentsRepository.fetchPaymentMethods(force)).also {
                        paymentMethodsState.value = it[0]
                    },
                ) {
                    refreshCurrentPaymentMethodsLinkedWithNeighbor(force = true)
                }
            }
            else -> paymentMethodsState.value = Failure("User is not logged in")
        }
    }


    fun refreshStripeSecrets() {
        when (sessionManager.isLoggedIn.value ?: false) {
            true -> {
                // Loading is set before the coroutine starts, unlike the payment methods refresh,
                // which sets it inside its coroutine.
                secretsState.value = RefreshCoordinator.loading(secretsState.value)
                applicationCoroutineScope.launch {
                    val secrets = userRepository.fetchStripeSecrets(com.stripe.android.v_2.a)
                    secretsState.value = secrets
                    val customerConfiguration = lastSecrets
                    val data = secrets.data
                    if (data != null) {
                        val ephemeralKey = data.ephemeralKey
                        val customerId = data.customerId

                        // Example: if the customer id is unchanged but a new ephemeral key
                        // arrives, the configuration is rebuilt; identical values leave
                        // lastSecrets and the controller untouched.
                        if (customerConfiguration == null ||
                            customerConfiguration.id != customerId ||
                            customerConfiguration.ephemeralKeySecret != ephemeralKey
                        ) {
                            lastSecrets = PaymentSheet.CustomerConfiguration(customerId, ephemeralKey)
                            // Reconfigures only when a FlowController exists; in automatic mode
                            // the new secrets are used the next time the sheet is presented.
                            flowController?.let(::configureWithLastSecrets)
                        }
                    }
                    // Runs even when the fetch failed; in that case secrets data is null and
                    // configuration stays pending.
                    completeConfigurationIfNeeded()
                }
            }
            else -> secretsState.value = Failure("User is not logged in")
        }
    }

    private fun observeSelectionOnlyIsGooglePayReadyTrigger() {
        applicationCoroutineScope.launch {
            // Each owner list change maps to a new list of event flows, and flatMapLatest switches
            // to merging the newest list, dropping the flows of the previous owners.
            integrationOwners.mapLatest(::eventsFlow)
                .flatMapLatest { merge(*it.toTypedArray()) }
                .shareIn(this, SharingStarted.Eagerly)
                .collect(
                    GooglePayReadyFlowCollector(this@StripeHelper)
                )
        }
    }

    private fun selectionOnlyUserPaymentSelectionFlow(
        selectionEvent: SelectionEvent,
        selectedPaymentMethod: PaymentMethodState,
        isGooglePayReady: Boolean
    ) =
        when (selectionEvent) {
            // Opening with no default method reports whether Google Pay is ready; any other method
            // state is returned as the selection, and a Chosen event is wrapped unchanged.
            SelectionEvent.Open -> when (selectedPaymentMethod) {
                is PaymentMethodState.Empty -> if (isGooglePayReady) {
                    SelectionOutcome.GooglePayReady
                } else {
                    SelectionOutcome.GooglePayNotReady
                }
                else -> SelectionOutcome.Selected(selectedPaymentMethod)
            }
            is SelectionEvent.Chosen -> SelectionOutcome.Chosen(selectionEvent)
        }

    private fun setupHelperStateFlowObservation() {
        applicationCoroutineScope.launch {
            // The suspending stateIn starts a collector in the application scope, so onEach pushes
            // each new payment state to the owners for the lifetime of that scope.
            paymentMethodsFlow
                .onEach { emitAssociatedDataToIntegrationOwners() }
                .stateIn(applicationCoroutineScope)
        }
        applicationCoroutineScope.launch {
            selectionOnlyUserPaymentSelectionFlow
                .onEach { emitAssociatedDataToIntegrationOwners() }
                .stateIn(applicationCoroutineScope)
        }
    }

    class PaymentMethodStateFlow(
        private val stateFlow: StateFlow<Resource<*>>,
        private val helper: StripeHelper
    ) : Flow<PaymentMethodState> {
        /**
         * Maps each resource to a PaymentMethodState as it arrives; a Failure becomes an Error
         * whose reload action comes from the helper.
         */
        override suspend fun collect(collector: FlowCollector<PaymentMethodState>) {
            stateFlow.collect {
                collector.emit(
                    when (it) {
                        is Failure -> PaymentMethodState.Error(it.message, helper.ReloadAction())
                        else -> {
                            // The cast assumes the source flow carries AllPaymentMethodsResponse
                            // data; other data types throw ClassCastException.
                            val data = it.data as AllPaymentMethodsResponse?
                            val method = data?.defaultChargeMethod?.value
                            // A Loading resource that still has a default method yields Method
                            // with loading = true; Loading without a method yields Loading; any
                            // other non-failure without a method yields Empty.
                            if (method != null)
                                PaymentMethodState.Method(
                                    name = method.title,
                                    iconRes = method.type.iconFor(),
                                    txt = method.description,
                                    loading = it is Loading
                                )
                            else if (it is Loading) PaymentMethodState.Loading
                            else PaymentMethodState.Empty
                        }
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Mode ids compared in attachFragment and attachIntegrationOwner; callers must pass
         * exactly one of these values.
         */
        const val MODE_AUTOMATIC_STRIPE_INTEGRATION = "AutoConfirm"
        const val MODE_STRIPE_SELECTION_ONLY = "SelectOnly"
    }
}
