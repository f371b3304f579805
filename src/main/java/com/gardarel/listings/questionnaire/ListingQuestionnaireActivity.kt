package com.gardarel.listings.questionnaire

import app.analytics.Logger2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.text.isDigitsOnly
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import animation.resolveThemeAttr
import animation.tintAppbarIcon
import binding.ListingQuestionnaireBinding
import com.gardarel.js.R
import com.gardarel.repositories.network.listing.LQDataBundle
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.user.UserRepository
import com.jalrador.sdk2.inquiry.Inquiry
import dialog.ConfirmationCoordinator
import app.dialog.ListingQuestionnaireNavListener
import app.dialog.ListingQuestionnaireViewModelFactory
import javax.inject.Inject
import app.models.ListingFormState
import app.navigation4.Navigator
import app.navigation4.TabSelector
import app.remoteconfig.RemoteConfigRepository
import app.review.AppReviewPrompt
import app.review.UserPreferences

class ListingQuestionnaireActivity : AppCompatActivity() {

    @Inject
    lateinit var logger: Logger2

    @Inject
    lateinit var navigator: UserPreferences

    @Inject
    lateinit var dataSource: AppReviewPrompt

    @Inject
    lateinit var listingRepository: ListingRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var reservationRepository: ReservationRepository

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var experimentManager: Navigator

    @Inject
    lateinit var eventTracker: TabSelector

    @Inject
    lateinit var verificationLauncher: ListingFormState

    @Inject
    lateinit var lqNavigationCoordinatorV2Impl: ListingEditNavigationDelegateV2

    @Inject
    lateinit var screenRouter: ConfirmationCoordinator

    lateinit var binding: ListingQuestionnaireBinding

    private var saveAndExitMenuItem: MenuItem? = null

