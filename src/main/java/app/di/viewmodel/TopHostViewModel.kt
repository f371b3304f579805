/*
 * Builds the display model for a top-host progress tab by loading assessment periods, two
 * eligibility flags and per-period dashboard data from UserRepository, then turning them into a
 * flat list of ScreenItem cards inside ScreenState. Data moves one way: a change of
 * displayedPeriod triggers loadDashboard, which writes dashboardData. dashboardData, the
 * eligibility flags, user, the period list and the loading flag all feed screenState, and
 * rebuildScreenState recomputes the whole list from their current values on every change.
 * Dashboards are cached per period in dashboardCache, and each load cancels the previous load job
 * before starting. User actions come back into the view model through the callbacks handed to
 * cardFactory, which can reload the dashboard, rebuild the screen, emit a one-shot TopHostEvent or
 * change the displayed period.
 */
package app.di.viewmodel

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import livedata.SingleLiveEvent
import app.links.UrlBuilder
import app.models.ListingFormState
import app.models.ProfileAttributeKey
import app.models.hasTopHostStatus
import app.models.isVersion202307
import app.navigation4.UrlPolicy
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import app.review.errorFromResources
import app.ui.theme.ActionButtonData
import com.gardarel.js.R
import com.gardarel.models.User
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.repositories.network.user.tophost.AssessmentPeriod
import com.gardarel.repositories.network.user.tophost.TopHostDashboardData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * neighborURLHelper is a plain constructor parameter rather than a property, so this class only
 * forwards it to cardFactory; every other dependency is kept and read again during rebuilds.
 */
