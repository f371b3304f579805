/*
 * Hosts the listing questionnaire: a NavHostFragment shows the screens while
 * ListingQuestionnaireViewModel holds the draft state and emits events. onCreate observes those
 * events to drive the toolbar, progress indicators, dialogs, navigation and the activity result.
 * The intent's launchMode extra is 0 for a fresh start and 1 to resume a draft, and modes 2 and 3
 * reserve no progress bar height. System back, the toolbar icon and navigate-up all go through
 * onBackPressed, which may show an unsaved-changes dialog instead of leaving. State survives
 * recreation as an LQDataBundle, which is saved in onSaveInstanceState and used to fill only the
 * empty view-model fields on restore.
 */
package com.gardarel.listings.questionnaire

import app.analytics.Logger
import android.app.Activity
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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import animation.resolveThemeAttr
import animation.tintAppbarIcon
import com.gardarel.js.databinding.ListingQuestionnaireBinding
import com.gardarel.js.R
import com.gardarel.repositories.network.listing.LQDataBundle
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.user.UserRepository
import com.jalrador.sdk2.inquiry.Inquiry
import app.dialog.ListingConfettiAction
import app.dialog.ListingDraftSyncer
import app.dialog.ListingQuestionnaireNavListener
import app.dialog.ExitConfirmationAction
import app.dialog.ExitConfirmationData
import app.dialog.ExitConfirmationDialog
import app.dialog.ListingQuestionnaireViewModelFactory
import javax.inject.Inject
import app.models.ListingFormState
import app.navigation4.Navigator
import app.navigation4.TabSelector
import app.remoteconfig.LcfProgressArm
import app.remoteconfig.RemoteConfigRepository
import com.google.android.material.snackbar.Snackbar
import dagger.android.AndroidInjection
import app.review.AppReviewPrompt
import app.review.UserPreferences

class ListingQuestionnaireActivity : AppCompatActivity() {

    /**
     * Every injected field is set by AndroidInjection.inject in onCreate, so none may be read
     * before that call.
     */
    @Inject
    lateinit var logger: Logger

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
    lateinit var navigationCoordinator: LQNavigationCoordinatorV2

    @Inject
    lateinit var screenRouter: ListingDraftSyncer

    lateinit var binding: ListingQuestionnaireBinding

    /**
     * Stays null until the toolbar menu is inflated in onCreate, and stays null if the menu has no
     * save_and_exit item.
     */
    var saveAndExitMenuItem: MenuItem? = null