    private val navHostFragment: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController
    }

    private val stateFactory by lazy { LQNavigation() }

    private val launchMode: Int by lazy {
        intent.getIntExtra("launchMode", DEFAULT_LAUNCH_MODE)
    }

    private val remoteConfig by lazy { remoteConfigRepository.getProgressGamificationFlag() }

    companion object {
        const val DEFAULT_LAUNCH_MODE = 0
    }

    private val viewModel: QuestionnaireViewModel2 by lazy {
        val factory = ListingQuestionnaireViewModelFactory(this)
        ViewModelProvider(this, factory)[QuestionnaireViewModel2::class.java]
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for this request code go to the Inquiry handler. Other codes are left to
        // super alone.
        if (requestCode == 7377) {
            viewModel.handleInquiryResult(Inquiry.onActivityResult(data))
        }
    }

    /**
     * Returning without calling super consumes the back press. When unsavedChangesCheck is null or
     * returns false, default back handling runs.
     */
    override fun onBackPressed() {
        logger.log("back")
        val data = viewModel.lqStateLiveData.value
        val unsavedChangesCheck = viewModel.unsavedChangesCheck
        val currentFlow = viewModel.currentFlow

        // Changes count only in SecondaryStep, where the live state is compared with localDraft.
        // Every other step counts as unchanged.
        val isDataUnchanged =
            currentFlow != QuestionnaireStep.SecondaryStep ||
                    data == viewModel.localDraft

        // Variations are compared as sets, so order and duplicate entries make no difference. They
        // are checked only in TertiaryStep.
        val listingVariationsChanged = with(viewModel) {
            val editedVariations = addonVariationsLiveData.value?.toSet()
            currentFlow == QuestionnaireStep.TertiaryStep && variations?.toSet() != editedVariations
        }

        val validBackAction =
            if (isDataUnchanged && !listingVariationsChanged) {
                unsavedChangesCheck?.invoke() ?: false
            } else if (viewModel.isCurrentListingScreen()) {
                viewModel.unsavedChangesEvents.value = true
                true
            } else {
                unsavedChangesCheck?.invoke() ?: false
            }
        if (!validBackAction) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate for the splash theme to be handled.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        binding = ListingQuestionnaireBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // navHostFragment is lazy and looks up the container view, so it must not be touched
        // before setContentView.
        navHostFragment.addOnDestinationChangedListener(ListingQuestionnaireNavListener(this))

        // If showing the progress bar, reserve the larger of 32dp and 21sp text plus 8dp. Otherwise, 0.
        val progressHeight = if (launchMode == 2 || launchMode == 3 || remoteConfig.isEnabled()) {
            0
        } else {
            // Example at density 2 and font scale 1: 32dp is 64px and 21sp plus 8dp is 42+16=58px,
            // so 64 is stored. At font scale 1.5 the text branch gives 63+16=79px and wins.
            maxOf(
                (32f * resources.displayMetrics.density).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 21f, resources.displayMetrics).toInt() +
                        (8f * resources.displayMetrics.density).toInt()
            )
        }

        // commit writes synchronously, so the height is stored before any later reader. When the
        // bar is hidden, 0 is written rather than leaving an old value.
        getSharedPreferences("lq_data_pref", Context.MODE_PRIVATE)
            .edit()
            .putInt("lq_data_pref_prog_height", progressHeight)
            .commit()

        val colorPrimary = resolveThemeAttr(R.attr.appbarColor)
        binding.progressToolbar.setBackgroundColor(colorPrimary)

        binding.progressToolbar.navigationIcon?.let { tintAppbarIcon(it, this) }
        binding.progressToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.progressToolbar.inflateMenu(R.menu.listing_questionnaire)
        saveAndExitMenuItem = binding.progressToolbar.menu.findItem(R.id.save_and_exit)
        binding.progressToolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.save_and_exit -> handleSaveAndExit()
                else -> super.onOptionsItemSelected(it)
            }
        }

        binding.sectionProgressIndicatorV1.isGone = !viewModel.showBackNavigation
        saveAndExitMenuItem?.isVisible = viewModel.showProgressBar

        // The empty observer keeps lqStateLiveData observed for the activity's lifetime.
        // onBackPressed reads its value directly.
        viewModel.lqStateLiveData.observe(this) { }

        binding.sectionProgressIndicatorV2.setContent {
            QuestionnaireContent()
        }

        with(viewModel) {
            uiState.observe(this@ListingQuestionnaireActivity) {
                it.renderToolbar()
            }
            rootLayoutEvents.observe(
                this@ListingQuestionnaireActivity,
                Observer(::handleCreateListingStateAnimation)
            )
            confettiEvents.observe(this@ListingQuestionnaireActivity) {
                if (it) {
                    binding.konfetti.start(binding.root)
                }
            }
            reminderEvents.observe(
                this@ListingQuestionnaireActivity,
                Observer(::showReminderTag)
            )
            loadingVisibility.observe(this@ListingQuestionnaireActivity) { isVisible ->
                binding.loadingView.isVisible = isVisible
            }
            finishEvents.observe(this@ListingQuestionnaireActivity) {
                onFinish()
            }
            // null finishes through onFinish. true sets a result and then finishes. false finishes
            // with no result.
            exitAndNavigateEvents.observe(this@ListingQuestionnaireActivity) {
                if (it == null) {
                    onFinish()
                } else {
                    if (it) {
                        setResultWithAction(LQDataBundle(it))
                    }
                    finish()
                }
            }
            nextScreenEvents.observe(this@ListingQuestionnaireActivity) {
                binding.progressToolbar.title =
                    getString(it?.titleRes ?: R.string.edit_property)
            }
            // recordUserAction runs before the prompt, so it is recorded even when showing the
            // prompt throws. That failure is logged and not rethrown.
            reviewPromptEvents.observe(this@ListingQuestionnaireActivity) { shouldShow ->
                with(logger) {
                    if (shouldShow) {
                        log("show_review")
                        dataSource.recordUserAction()
                        try {
                            dataSource.showPrompt(this@ListingQuestionnaireActivity)
                        } catch (e: Exception) {
                            logContractError("error showing app review prompt", e)
                        }
                    } else {
                        log("skip_review")
                    }
                }
            }
            setResultEvents.observe(this@ListingQuestionnaireActivity) { action ->
                action?.let(::setResultWithAction)
            }
            showErrorEvents.observe(this@ListingQuestionnaireActivity) { text ->
                binding.konfetti.showMessage(text)
            }
            // runCatching turns a failure reading the id into no dialog. Empty ids become null
            // first because isDigitsOnly is true for an empty string. The dialog needs a numeric
            // id.
            unsavedChangesEvents.observe(this@ListingQuestionnaireActivity) { shouldShowDialog ->
                val listingId = runCatching {
                    localDraft?.id
                }.getOrNull()?.ifEmpty { null }
                val showDialog = shouldShowDialog && listingId?.isDigitsOnly() == true
                if (showDialog) {
                    unsavedChangesDialog(currentFlow) {
                        saveAndMoveBack()
                    }
                }
            }
            // true asks for confirmation before leaving. false goes back at once with no dialog.
            saveButtonEvents.observe(this@ListingQuestionnaireActivity) { shouldShow ->
                if (shouldShow) {
                    exitConfirmationDialog(viewModel.currentFlow)
                } else {
                    screenRouter.navigateBack()
                }
            }
            requestResults.observe(this@ListingQuestionnaireActivity) { result ->
                when (result) {
                    is NavToVerificationScreen -> {
                        verificationLauncher.launchVerificationForm(result.verifyType, this@ListingQuestionnaireActivity)
                    }
                    is NavToEditInfo -> {
                        navHostFragment.navigate(
                            NavEditInfoDirections(result)
                        )
                    }
                    is NavToPrivateLocationBottomSheetDialog -> {
                        navHostFragment.navigate(
                            NavPrivateLocationBottomSheetDialog()
                        )
                    }
                    is NavToReplaceHost -> {
                        navHostFragment.navigate(
                            NavReplaceHost(result.listingId)
                        )
                    }
                    is NavToCohostList -> {
                        navHostFragment.navigate(
                            NavCohostList()
                        )
                    }
                    is NavParentScreen -> {
                        with(navHostFragment) {
                            // The pop happens only if the top destination is the one named in the
                            // request. A request for any other screen leaves the stack unchanged.
                            if (currentBackStackEntry?.destination?.id == result.destinationId) {
                                popBackStack()
                            }
                        }
                    }
                    is MorePlaceInformationRequest -> {
                        navHostFragment.navigate(
                            NavMorePlaceInformation(result.info)
                        )
                    }
                }
            }
            lqNavigationCoordinatorV2Impl.navigationEvents.observe(this@ListingQuestionnaireActivity) { event ->
                when (event) {
                    is NavigationEvent.BackNavigation -> { }
                    // BackNavigation needs no handling here. Only haptic events have an effect.
                    NavigationEvent.HapticFeedback -> {
                        logger.log("haptic_feedback")
                        window.decorView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    }
                }
            }
            exitEvents.observe(this@ListingQuestionnaireActivity) { variations ->
                if (variations != null) {
                    onVariationsListUpdate(variations)
                }
                // The V1 indicator is hidden whether or not variations came with the event.
                binding.sectionProgressIndicatorV1.hide()
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Restored values fill only fields that are still null. A ViewModel that outlived a
        // configuration change keeps its newer state, while isReady is set either way.
        savedInstanceState.getParcelable<LQDataBundle>("savedState")?.let { data ->
            with(viewModel) {
                isReady = true
                // The id must parse as a Long, or toLong throws.
                data.lqState.id?.let { listingId ->
                    reminderEvents.value = "reminderNotificationFor${listingId.toLong()}"
                }
                if (localDraft == null) {
                    localDraft = data.serverLQState
                }
                if (editingUser == null) {
                    editingUser = data.userAtLaunch
                }
                if (localDraftLiveData.value == null) {
                    localDraftLiveData.value = data.lqState
                }
                if (userLiveData.value == null) {
                    userLiveData.value = data.user
                }
            }
        }
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The full data bundle is saved under "savedState", the key onRestoreInstanceState reads
        // back.
        outState.putParcelable("savedState", viewModel.buildDataBundle())
        super.onSaveInstanceState(outState)
    }

    /**
     * Up goes through the same unsaved-changes checks as back and always reports the event as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