class TopHostViewModel(
    internal val userRepository: UserRepository,
    private val store: UserPreferences,
    private val resources: Resources,
    private val appConfig: ListingFormState,
    neighborURLHelper: UrlBuilder,
    private val logger: Logger,
    private val featureTemporalHelper: UrlPolicy,
) : ViewModel() {

    // Observable dependencies
    internal val selectedPeriod = MutableLiveData<AssessmentPeriod?>()
    /**
     * The period whose dashboard is loaded and shown. It starts null, and loadDashboard uses that
     * null as its own cache key. Each change both reloads the dashboard and rebuilds the screen
     * through the sources wired in init. selectedPeriod, declared just above, has no rebuild
     * source, so a change to it alone only shows up at the next rebuild triggered by another
     * input, yet rebuildScreenState needs it non-null before it shows any card.
     */
    internal val displayedPeriod = MutableLiveData<AssessmentPeriod?>(null)
    /**
     * Dashboards keyed by period, including a null key for a load made before any period is
     * displayed. loadDashboard adds an entry after a load ends with data; a cached past period is
     * then served without a network call, while the current period is fetched again on every load.
     */
    internal val dashboardCache = mutableMapOf<AssessmentPeriod?, TopHostDashboardData>()
    /**
     * Holds Loading, Success or ErrorResource for the displayed period's dashboard. loadDashboard
     * wraps the cached dashboard in its Loading, so rebuildScreenState can still find data while a
     * refresh runs and keeps the full cards instead of placeholders.
     */
    internal val dashboardData = MediatorLiveData<Resource<TopHostDashboardData>>()

    /**
     * The lambdas tie cardFactory back to this instance. onLoadComplete forces a reload that skips
     * the cache, onRetry rebuilds the list from current values without fetching, onStatusChanged
     * emits a one-shot event, and onPeriodSelected sets displayedPeriod, which in turn reloads and
     * rebuilds. The lambdas read events and displayedPeriod only when invoked, so it matters that
     * they are not called while cardFactory is being constructed, because events is initialised
     * later.
     */
    private val cardFactory = TopHostDependencies(
        userRepository = userRepository,
        store = store,
        resources = resources,
        appConfig = appConfig,
        neighborURLHelper = neighborURLHelper,
        logger = logger,
        featureTemporalHelper = featureTemporalHelper,
        onLoadComplete = { loadDashboard(refresh = true) },
        onRetry = { rebuildScreenState() },
        onStatusChanged = { events.value = it },
        onPeriodSelected = { displayedPeriod.value = it },
    )

    /**
     * Observables
     */
    private val assessmentPeriods = MutableLiveData<Resource<List<AssessmentPeriod>>>(Loading())
    /**
     * Read for the top-host banner and for both new-feature banners. While it is null the banner
     * is left out and isAllowedHost receives a null creation string.
     */
    internal val user = MutableLiveData<User?>(null)
    /**
     * Top-host status from user metadata. It has no initial value, and while it is null or false
     * the header invites the user to become a top host and no banner is shown.
     */
    private val hostEligibility = MutableLiveData<Boolean?>()
    /**
     * Result of isVersion202307 on the invite bounty metadata. It is read only to build the
     * referral card's button action.
     */
    private val listingEligibility = MutableLiveData<Boolean?>()
    /**
     * True exactly while dashboardData holds a Loading and false for Success or ErrorResource.
     * rebuildScreenState copies it into ScreenState.isRefreshing.
     */
    internal val hasAdvantagesHeader = MediatorLiveData<Boolean>()
    /**
     * The single output the UI observes. MediatorLiveData only listens to its sources while it has
     * an active observer, so period-driven reloads and rebuilds happen only while screenState is
     * observed.
     */
    val screenState = MediatorLiveData<ScreenState>()
    /**
     * One-shot navigation events, filled through cardFactory's onStatusChanged callback.
     */
    val events = SingleLiveEvent<TopHostEvent>()
    /**
     * Screen tracer for this tab; loadDashboard calls startLoading on it at the start of every
     * load, whether the load is served from cache or fetched.
     */
    internal val analytics = logger.createScreenTracer("top_host_tab")

    // Inner variables
    private var refreshJob: Job? = null

    /**
     * Wires the derivation chain: a displayed-period change reloads the dashboard, the dashboard's
     * state sets the refreshing flag, and any of seven inputs triggers a full rebuild. A dashboard
     * update reaches screenState twice, once directly and once through hasAdvantagesHeader, so one
     * update can cause two rebuilds.
     */
    init {
        dashboardData.addSource(displayedPeriod) {
            // Runs for every displayedPeriod value, including its initial null once the chain
            // first becomes active, because the LiveData was created with an explicit value.
            loadDashboard()
        }
        // Maps Loading to true and everything else to false; each dashboard update sets it again,
        // even when the boolean does not change.
        hasAdvantagesHeader.addSource(dashboardData) { hasAdvantagesHeader.value = it is Loading }
        // Every input re-runs rebuildScreenState, which reads all values fresh, so the order in
        // which these sources fire does not change the final list.
        screenState.addSource(hostEligibility) { rebuildScreenState() }
        screenState.addSource(listingEligibility) { rebuildScreenState() }
        screenState.addSource(user) { rebuildScreenState() }
        screenState.addSource(assessmentPeriods) { rebuildScreenState() }
        screenState.addSource(hasAdvantagesHeader) { rebuildScreenState() }
        screenState.addSource(dashboardData) { rebuildScreenState() }
        // The header's selected window, helper text and progress subtitle read displayedPeriod, so
        // a period change has to rebuild even before the dashboard for that period arrives.
        screenState.addSource(displayedPeriod) { rebuildScreenState() }

        // Starts the first load at construction, before any observer attaches. With
        // displayedPeriod still null and the cache empty, this fetches and caches under the null
        // key.
        loadDashboard()
    }

    /**
     * Fetches the assessment period list into assessmentPeriods, which starts as Loading, unless a
     * Success is already held. A Loading or ErrorResource result is therefore retried on the next
     * uncached load, and a Success is not fetched again.
     */
    internal suspend fun refreshUser() {
        if (assessmentPeriods.value !is Success) {
            assessmentPeriods.value = userRepository.getAssessmentPeriods()
        }
    }

    internal suspend fun loadListingEligibility() {
        // Null means not yet known. A metadata response without data leaves it null, so the call
        // repeats on the next uncached load, while a stored true or false is kept and not fetched
        // again here.
        if (listingEligibility.value != null) return
        listingEligibility.value = userRepository.getUserMetadata(
            store.getUserId(),
            ProfileAttributeKey.InviteBountyVersionKey.INSTANCE
        ).data?.isVersion202307()
    }

    internal suspend fun loadHostEligibility() {
        // Same once-only rule as loadListingEligibility: a null result is retried, while true or
        // false sticks.
        if (hostEligibility.value != null) return
        hostEligibility.value = userRepository.getUserMetadata(
            store.getUserId(),
            ProfileAttributeKey.TopHostStatusKey.INSTANCE
        ).data?.hasTopHostStatus()
    }

    /**
     * Recomputes the entire item list from the current LiveData values and publishes it as a new
     * ScreenState. Without a period list, dashboard data and a selected period, it shows either
     * one error card or placeholders. Otherwise it appends an optional banner, the header, cards
     * for quality, responsiveness, approval rate, reservations, rating and referrals, then the
     * advantages section, in that order, and drops nulls at the end.
     */
    private fun rebuildScreenState() {
        val periods = assessmentPeriods.value
        val dashboard = dashboardData.value
        val isTopHost = hostEligibility.value
        val currentSelectedPeriod = selectedPeriod.value
        // Shadows the property so the whole rebuild works from one snapshot of the displayed
        // period.
        val displayedPeriod = displayedPeriod.value

        screenState.value = ScreenState(
            buildList<ScreenItem?> {
                val periodList = periods?.data
                val dashboardData = dashboard?.data
                // All three are required. A Loading that carries cached data counts as having
                // data, so during a refresh the full cards stay on screen.
                if (periodList == null || dashboardData == null || currentSelectedPeriod == null) {
                    // An error in either resource takes priority over loading. For example,
                    // periods Success with the dashboard still Loading and holding no data falls
                    // through to the placeholders.
                    if (periods is ErrorResource || dashboard is ErrorResource) {
                        // Null resources are replaced by Loading, so errorFromResources always
                        // receives exactly two entries.
                        val error = errorFromResources(arrayOf<Resource<*>>(periods ?: Loading<Any>(), dashboard ?: Loading<Any>()))
                        // A single whole-screen card whose retry is SetLoadingAction bound to this
                        // view model.
                        add(ScreenItem.ErrorCard(error.message, SetLoadingAction(this@TopHostViewModel)))
                    } else {
                        with(cardFactory) {
                            // One placeholder header plus five loading cards; the fixed ids keep
                            // the otherwise identical loading cards distinct.
                            add(ScreenItem.PlaceholderHeader)
                            add(ScreenItem.LoadingCard("qualityLoading"))
                            add(ScreenItem.LoadingCard("responsivenessLoading"))
                            add(ScreenItem.LoadingCard("reservationsLoading"))
                            add(ScreenItem.LoadingCard("ratingLoading"))
                            add(ScreenItem.LoadingCard("referralsLoading"))
                        }
                    }
                } else cardFactory.run {
                    // Read once here and shared by the banner and both new-feature banner checks.
                    val userData = user.value

                    // Banner
                    run {
                        val hostProfileUrl = userData?.profilePhoto?.url
                        // Pattern "MMMM d" gives the full month name and day of month, for example
                        // a period ending on 31 March yields "March 31"; a null end date yields
                        // null and suppresses the banner.
                        val expirationDateString =
                            currentSelectedPeriod.utcEndDate?.toString("MMMM d")
                        // The banner needs all four conditions. For example, a top host without a
                        // profile photo URL gets no banner, and a null or false status never shows
                        // it.
                        val bannerItemData = if (isTopHost == true &&
                            userData != null &&
                            hostProfileUrl != null &&
                            expirationDateString != null
                        ) {
                            ScreenItem.BannerItem(hostProfileUrl, userData.firstName, expirationDateString)
                        } else null
                        if (bannerItemData != null) {
                            add(bannerItemData)
                        }
                    }

                    // Header
                    run {
                        val headerTitle: String
                        val headerSubtitle: String

                        // A null status counts as not a top host, so an unknown status shows the
                        // invitation title.
                        if (isTopHost == true) {
                            headerTitle = resources.getString(R.string.top_host_stats)
                        } else {
                            headerTitle = resources.getString(R.string.become_a_top_host_exclamation)
                        }

                        headerSubtitle = resources.getString(R.string.top_host_tab_subtitle)

                        // Built only when the dashboard has overallProgress. For example, 3 of 5
                        // categories met gives progressScale 0.6, and stageForProgress picks the
                        // ring colour from that ratio.
                        val progressRing = dashboardData.overallProgress?.let { overallProgress ->
                            val progressScale =
                                overallProgress.categoriesMet.toFloat() / overallProgress.totalCategoriesCount
                            val indicatorColor = TopHostDependencies.stageForProgress(progressScale)
                            // A null displayedPeriod counts as not past.
                            val isPastPeriod = displayedPeriod != null && !displayedPeriod.isCurrentPeriod()
                            val allCategoriesMet = dashboardData.overallProgress?.categoriesMet ==
                                dashboardData.overallProgress?.totalCategoriesCount
                            // All met on a past period gives a plain congratulation. All met on
                            // the current or unknown period gives a congratulation naming the
                            // month after the period's end, for example June gives July. Otherwise
                            // there is no subtitle, and with displayedPeriod null the second case
                            // also ends as null through the safe calls.
                            val statusSubtitle = if (isPastPeriod && allCategoriesMet) {
                                resources.getString(R.string.great_job_exclamation)
                            } else if (!isPastPeriod && allCategoriesMet) {
                                // Name of the month following the end of the displayed period
                                displayedPeriod?.utcEndDate?.plusMonths(1)?.toString("MMMM")?.let {
                                    resources.getString(R.string.great_job_exclamation_you_are_on_track_more, it)
                                }
                            } else null
                            ScreenItem.ProgressRing(
                                overallProgress.categoriesMet,
                                overallProgress.totalCategoriesCount,
                                progressScale,
                                indicatorColor,
                                statusSubtitle
                            )
                        }

                        // For the current period, 0 met, all met or unknown counts give no text; 1
                        // or 2 met give reassurance; and, for example, 4 of 6 met gives
                        // encouragement with 2 remaining through a plural resource. For a past or
                        // unknown period, text appears only when progress exists and not every
                        // category was met.
                        val helperTextBlock = when {
                            displayedPeriod?.isCurrentPeriod() == true -> {
                                val overallProgress = dashboardData.overallProgress
                                val categoriesMet = overallProgress?.categoriesMet
                                val totalCategoriesCount = overallProgress?.totalCategoriesCount
                                if (categoriesMet == null ||
                                    totalCategoriesCount == null ||
                                    categoriesMet >= totalCategoriesCount ||
                                    categoriesMet == 0
                                ) {
                                    null
                                } else if (categoriesMet <= 2) {
                                    ScreenItem.HeaderHelperTextBlock(
                                        resources.getString(R.string.dont_worry_you_still_have_time),
                                        resources.getString(R.string.trust_us_youll_want_to_be_a_top_host)
                                    )
                                } else {
                                    // Reached only with 3 or more met and fewer than the total, so
                                    // remaining is at least 1.
                                    val remaining = totalCategoriesCount - categoriesMet
                                    ScreenItem.HeaderHelperTextBlock(
                                        resources.getString(R.string.youre_close_keep_up_the_good_work),
                                        resources.getQuantityString(
                                            R.plurals.you_only_have_x_categories_left_to_complete,
                                            remaining,
                                            remaining
                                        )
                                    )
                                }
                            }

                            else -> {
                                val overallProgress = dashboardData.overallProgress
                                if (overallProgress == null ||
                                    overallProgress.categoriesMet == overallProgress.totalCategoriesCount
                                ) {
                                    null
                                } else {
                                    ScreenItem.HeaderHelperTextBlock(
                                        resources.getString(R.string.you_didnt_meet_the_requirements),
                                        resources.getString(R.string.check_the_current_period_to_see_your_progress)
                                    )
                                }
                            }
                        }

                        // assessmentPeriodSelected is cardFactory's onPeriodSelected, reached
                        // through the enclosing run, so picking an option in the header changes
                        // displayedPeriod.
                        add(
                            ScreenItem.Header(
                                title = headerTitle,
                                subtitle = headerSubtitle,
                                progressRing = progressRing,
                                selectedAssessmentWindow = displayedPeriod?.displayValue,
                                viewTopHostFAQButton = ActionButtonData(
                                    text = resources.getString(R.string.view_top_host_faqs),
                                    onClick = OpenHelpUrlAction(cardFactory),
                                ),
                                assessmentPeriodOptions = periodList.map {
                                    // Options mirror periodList in order, then the selected period
                                    // is inserted at index 0. It therefore leads the list and
                                    // appears twice if periodList also contains it. Each option's
                                    // label is displayValue and its value is startDate.
                                    ScreenItem.Header.AssessmentPeriodOption(it, it.displayValue, it.startDate)
                                }.toMutableList().also { list ->
                                    list.add(
                                        0, ScreenItem.Header.AssessmentPeriodOption(
                                            currentSelectedPeriod,
                                            currentSelectedPeriod.displayValue,
                                            currentSelectedPeriod.startDate
                                        )
                                    )
                                },
                                isCurrentAssessmentPeriodSelected = displayedPeriod?.isCurrentPeriod() == true,
                                helperTextBlock = helperTextBlock,
                                assessmentPeriodSelected = onPeriodSelected,
                            )
                        )
                    }

                    // Listing Quality
                    run {
                        // Quality, responsiveness, reservations and rating follow one rule: a null
                        // section becomes an ErrorCard with that section's own error text, or a
                        // generic message when there is none, and a retry action built from
                        // cardFactory.
                        val qualityItem = when (val quality = dashboardData.quality) {
                            null -> ScreenItem.ErrorCard(
                                errorMessage = dashboardData.errors?.qualityError
                                    ?: resources.getString(R.string.something_went_wrong_try_again),
                                retryClickAction = RefreshAction(cardFactory),
                            )

                            else -> {
                                // Only the requirement is checked here, so the subtitle can
                                // mention videos while the video bar below is left out when
                                // educationVideosWatched is null. The same flag also gates the
                                // card's new-feature banner, together with isAllowedHost and the
                                // host_education_new_banner_dismissed preference.
                                val hasEducationVideoData = quality.educationVideoRequirement != null
                                // These ratios only choose bar colours; for example, 8 of 10
                                // photos gives 0.8. Float division means a zero requirement yields
                                // Infinity or NaN instead of throwing.
                                val photoProgress = quality.minPhotos
                                    .toFloat() / quality.photoRequirement.toFloat()
                                val bioProgress = quality.bioLength
                                    .toFloat() / quality.bioRequirement.toFloat()
                                // The profile photo is all-or-nothing: it shows 1 of 1 or 0 of 1,
                                // with colour from 1.0 or 0.0.
                                val profilePhotoProgress = if (quality.profilePic) 1F else 0F
                                val profileDescProgress = quality.minDescription
                                    .toFloat() / quality.descriptionRequirement.toFloat()
                                // Each bar pairs raw current and maximum counts for display with a
                                // colour from stageForProgress and its own click action built from
                                // cardFactory.
                                ScreenItem.ListingQualityCardItem(
                                    subtitle = if (hasEducationVideoData) {
                                        // Both subtitle resources receive the same three
                                        // requirement values; only the resource differs.
                                        resources.getString(
                                            R.string.sh_lq_subtitle,
                                            quality.photoRequirement,
                                            quality.bioRequirement,
                                            quality.descriptionRequirement
                                        )
                                    } else {
                                        resources.getString(
                                            R.string.sh_lq_subtitle_without_edu_video,
                                            quality.photoRequirement,
                                            quality.bioRequirement,
                                            quality.descriptionRequirement
                                        )
                                    },
                                    photoBar = ScreenItem.QualityBar(
                                        title = resources.getString(R.string.photos),
                                        status = resources.getString(
                                            R.string.x_slash_y_photos,
                                            quality.minPhotos,
                                            quality.photoRequirement
                                        ),
                                        currentProgress = quality.minPhotos,
                                        maxProgress = quality.photoRequirement,
                                        barColor = TopHostDependencies.stageForProgress(photoProgress),
                                        clickAction = CloseHostAction(cardFactory),
                                    ),
                                    bioBar = ScreenItem.QualityBar(
                                        title = resources.getString(R.string.bio),
                                        status = resources.getString(
                                            R.string.x_slash_y_words,
                                            quality.bioLength,
                                            quality.bioRequirement
                                        ),
                                        currentProgress = quality.bioLength,
                                        maxProgress = quality.bioRequirement,
                                        barColor = TopHostDependencies.stageForProgress(bioProgress),
                                        clickAction = OpenHostEvent(cardFactory),
                                    ),
                                    profilePhotoBar = ScreenItem.QualityBar(
                                        title = resources.getString(R.string.profile_pic),
                                        status = "",
                                        currentProgress = if (quality.profilePic) 1 else 0,
                                        maxProgress = 1,
                                        barColor = TopHostDependencies.stageForProgress(profilePhotoProgress),
                                        clickAction = OpenSettingsAction(cardFactory),
                                    ),
                                    descriptionBar = ScreenItem.QualityBar(
                                        title = resources.getString(R.string.description),
                                        status = resources.getString(
                                            R.string.x_slash_y_words,
                                            quality.minDescription,
                                            quality.descriptionRequirement
                                        ),
                                        currentProgress = quality.minDescription,
                                        maxProgress = quality.descriptionRequirement,
                                        barColor = TopHostDependencies.stageForProgress(profileDescProgress),
                                        clickAction = OpenListingAction(cardFactory),
                                    ),
                                    educationVideoBar = dashboardData.quality?.let {
                                        // The bar appears only when both the requirement and the
                                        // watched count exist; for example, 2 of 4 watched gives
                                        // 0.5 for the colour.
                                        val educationVideoRequirement = it.educationVideoRequirement
                                        val educationVideosWatched = it.educationVideosWatched

                                        if (educationVideoRequirement != null && educationVideosWatched != null) {
                                            val educationVideoProgress = educationVideosWatched.toFloat() /
                                                educationVideoRequirement.toFloat()
                                            ScreenItem.QualityBar(
                                                title = resources.getString(R.string.watch_host_education),
                                                status = resources.getString(
                                                    R.string.x_slash_y_videos,
                                                    educationVideosWatched,
                                                    educationVideoRequirement
                                                ),
                                                currentProgress = educationVideosWatched,
                                                maxProgress = educationVideoRequirement,
                                                barColor = TopHostDependencies.stageForProgress(educationVideoProgress),
                                                clickAction = OpenCalendarAction(cardFactory),
                                            )
                                        } else null
                                    },
                                    requirementMet = quality.requirementMet,
                                    newBannerData = NewBannerData(
                                        text = resources.getString(
                                            R.string.host_education_added_to_listing_quality
                                        ),
                                        dismissAction = DismissGarreVikBanner(cardFactory),
                                        visible = hasEducationVideoData &&
                                            featureTemporalHelper.isAllowedHost(userData?.createdAtString) &&
                                            !store.getBoolean("host_education_new_banner_dismissed", false),
                                    ),
                                )
                            }
                        }

                        // Added whether it is an error card or a full card, so this section always
                        // takes a slot in the list.
                        add(qualityItem)
                    }

                    // Responsiveness
                    run {
                        val responsivenessItem = when (val responsiveness = dashboardData.responsiveness) {
                            null -> ScreenItem.ErrorCard(
                                errorMessage = dashboardData.errors?.responsivenessError
                                    ?: resources.getString(R.string.something_went_wrong_try_again),
                                retryClickAction = DependencyCallbackInvoker(cardFactory),
                            )

                            else -> {
                                // Three contiguous segments: 0 to the requirement, requirement to
                                // the bad-range start, and bad-range start to the maximum,
                                // coloured success, warning and error. Their scale boundaries are
                                // fixed, so the drawn proportions stay the same whatever the data
                                // values are. Each segment's startScale equals the previous
                                // segment's endScale.
                                val segments = listOf(
                                    ScreenItem.MeterSegment(
                                        startValue = 0,
                                        endValue = responsiveness.responseTimeRequirement,
                                        startScale = 0F,
                                        endScale = 0.29333335F,
                                        indicatorColor = ScreenItem.IndicatorColor.SuccessIndicator,
                                        label = resources.getString(R.string.super_text).uppercase(),
                                    ),
                                    ScreenItem.MeterSegment(
                                        startValue = responsiveness.responseTimeRequirement,
                                        endValue = responsiveness.responseTimeBadRangeStart,
                                        startScale = 0.29333335F,
                                        endScale = 0.7066667F,
                                        indicatorColor = ScreenItem.IndicatorColor.WarningIndicator,
                                        label = resources.getString(R.string.fair).uppercase(),
                                    ),
                                    ScreenItem.MeterSegment(
                                        startValue = responsiveness.responseTimeBadRangeStart,
                                        endValue = responsiveness.responseTimeMax,
                                        startScale = 0.7066667F,
                                        endScale = 1F,
                                        indicatorColor = ScreenItem.IndicatorColor.ErrorIndicator,
                                        label = resources.getString(R.string.poor).uppercase(),
                                    ),
                                )
                                // Markers sit at the two segment boundaries and are labelled with
                                // the matching hour counts from the responsiveness data through a
                                // plural resource.
                                ScreenItem.ResponsivenessCardItem(
                                    subtitle = resources.getQuantityString(
                                        R.plurals.message_response_time_under_x_hour,
                                        responsiveness.responseTimeRequiredHours,
                                        responsiveness.responseTimeRequiredHours
                                    ),
                                    currentResMinutes = responsiveness.medianResponseTime?.toInt(),
                                    segments = segments,
                                    markers = listOf(
                                        ScreenItem.MeterMarker(
                                            responsiveness.responseTimeRequirement,
                                            resources.getQuantityString(
                                                R.plurals.xhrs,
                                                responsiveness.responseTimeRequiredHours,
                                                responsiveness.responseTimeRequiredHours
                                            )
                                        ),
                                        ScreenItem.MeterMarker(
                                            responsiveness.responseTimeBadRangeStart,
                                            resources.getQuantityString(
                                                R.plurals.xhrs,
                                                responsiveness.badTimeStartHours,
                                                responsiveness.badTimeStartHours
                                            )
                                        )
                                    ),
                                    requirementMet = responsiveness.requirementMet,
                                    actionButton = ActionButtonData(
                                        text = resources.getString(R.string.view_messages),
                                        onClick = OpenInboxAction(cardFactory),
                                    ),
                                    text = responsiveness.medianResponseTime?.toInt().let { minutes ->
                                        when {
                                            // The median is truncated to whole minutes before
                                            // these checks, and the chosen label is uppercased at
                                            // the end. Null gives the dash text.
                                            minutes == null -> {
                                                resources.getString(R.string.dash_mins)
                                            }

                                            // Under two hours the label stays in minutes; for
                                            // example, 95 gives 95 through the minutes plural.
                                            minutes < 120 -> {
                                                resources.getQuantityString(R.plurals.x_mins, minutes, minutes)
                                            }

                                            else -> {
                                                // From 120 minutes up, the label shows hours and a
                                                // tenth, truncated rather than rounded. For example,
                                                // 135 gives 2 hours and 15/60 = 0.25, which becomes
                                                // 0.2 and arguments (2, 2); 179 gives (2, 9).
                                                val hours = minutes / 60
                                                val hoursPercent = (minutes % 60).toFloat() / 60F
                                                val hoursNearestTenth = (hoursPercent * 10F).toInt() / 10F
                                                // Zero tenths drop the decimal; for example, 125
                                                // gives 5/60 ≈ 0.083, which truncates to 0 and
                                                // produces x_hrs(2), and 180 produces x_hrs(3).
                                                if (hoursNearestTenth == 0F) {
                                                    resources.getString(R.string.x_hrs, hours)
                                                } else {
                                                    resources.getString(
                                                        R.string.x_dot_y_hrs,
                                                        hours,
                                                        (hoursNearestTenth * 10F).toInt()
                                                    )
                                                }
                                            }
                                        }
                                    }.uppercase()
                                )
                            }
                        }

                        add(responsivenessItem)
                    }

                    // Approval rate
                    run {
                        // Adds null when approvalRate is absent; filterNotNull later removes it,
                        // so the card disappears instead of turning into an error card.
                        add(
                            dashboardData.approvalRate?.let { approvalRate ->
                                val currentApproval = (approvalRate.approvalRateRequirement * 100F).toInt()
                                // currentApproval, just above, holds the requirement and
                                // thresholdApproval holds the host's actual rate, both as
                                // truncated whole percents, for example 0.8 gives 80 and 0.42
                                // gives 42. The subtitle shows the requirement and the card shows
                                // the actual rate.
                                val thresholdApproval = approvalRate.approvalRate?.let { (it * 100F).toInt() }
                                // This card's new-feature banner depends on isAllowedHost and the
                                // approval_rate_new_banner_dismissed preference, but not on video
                                // data.
                                ScreenItem.ApprovalRateCardItem(
                                    subtitle = resources.getString(
                                        R.string.approve_x_of_reservation_requests,
                                        "$currentApproval%"
                                    ),
                                    currentApprovalRatePercent = thresholdApproval,
                                    indicatorColor = when {
                                        // Checked in order: met gives success, no rate gives
                                        // neutral, and 50 or more gives warning. For example, 42
                                        // unmet gives error, while 30 with requirementMet true
                                        // still gives success.
                                        approvalRate.requirementMet -> ScreenItem.IndicatorColor.SuccessIndicator
                                        thresholdApproval == null -> ScreenItem.IndicatorColor.NeutralIndicator
                                        thresholdApproval >= 50F -> ScreenItem.IndicatorColor.WarningIndicator
                                        else -> ScreenItem.IndicatorColor.ErrorIndicator
                                    },
                                    requirementMet = approvalRate.requirementMet,
                                    actionButton = ActionButtonData(
                                        text = resources.getString(R.string.edit_listings),
                                        onClick = ShowBannerAction(cardFactory),
                                    ),
                                    newBannerData = NewBannerData(
                                        text = resources.getString(
                                            R.string.approval_rate_has_replaced_referrals_as_a_top_host_item
                                        ),
                                        dismissAction = DismissApprovalBanner(cardFactory),
                                        visible = featureTemporalHelper.isAllowedHost(userData?.createdAtString) &&
                                            !store.getBoolean("approval_rate_new_banner_dismissed", false)
                                    ),
                                )
                            }
                        )
                    }

                    // Reservations
                    run {
                        val reservationsItem = when (val reservations = dashboardData.reservations) {
                            null -> ScreenItem.ErrorCard(
                                errorMessage = dashboardData.errors?.reservationsError
                                    ?: resources.getString(R.string.something_went_wrong_try_again),
                                retryClickAction = ReloadAction(cardFactory),
                            )

                            else -> {
                                ScreenItem.ReservationsCardItem(
                                    subtitle = resources.getQuantityString(
                                        R.plurals.minimum_x_reservation_within_the_last_3_months,
                                        reservations.reservedListingRequirement,
                                        reservations.reservedListingRequirement,
                                    ),
                                    currentReservationCount = reservations.reservedListingsCount,
                                    months = reservations.months.map {
                                        // Only the exact strings "selected" and "disabled" are
                                        // recognised; any other state, including unexpected
                                        // values, shows as unselected.
                                        val status = when (it.state) {
                                            "selected" -> {
                                                ScreenItem.ReservationStatus.SelectedStatus
                                            }

                                            "disabled" -> {
                                                ScreenItem.ReservationStatus.DisabledStatus
                                            }

                                            else -> {
                                                ScreenItem.ReservationStatus.UnselectedStatus
                                            }
                                        }

                                        ScreenItem.ReservationMonth(it.month, status)
                                    },
                                    requirementMet = reservations.requirementMet,
                                    actionButton = ActionButtonData(
                                        text = resources.getString(R.string.start_a_listing),
                                        onClick = OpenNotificationsAction(cardFactory),
                                    ),
                                    indicatorColor = when {
                                        // Only two colours are possible here: success when the
                                        // requirement is met and neutral otherwise, with no
                                        // warning or error tier.
                                        reservations.requirementMet -> ScreenItem.IndicatorColor.SuccessIndicator
                                        else -> ScreenItem.IndicatorColor.NeutralIndicator
                                    },
                                )
                            }
                        }

                        add(reservationsItem)
                    }

                    // Rating
                    run {
                        // The subtitle shows the requirement truncated to an integer, for example
                        // 4.8 gives 4, and the colour comes from the averages rather than from
                        // requirementMet.
                        val ratingItem = when (val rating = dashboardData.rating) {
                            null -> ScreenItem.ErrorCard(
                                errorMessage = dashboardData.errors?.ratingError
                                    ?: resources.getString(R.string.something_went_wrong_try_again),
                                retryClickAction = RetryAction(cardFactory),
                            )

                            else -> ScreenItem.RatingCardItem(
                                subtitle = resources.getString(
                                    R.string.maintain_a_x_plus_star_review_average,
                                    rating.ratingRequirement.toInt()
                                ),
                                overallRating = rating.ratingAverage.toFloat(),
                                indicatorColor = when {
                                    // Order matters, because an average at or below 2.0 is error
                                    // even when the requirement is lower. With requirement 4.5,
                                    // for example, 4.2 gives warning, 1.8 gives error and 4.7
                                    // gives success.
                                    rating.ratingAverage <= 2.0 -> ScreenItem.IndicatorColor.ErrorIndicator
                                    rating.ratingAverage < rating.ratingRequirement -> ScreenItem.IndicatorColor.WarningIndicator
                                    else -> ScreenItem.IndicatorColor.SuccessIndicator
                                },
                                requirementMet = rating.requirementMet,
                                actionButton = ActionButtonData(
                                    text = resources.getString(R.string.view_or_request_reviews),
                                    onClick = OpenPayoutsAction(cardFactory),
                                ),
                            )
                        }

                        add(ratingItem)
                    }

                    // Referrals
                    run {
                        // Read here only to pass into the referral button's action.
                        val isListingEligible = listingEligibility.value
                        val referralsItem = when (val referrals = dashboardData.referrals) {
                            // Unlike the other sections, a missing referrals section yields no
                            // card rather than an error card; filterNotNull drops the null.
                            null -> null
                            else -> {
                                ScreenItem.ReferralsCardItem(
                                    subtitle = resources.getString(R.string.invite_a_friend_to_become_a_neighbor_host_every_3_months),
                                    inviteCount = referrals.invitesSent,
                                    inviteRequirement = referrals.invitesRequirement,
                                    indicatorColor = when {
                                        // Same two-colour rule as reservations: success when met,
                                        // neutral otherwise.
                                        referrals.requirementMet -> ScreenItem.IndicatorColor.SuccessIndicator
                                        else -> ScreenItem.IndicatorColor.NeutralIndicator
                                    },
                                    requirementMet = referrals.requirementMet,
                                    actionButton = ActionButtonData(
                                        text = resources.getString(R.string.refer_friends),
                                        onClick = ApprovalBannerAction(isListingEligible, cardFactory),
                                    ),
                                )
                            }
                        }

                        add(referralsItem)
                    }

                    // The advantages section is static: one header and four icon items, appended
                    // after the cards in every loaded layout regardless of status.
                    val advantages = listOf(
                        ScreenItem.AdvantagesHeader(
                            title = resources.getString(R.string.top_host_advantage_header),
                            subtitle = resources.getString(R.string.top_host_advantage_header_subtitle),
                        ),
                        ScreenItem.AdvantageSingleItem(
                            icon = R.drawable.ic_top_host_outline,
                            iconBackground = ScreenItem.IconBackground.BadgeIcon,
                            title = resources.getString(R.string.top_host_badge),
                            body = resources.getString(R.string.top_host_badge_body)
                        ),
                        ScreenItem.AdvantageSingleItem(
                            icon = R.drawable.ic_money_bag,
                            iconBackground = ScreenItem.IconBackground.MoneyBagIcon,
                            title = resources.getString(R.string.rank_higher_in_search),
                            body = resources.getString(R.string.rank_higher_in_search_body)
                        ),
                        ScreenItem.AdvantageSingleItem(
                            icon = R.drawable.ic_envelope,
                            iconBackground = ScreenItem.IconBackground.EnvelopeIcon,
                            title = resources.getString(R.string.top_priority_support),
                            body = resources.getString(R.string.top_priority_support_body)
                        ),
                        ScreenItem.AdvantageSingleItem(
                            icon = R.drawable.ic_home,
                            iconBackground = ScreenItem.IconBackground.HomeIcon,
                            title = resources.getString(R.string.neighbor_recommended),
                            body = resources.getString(R.string.neighbor_recommended_body)
                        ),
                    )

                    addAll(advantages)
                }
            }.filterNotNull(),
            isRefreshing = hasAdvantagesHeader.value == true,
            onRefreshRequested = RefreshDashboardAction(this),
        )
    }

    // Actions

    fun loadDashboard(refresh: Boolean = false) {
        // Shows the dashboard for displayedPeriod, either from dashboardCache or by launching a
        // fetch. refreshJob is cancelled first, so a load started for an earlier period is
        // replaced by this one.
        refreshJob?.cancel()
        analytics.startLoading(null)
        val selectedPeriod = displayedPeriod.value

        // The period is captured once, so the cache write below uses the period this load was
        // started for, even if displayedPeriod changes in the meantime.
        val cachedDashboard = dashboardCache[selectedPeriod]

        // Fetches when nothing is cached, when the period is current (cached current data is shown
        // but always refetched), or when refresh is forced. For example, a cached past period with
        // refresh false takes the else branch and makes no network call.
        if (cachedDashboard == null || selectedPeriod?.isCurrentPeriod() == true || refresh) {
            // The Loading carries the cached dashboard, possibly null, so existing cards stay
            // visible while isRefreshing turns on.
            dashboardData.value = Loading(cachedDashboard)
            refreshJob = viewModelScope.launch {
                // Periods and both eligibility flags are loaded only on uncached loads, one after
                // another and before the dashboard; each of them returns early if its value is
                // already known.
                if (cachedDashboard == null) {
                    refreshUser()
                    loadListingEligibility()
                    loadHostEligibility()
                }

                // viewModelScope runs on the main thread, so setting value directly here is
                // allowed.
                // Fetches the period (the current one while none is shown yet) and sets the shown and selected periods.
                loadTopHostData(selectedPeriod)
                // Caches only when dashboardData ends the fetch holding data, under the key
                // captured at the start.
                dashboardData.value?.data?.let {
                    dashboardCache[selectedPeriod] = it
                }
            }
        } else {
            // A cached past period is published immediately as Success with no fetch, which also
            // turns isRefreshing off.
            dashboardData.value = Success(cachedDashboard)
        }
    }

    /**
     * Navigation events emitted through events; only LaunchCustomChromeTab carries data, a URL
     * string.
     */
    sealed class TopHostEvent {
        object OpenFaqs : TopHostEvent()
        object OpenTopHostInfo : TopHostEvent()
        object OpenHelpCenter : TopHostEvent()
        object OpenLearnMore : TopHostEvent()
        data class LaunchCustomChromeTab(val url: String) : TopHostEvent()
        object OpenListings : TopHostEvent()
        object OpenReviews : TopHostEvent()
        object OpenReservations : TopHostEvent()
        object OpenReferrals : TopHostEvent()
    }

    /**
     * Snapshot handed to the UI: the filtered items, whether a dashboard load is in progress, and
     * the callback for a refresh request, which is a RefreshDashboardAction bound to this view
     * model.
     */
    data class ScreenState(
        val items: List<ScreenItem>,
        val isRefreshing: Boolean,
        val onRefreshRequested: () -> Unit,
    )

    /**
     * Every row type the list can show. Nested types without the ScreenItem supertype, such as
     * HeaderHelperTextBlock, ProgressRing, MeterSegment, MeterMarker, ReservationMonth, QualityBar
     * and the colour, icon and status classes, are parts of cards rather than rows.
     */
    sealed class ScreenItem {
        data class BannerItem(
            val hostProfileUrl: String,
            val hostName: String,
            val expirationDateString: String,
        ) : ScreenItem()

        /**
         * As in any data class, the function-typed properties take part in equals and hashCode
         * along with the text fields.
         */
        data class Header(
            val title: String,
            val subtitle: String,
            val progressRing: ProgressRing?,
            val selectedAssessmentWindow: String?,
            val viewTopHostFAQButton: ActionButtonData,
            val assessmentPeriodOptions: List<AssessmentPeriodOption>,
            val isCurrentAssessmentPeriodSelected: Boolean,
            val helperTextBlock: HeaderHelperTextBlock?,
            val assessmentPeriodSelected: (AssessmentPeriod) -> Unit,
        ) : ScreenItem() {
            /**
             * As built in rebuildScreenState, label is the period's displayValue and value is its
             * startDate.
             */
            data class AssessmentPeriodOption(
                val assessmentPeriod: AssessmentPeriod,
                val label: String,
                val value: String
            )
        }

        data class HeaderHelperTextBlock(
            val title: String,
            val subtitle: String,
        )

        object PlaceholderHeader : ScreenItem()
        /**
         * Used both for whole-screen failures, with SetLoadingAction as retry, and for failed
         * sections, each with its own retry action from cardFactory.
         */
        data class ErrorCard(
            val errorMessage: String,
            val retryClickAction: () -> Unit,
        ) : ScreenItem()

        /**
         * actionButton defaults to null and rebuildScreenState does not set it for this card; the
         * bars carry their own click actions.
         */
        data class ListingQualityCardItem(
            val subtitle: String,
            val photoBar: QualityBar,
            val bioBar: QualityBar,
            val profilePhotoBar: QualityBar,
            val descriptionBar: QualityBar,
            val educationVideoBar: QualityBar?,
            val requirementMet: Boolean,
            val actionButton: ActionButtonData? = null,
            val newBannerData: NewBannerData,
        ) : ScreenItem()

        data class ResponsivenessCardItem(
            val subtitle: String,
            val currentResMinutes: Int?,
            val segments: List<MeterSegment>,
            val markers: List<MeterMarker>,
            val requirementMet: Boolean,
            val actionButton: ActionButtonData?,
            val text: String,
        ) : ScreenItem()

        data class ApprovalRateCardItem(
            val subtitle: String,
            val currentApprovalRatePercent: Int?,
            val indicatorColor: IndicatorColor,
            val requirementMet: Boolean,
            val actionButton: ActionButtonData?,
            val newBannerData: NewBannerData,
        ) : ScreenItem()

        data class ReservationsCardItem(
            val subtitle: String,
            val currentReservationCount: Int,
            val months: List<ReservationMonth>,
            val requirementMet: Boolean,
            val actionButton: ActionButtonData?,
            val indicatorColor: IndicatorColor,
        ) : ScreenItem()

        data class RatingCardItem(
            val subtitle: String,
            val overallRating: Float,
            val indicatorColor: IndicatorColor,
            val requirementMet: Boolean,
            val actionButton: ActionButtonData?,
        ) : ScreenItem()

        data class ReferralsCardItem(
            val subtitle: String,
            val inviteCount: Int,
            val inviteRequirement: Int,
            val indicatorColor: IndicatorColor,
            val requirementMet: Boolean,
            val actionButton: ActionButtonData?
        ) : ScreenItem()

        data class AdvantagesHeader(
            val title: String,
            val subtitle: String
        ) : ScreenItem()

        data class AdvantageSingleItem(
            @DrawableRes val icon: Int,
            val iconBackground: IconBackground,
            val title: String,
            val body: String,
        ) : ScreenItem()

        /**
         * The id distinguishes the five placeholders, which would otherwise be equal data objects.
         */
        data class LoadingCard(val id: String) : ScreenItem()

        /**
         * progressScale is categoriesFulfilled divided by categoriesTotal, for example 3 of 5
         * gives 0.6; statusSubtitle is null unless every category is met.
         */
        data class ProgressRing(
            val categoriesFulfilled: Int,
            val categoriesTotal: Int,
            val progressScale: Float,
            val indicatorColor: IndicatorColor,
            val statusSubtitle: String?,
        )

        /**
         * startValue and endValue come from the responsiveness data, while startScale and endScale
         * are fixed positions on a 0 to 1 scale that the segment covers.
         */
        data class MeterSegment(
            val startValue: Int,
            val endValue: Int,
            val startScale: Float,
            val endScale: Float,
            val indicatorColor: IndicatorColor,
            val label: String,
        )

        data class MeterMarker(val value: Int, val label: String)

        data class ReservationMonth(val name: String, val status: ReservationStatus)

        /**
         * currentProgress and maxProgress are raw counts for display, and barColor comes from
         * their ratio through stageForProgress.
         */
        data class QualityBar(
            val title: String,
            val status: String,
            val currentProgress: Int,
            val maxProgress: Int,
            val barColor: IndicatorColor,
            val clickAction: () -> Unit,
        )

        sealed class IconBackground {
            object HomeIcon : IconBackground()
            object MoneyBagIcon : IconBackground()
            object EnvelopeIcon : IconBackground()
            object BadgeIcon : IconBackground()
        }

        /**
         * Chosen from the month state strings "selected" and "disabled"; anything else becomes
         * UnselectedStatus.
         */
        sealed class ReservationStatus {
            object DisabledStatus : ReservationStatus()
            object SelectedStatus : ReservationStatus()
            object UnselectedStatus : ReservationStatus()
        }

        /**
         * Neutral is used where data is missing, such as an approval card without a rate, and for
         * unmet reservations and referrals, which have no warning tier.
         */
        sealed class IndicatorColor {
            object NeutralIndicator : IndicatorColor()
            object SuccessIndicator : IndicatorColor()
            object WarningIndicator : IndicatorColor()
            object ErrorIndicator : IndicatorColor()
        }
    }

    /**
     * Banner shown inside a card. visible is recomputed on every rebuild from a stored dismissed
     * flag and isAllowedHost, so a change to either takes effect at the next rebuild.
     */
    data class NewBannerData(
        val text: String,
        val visible: Boolean,
        val dismissAction: () -> Unit,
    )
}