    /**
     * Resolves to the controller of the NavHostFragment in fragmentContainerView. The cast fails
     * if it is first read before setContentView, which is why its first use in onCreate comes
     * after that call.
     */
    val navHostFragment: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController
    }

    private val stateFactory by lazy { LQNavigation() }

    /**
     * Read once from the launching intent, and a missing extra gives DEFAULT_LAUNCH_MODE, which is
     * 0, the same as a fresh start.
     */
    val launchMode: Int by lazy {
        intent.getIntExtra("launchMode", DEFAULT_LAUNCH_MODE)
    }

    /**
     * Lazy, so remoteConfigRepository has already been injected when this is first read in
     * onCreate.
     */
    private val remoteConfig by lazy { remoteConfigRepository.coreFeature }

    companion object {
        const val DEFAULT_LAUNCH_MODE = 0

        /**
         * Mode 0 puts no draft id extra on the intent.
         */
        fun launchToStartFreshListingQuestionnaire(activity: Activity) =
            activity.startActivity(Intent(activity, ListingQuestionnaireActivity::class.java).putExtra("launchMode", 0))

        /** Launch mode 1 resumes the draft whose id is in "draftOrListingId". */
        fun launchToContinueDraft(activity: Activity, draftId: Long) = activity.startActivity(
            Intent(activity, ListingQuestionnaireActivity::class.java)
                .putExtra("launchMode", 1)
                .putExtra("draftOrListingId", draftId)
        )
    }

    /**
     * Created through ViewModelProvider, so it is scoped to this activity and the same instance
     * survives configuration changes.
     */
    val viewModel: ListingQuestionnaireViewModel by lazy {
        val factory = ListingQuestionnaireViewModelFactory(this)
        ViewModelProvider(this, factory)[ListingQuestionnaireViewModel::class.java]
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 7377 is handled: its data is parsed by Inquiry.onActivityResult and
        // passed to the view model.
        if (requestCode == 7377) {
            viewModel.handleInquiryResult(Inquiry.onActivityResult(data))
        }
    }

    /**
     * Only when validBackAction is false does the default back handling run, so the view model can
     * consume the press.
     */
    override fun onBackPressed() {
        logger.logDebug("back")
        val data = viewModel.localDraftLiveData.value
        val unsavedChangesCheck = viewModel.canExit
        val currentFlow = viewModel.currentFlow

        // Changes count only in SecondaryStep, where the live state is compared with localDraft2.
        // Every other step counts as unchanged.
        val isDataUnchanged =
            currentFlow != QuestionnaireStep.SecondaryStep.instance ||
                    data == viewModel.localDraft2

        // Applies only in TertiaryStep and compares the variations as sets, so order and
        // duplicates are ignored; for example, [a, b] and [b, a, a] count as unchanged. A null on
        // only one side counts as a change.
        val listingVariationsChanged = with(viewModel) {
            val editedVariations = variationsLiveData.value?.toSet()
            currentFlow == QuestionnaireStep.TertiaryStep.instance && variations?.toSet() != editedVariations
        }

        // When nothing changed, or when changes are made off a listing screen, canExit decides. A
        // null canExit gives false, so the default back handling runs. Changes on a listing screen
        // raise the unsaved-changes event and consume the press.
        val validBackAction =
            if (isDataUnchanged && !listingVariationsChanged) {
                unsavedChangesCheck?.invoke() ?: false
            } else if (viewModel.isCurrentListingScreen()) {
                // The observer in onCreate shows the exit dialog only if the draft id is numeric,
                // so with any other id this press does nothing visible.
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
        // Called before super.onCreate, as the splash screen API requires.
        installSplashScreen()
        // Injection runs before super.onCreate so the injected fields are ready for everything
        // that follows.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ListingQuestionnaireBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navHostFragment.addOnDestinationChangedListener(ListingQuestionnaireNavListener(this))

        // If showing the progress bar, reserve the larger of 32dp and 21sp text plus 8dp. Otherwise, 0.
        val progressHeight = if (launchMode == 2 || launchMode == 3 || remoteConfig.getSelectedArm() != LcfProgressArm.LcfShowArm) {
            0
        } else {
            maxOf(
                (32f * resources.displayMetrics.density).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 21f, resources.displayMetrics).toInt() +
                        (8f * resources.displayMetrics.density).toInt()
            )
        }

        // Written with commit, which saves synchronously, so the height is stored before onCreate
        // goes on.
        getSharedPreferences("lq_data_pref", Context.MODE_PRIVATE)
            .edit()
            .putInt("lq_data_pref_prog_height", progressHeight)
            .commit()

        val colorPrimary = resolveThemeAttr(R.attr.appbarColor)
        binding.progressToolbar.setBackgroundColor(colorPrimary)

        binding.progressToolbar.navigationIcon?.let { tintAppbarIcon(it, this) }
        // The toolbar's navigation icon follows the same back rules as the system back button.
        binding.progressToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.progressToolbar.inflateMenu(R.menu.listing_questionnaire)
        saveAndExitMenuItem = binding.progressToolbar.menu.findItem(R.id.save_and_exit)
        binding.progressToolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.save_and_exit -> {
                    // On a final screen (SecondaryStep or TertiaryStep) the item saves and exits,
                    // and on any other screen it acts as Next.
                    if (viewModel.currentFlow.isFinalScreen()) viewModel.onSaveAndExitClicked() else viewModel.onNextClicked()
                    true
                }
                else -> super.onOptionsItemSelected(it)
            }
        }

        // Both visibilities are read once here and do not update if these view-model flags change
        // later.
        binding.sectionProgressIndicatorV1.isGone = !viewModel.showBackNavigation
        saveAndExitMenuItem?.isVisible = viewModel.showProgressBar

        // The empty observer keeps localDraftLiveData observed for the activity's lifetime.
        // onBackPressed reads its value directly.
        viewModel.localDraftLiveData.observe(this) { }

        binding.sectionProgressIndicatorV2.setContent { ProgressBannerContent(this)() }

        with(viewModel) {
            // Null states are skipped, and each non-null one is applied by ToolbarStateHandler.
            uiState.observe(this@ListingQuestionnaireActivity) {
                it?.let(ToolbarStateHandler(this@ListingQuestionnaireActivity))
            }
            locationSelectState.observe(this@ListingQuestionnaireActivity) {
                it?.let(ExitConfirmationAction(this@ListingQuestionnaireActivity))
            }
            // Only an explicit true plays the confetti action, while false and null are ignored.
            showFinishedDialog.observe(this@ListingQuestionnaireActivity) {
                if (it == true) {
                    ListingConfettiAction(this@ListingQuestionnaireActivity)(Unit)
                }
            }
            // A null busy state hides the loading view just as false does.
            busyState.observe(this@ListingQuestionnaireActivity) { isVisible ->
                binding.loadingView.isVisible = isVisible == true
            }
            finishEvent.observe(this@ListingQuestionnaireActivity) {
                finish()
            }
            // true sets a result and then finishes. false or null finishes with no result.
            goBack.observe(this@ListingQuestionnaireActivity) {
                if (it == true) {
                    // If buildDataBundle returns null, no result is set, but the activity still
                    // finishes.
                    buildDataBundle()?.let(::setResultWithAction)
                }
                finish()
            }
            // A failure showing the prompt is logged and not rethrown.
            reviewPromptEvents.observe(this@ListingQuestionnaireActivity) { shouldShow ->
                with(logger) {
                    if (shouldShow) {
                        logDebug("show_review")
                        dataSource.requestReview(this@ListingQuestionnaireActivity, onError = { e -> logException(e) })
                    } else {
                        logDebug("skip_review")
                    }
                }
            }
            // Each emission replaces the pending result without finishing, so the last bundle
            // before finish is the one the caller receives.
            dataBundle.observe(this@ListingQuestionnaireActivity, ::setResultWithAction)
            submitListingFailure.observe(this@ListingQuestionnaireActivity) { text ->
                text?.let { Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show() }
            }
            unsavedChangesEvents.observe(this@ListingQuestionnaireActivity) { shouldShowDialog ->
                val listingId = runCatching {
                    localDraft2?.id?.toString()
                }.getOrNull()?.ifEmpty { null }
                // For example, id 42 becomes "42" and the dialog is shown, while any id string
                // containing a non-digit character is not.
                val showDialog = shouldShowDialog && listingId?.isDigitsOnly() == true
                if (showDialog) {
                    // Confirming the dialog saves and exits through onSaveAndExitClicked.
                    ExitConfirmationDialog(
                        ExitConfirmationData(getString(R.string.lq_unsaved_changes), false) { onSaveAndExitClicked() }
                    ).show(supportFragmentManager, null)
                }
            }
            // True acts like Next, and false pops one screen off the navigation back stack.
            exitClick.observe(this@ListingQuestionnaireActivity) { shouldShow ->
                if (shouldShow) {
                    onNextClicked()
                } else {
                    navHostFragment.popBackStack()
                }
            }
            nextStep.observe(this@ListingQuestionnaireActivity) { navData ->
                navData?.let(NavigateToScreenHandler(this@ListingQuestionnaireActivity))
            }
            navigationCoordinator.navigationEvents.observe(this@ListingQuestionnaireActivity) { event ->
                when (event) {
                    is LQNavigationCoordinatorV2.NavigationEvent.BackNavigation -> { }
                    // BackNavigation events are ignored here, and only HapticFeedback is logged
                    // and then played as a VIRTUAL_KEY haptic on the decor view.
                    LQNavigationCoordinatorV2.NavigationEvent.HapticFeedback -> {
                        logger.logDebug("haptic_feedback")
                        window.decorView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    }
                }
            }
            finishDataSetup.observe(this@ListingQuestionnaireActivity) { event ->
                VariationsResultHandler(this@ListingQuestionnaireActivity)(event)
                // The V1 indicator is hidden whatever the event.
                binding.sectionProgressIndicatorV1.hide()
            }
        }
    }

    /**
     * Runs after onCreate, so the LiveData values set here reach the observers registered there.
     * Each field is filled only if it is empty, so a view model that survived recreation keeps its
     * newer state.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.getParcelable<LQDataBundle>("savedState")?.let { data ->
            with(viewModel) {
                // Set to true whenever a saved bundle is found, whatever its contents.
                isReady = true
                // For example, listing id 42 posts "reminderNotificationFor42", and no event is
                // posted when the id is null.
                data.lqState.id?.let { listingId ->
                    reminderEvents.value = "reminderNotificationFor$listingId"
                }
                if (localDraft2 == null) {
                    localDraft2 = data.serverLQState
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
        // If buildDataBundle returns null, null is stored, and onRestoreInstanceState then finds
        // nothing and skips restoring.
        outState.putParcelable("savedState", viewModel.buildDataBundle())
        super.onSaveInstanceState(outState)
    }

    /**
     * Goes through the same back rules and always reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Hands the edited state back to the caller under the key the edit contracts read.
     */
    private fun setResultWithAction(bundle: LQDataBundle) {
        // The result code is always RESULT_OK, and only lqState is sent, not the whole bundle.
        setResult(RESULT_OK, Intent().putExtra("extraEditedState", bundle.lqState))
    }

}
