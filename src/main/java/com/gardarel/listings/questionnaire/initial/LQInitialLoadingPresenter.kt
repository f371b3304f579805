/*
 * Decides where the listing questionnaire starts and with what state, then reports the outcome to
 * the view through observable fields. Either onViewCreated or onRetryClicked runs one load. The
 * load fetches the current user and that user's metadata, then follows launchMode to resume a
 * draft, edit a listing or start fresh. Each branch ends in exactly one outcome: it sets
 * localLqState and then a navigation event, sets goBack, or replaces viewState with an error.
 * Views should read localLqState when a navigation event arrives, because it is always assigned
 * just before that event.
 */
package com.gardarel.listings.questionnaire.initial

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.allLQSections
import com.gardarel.listings.questionnaire.lqStateFromListingAndMetadata
import com.gardarel.listings.questionnaire.lqStateFromListingDraftAndMetadata
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.events.StartEvent
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.User
import com.gardarel.models.UserMetadataItem
import com.gardarel.models.isQMIEligible
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.R
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.LQState
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.launch

/**
 * ViewModel whose constructor arguments fix the launch: launchMode, draftListingId and
 * editScreenId select the branch, and they use -1 to mean that no id was given.
 */
class LQInitialLoadingPresenter(
  val resources: Resources,
  private val listingRepository: ListingRepository,
  private val userRepository: UserRepository,
  private val store: Store,
  private val launchMode: Int,
  private val draftListingId: Long,
  private val editScreenId: Int,
  private val initialListing: Listing?,
  private val initialListingMetadata: List<ListingMetadataItem>?,
  private val logger: NeighborLogger
) : ViewModel() {

  /**
   * Holds the questionnaire state paired with the user it was built for, and is assigned before
   * either navigation event fires.
   */
  val localLqState = MutableLiveData<Pair<LQState, User>>()

  /**
   * Fires one destination id. Edit mode sends editScreenId here, and a fresh start sends the intro
   * screen.
   */
  val navigateToDestination = LiveEvent<Int>()
  /**
   * Fires a whole ordered back stack of destination ids, which is used only when a draft is
   * resumed.
   */
  val navigateToDestinationStack = LiveEvent<List<Int>>()

  /**
   * Starts as Loading and goes back to Loading on each load; a failed fetch replaces it with the
   * mapped error.
   */
  val viewState = MutableLiveData<Resource<String>>(Loading())
  val goBack = LiveEvent<Boolean>()

  init {
    // A draftListingId of -1 is logged as a null id.
    val id = if (draftListingId != -1L) draftListingId else null
    // Launch mode 2 edits an existing listing; no creation flow is started then
    if (launchMode != 2) {
      logger.logEvent(StartEvent.StartListingCreationFlow(id), true)
    }
  }

  private fun prepareInitialState() {
    viewState.value = Loading()
    viewModelScope.launch {
      // The user and the metadata are fetched one after the other, and both calls must finish
      // before anything is decided.
      val currentUserResource = userRepository.getUser(store.userId)
      val currentUserMetadata = userRepository.getAllMetadataForUser(store.userId)

      if (currentUserResource is Success && currentUserMetadata is Success) {
        // Launch mode 1 resumes a draft, 2 edits a listing, anything else starts fresh
        if (launchMode == 1 &&
          draftListingId != -1L
        ) {
          // When launchMode is 1 but draftListingId is -1, this condition fails and launchMode 2
          // does not match, so the flow falls through to a fresh start.
          resumeDraftListing(
              draftId = draftListingId,
              currentUser = currentUserResource.data,
              userMetadata = currentUserMetadata.data
          )
        } else if (launchMode == 2) {
          launchForEditListing(
              draftListingId,
              currentUserResource.data,
              currentUserMetadata.data
          )
        } else {
          launchForFreshStart(
              currentUser = currentUserResource.data,
              userMetadata = currentUserMetadata.data
          )
        }
      } else if (currentUserResource is NetworkError) {
        viewState.value = currentUserResource.mapErrorType()
      } else if (currentUserMetadata is NetworkError) {
        viewState.value = currentUserMetadata.mapErrorType()
      }
    }
  }

  private suspend fun launchForEditListing(
    draftListingId: Long,
    currentUser: User,
    userMetadata: List<UserMetadataItem>
  ) {
    // Editing needs both a target screen and a listing id; if either is missing the screen closes.
    if (editScreenId == -1 ||
      draftListingId == -1L
    ) {
      goBack.value = true
      return
    }

    // The preloaded listing is used only when its metadata was also passed in. If either one is
    // null, the state is fetched by id over the network instead.
    val resource =
      initialListing?.run {
        if (initialListingMetadata != null) {
          retrieveStateFromInitialListing(this, initialListingMetadata, userMetadata)
        } else {
          null
        }
      }
          ?: retrieveStateForId(draftId = draftListingId, userMetadata = userMetadata)

    if (resource is Success) {
      // Here a draft counts as not editable, which is the reverse of resumeDraftListing, where a
      // published listing is rejected.
      if (resource.data.isDraft) {
        /*
         * The listing is in draft state and cannot be edited: clear its cache and go back.
         */

        listingRepository.clearListingCache(draftListingId.toInt())
        goBack.value = true
      } else if (resource.data.userId == null ||
        resource.data.userId != currentUser.id
      ) {
        /*
         * The listing does not belong to the current user: go back.
         */
        goBack.value = true
      } else {
        // Ownership is confirmed, so the state is stored before the view jumps straight to the
        // requested edit screen.
        localLqState.value = Pair(resource.data, currentUser)
        navigateToDestination.value = editScreenId
      }
    } else if (resource is NetworkError) {
      viewState.value = resource.mapErrorType()
    }
  }

  /**
   * Builds the state from data already in memory with no network call, so the result is always
   * Success.
   */
  private fun retrieveStateFromInitialListing(
      initialListing: Listing,
      initialListingMetadata: List<ListingMetadataItem>,
      userMetadata: List<UserMetadataItem>
  ): Resource<LQState> {
    return Success(
        initialListing.lqStateFromListingAndMetadata(
            initialListingMetadata,
            userMetadata.isQMIEligible()
        )
    )
  }

  private suspend fun resumeDraftListing(
    draftId: Long,
    currentUser: User,
    userMetadata: List<UserMetadataItem>
  ) {
    val resource = retrieveStateForId(draftId, userMetadata)

    if (resource is Success) {
      // A published listing is no longer a draft, so its cached copy is dropped and the screen
      // closes.
      if (resource.data.isPublished) {
        /*
         * The draft has already been published: clear its cache and go back.
         */

        listingRepository.clearListingCache(draftId.toInt())
        goBack.value = true
      } else if (resource.data.userId == null ||
        resource.data.userId != currentUser.id
      ) {
        /*
         * The draft does not belong to the current user: go back.
         */
        goBack.value = true
      } else {
        localLqState.value = Pair(resource.data, currentUser)
        // If no screen matches the saved progress, the resume point falls back to the section
        // overview.
        val lastFinishedScreen = getLastFinishedScreen(resource.data, currentUser)
        val stack = getDestinationStackIds(
            lastFinishedScreen ?: LQScreen.SectionScreen,
            resource.data,
            currentUser
        )
        navigateToDestinationStack.value = stack
      }
    } else if (resource is NetworkError) {
      viewState.value = resource.mapErrorType()
    }
  }

  private fun launchForFreshStart(
    currentUser: User,
    userMetadata: List<UserMetadataItem>
  ) {
    localLqState.value = Pair(makeFreshListingState(userMetadata), currentUser)
    navigateToDestination.value = LQScreen.IntroScreen.destinationId
  }

  /**
   * Builds the back stack as intro, then section overview, then the visible screens of the section
   * holding the last finished screen, up to and including that screen. For example, with visible
   * screens [A, B, C] and B last finished, the ids are intro, section, A, B. If no section
   * contains the screen, only intro and section remain.
   */
  private fun getDestinationStackIds(
    lastFinishedScreen: LQScreen,
    lqState: LQState,
    user: User
  ): List<Int> {
    val destinationStack = mutableListOf<LQScreen>()
    destinationStack.add(LQScreen.IntroScreen)
    destinationStack.add(LQScreen.SectionScreen)
    allLQSections
        .firstOrNull { section ->
          section.visibleScreens(lqState, user).any {
            it.destinationId == lastFinishedScreen.destinationId
          }
        }
        ?.let { section ->
          val sectionScreens = section.visibleScreens(lqState, user)
          // indexOf returns -1 when no element is equal to lastFinishedScreen, and the sublist is
          // then empty.
          destinationStack.addAll(
              sectionScreens.subList(0, sectionScreens.indexOf(lastFinishedScreen) + 1)
          )
        }
    return destinationStack.map { it.destinationId }
  }

  private suspend fun retrieveStateForId(
    draftId: Long,
    userMetadata: List<UserMetadataItem>
  ): Resource<LQState> {
    // The draft is fetched first and its metadata only after the draft succeeds. Any result that
    // is neither Success nor NetworkError is turned into a generic retry message.
    return when (val draftResource = listingRepository.getListingDraft(draftId.toInt())) {
      is Success -> {
        when (val listingMetadata =
          listingRepository.getListingMetadata(draftId.toInt(), true)) {
          is Success -> Success(
              lqStateFromListingDraftAndMetadata(
                  draftResource.data,
                  listingMetadata.data,
                  userMetadata.isQMIEligible()
              )
          )
          is NetworkError -> listingMetadata.mapErrorType()
          else -> NetworkError<LQState>(resources.getString(
              R.string.something_went_wrong_try_again
          )
          )
        }
      }
      is NetworkError -> draftResource.mapErrorType()
      else -> NetworkError<LQState>(resources.getString(
          R.string.something_went_wrong_try_again
      )
      )
    }
  }

  /**
   * A fresh state carries only the user's quick-move-in eligibility, so every other field keeps
   * its default.
   */
  private fun makeFreshListingState(userMetadata: List<UserMetadataItem>): LQState {
    return LQState(
        userQMIEligible = userMetadata.isQMIEligible()
    )
  }

  private fun getLastFinishedScreen(lqState: LQState, user: User): LQScreen? {
    // Finds the resume point by matching each screen's analytics name against the saved
    // lastLCFScreen, and returns null when nothing matches.
    val allScreens = allLQSections.flatMap { it.screens }
    var lastFinishedScreen =
      allScreens.firstOrNull { it.analyticsScreen?.screenName == lqState.lastLCFScreen }

    // A map screen saved without both coordinates resumes at the address screen. A quick-move-in
    // screen saved for a user who is not eligible resumes at the welcome message screen.
    if (lastFinishedScreen == LQScreen.AddressMapScreen &&
      (lqState.latitude == null || lqState.longitude == null)
    ) {
      lastFinishedScreen = LQScreen.AddressScreen
    } else if (lastFinishedScreen == LQScreen.QuickMoveInScreen &&
      !lqState.userQMIEligible
    ) {
      lastFinishedScreen = LQScreen.WelcomeMessageScreen
    }

    return lastFinishedScreen
  }

  /**
   * Starts the first load; it must run before any of the fields above change from their initial
   * values.
   */
  fun onViewCreated() {
    prepareInitialState()
  }

  /**
   * Repeats the whole load, including both user fetches, and not just the step that failed.
   */
  fun onRetryClicked() {
    prepareInitialState()
  }
}
