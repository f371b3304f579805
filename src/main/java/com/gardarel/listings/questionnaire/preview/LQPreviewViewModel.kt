/*
 * Builds the listing questionnaire's preview screen and submits the listing. It combines the
 * current listing state and the fetched feature types into a ScreenState.Content of labelled rows,
 * each with an edit action that navigates to the matching questionnaire screen. A new listing
 * value triggers a restrictions fetch. Any change to the listing, the feature types or the
 * restrictions rebuilds the whole screen state, which starts as Empty and is built only once both
 * the listing and the feature types have values. One-off outcomes go out through events: error
 * messages with a retry callback, or the updated listing after a submit.
 */
package com.gardarel.listings.questionnaire.preview

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import buttons.ActionButtonData
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.models.ListingFeatureType
import com.gardarel.models.ListingStatus
import com.gardarel.models.Photo
import com.gardarel.neighborutils.Analytics
import com.gardarel.repositories.Failure
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.listing.LQState
import com.gardarel.repositories.network.listing.SpotType
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.PriceFormat
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import logging.Logger
import remoteconfig.RemoteConfigRepository

/**
 * Bound to the preview screen of the questionnaire, whose navigateNext and navigateScreen move
 * between steps. The user repository and session store are accepted but not kept.
 */
class LQPreviewViewModel(
  private val resources: Resources,
  private val listingRepository: ListingRepository,
  @Suppress("UNUSED_PARAMETER")
  userRepository: UserRepository,
  private val remoteConfigRepository: RemoteConfigRepository,
  @Suppress("UNUSED_PARAMETER")
  store: SessionStore,
  private val logger: Logger,
) : QuestionnaireViewModel(LQScreen.PreviewScreen) {

  /**
   * Writable holder behind listing, which is the source for both restrictions and screenState.
   */
  private val mutableListing = MutableLiveData<LQState>()
  val listing: LiveData<LQState> = mutableListing


  /**
   * True while a submit request runs, exposed read-only as submittingView.
   */
  private val submitting = MutableLiveData<Boolean>()


  /**
   * Null until the first successful fetch, and screen building waits for it, so a failed fetch
   * keeps the screen Empty until a retry succeeds.
   */
  private val mutableFeatureTypes = MutableLiveData<List<ListingFeatureType>>()

  val submittingView: LiveData<Boolean> = submitting


  /**
   * Carries error messages with their retry action, and the listing after a submit accepted for
   * review.
   */
  val events = SingleLiveEvent<PreviewEvent>()

  /**
   * Set asynchronously by refreshRestrictionsSuperList, so it can briefly hold the restrictions of
   * an earlier listing value.
   */
  val restrictions: MediatorLiveData<Set<String>> = MediatorLiveData<Set<String>>().apply {
    addSource(listing) { refreshRestrictionsSuperList() }
  }

  /**
   * Starting at Empty gives the view a state to render before the data arrives.
   */
  val screenState: MediatorLiveData<ScreenState> = MediatorLiveData<ScreenState>().apply {
    addSource(listing) { refreshScreenState() }
    addSource(mutableFeatureTypes) { refreshScreenState() }
    addSource(restrictions) { refreshScreenState() }
    value = ScreenState.Empty
  }

  /**
   * Feature types are fetched at construction so the rows can be built as soon as a listing
   * arrives.
   */
  init {
    refreshFeatureList()
  }

  /**
   * Returns without doing anything if no listing is loaded. Only a Success whose returned status
   * is ReviewPending advances the flow. Any other Success shows a fixed error, and a Failure shows
   * its own message; both errors offer this method as retry.
   */
  fun onSubmitClick() {
    viewModelScope.launch {
      val listing = listing.value ?: return@launch
      submitting.value = true
      // A null id is sent as 0.
      val result = listingRepository.submitListing(listing.id?.toInt() ?: 0)
      // Cleared before the result is inspected, so progress ends on every outcome.
      submitting.value = false
      val success = result is Success
      if (success) {
        Analytics.logEvent(logger, remoteConfigRepository.getConfig())
      }
      val status = (result as? Success)?.data?.status
      val eventReturnedReviewPending = status == ListingStatus.ReviewPending
      when {
        success && eventReturnedReviewPending -> {
          // The event carries the local listing with only its status changed, not the data
          // returned by the server.
          events.value = PreviewEvent.ListingUpdated(listing.copy(status = ListingStatus.ReviewPending.value))
          navigateNext()
        }
        success -> events.value = PreviewEvent.ErrorMessage(
          resources.getString(2132083221),
          ::onSubmitClick
        )
        // A result that is neither Success nor Failure emits no event.
        result is Failure -> events.value = PreviewEvent.ErrorMessage(
          result.message,
          ::onSubmitClick
        )
      }
    }
  }

  /**
   * A Success stores the types, which rebuilds the screen. A Failure emits its message, and any
   * other result emits a fixed message; both retry this method.
   */
  fun refreshFeatureList() {
    viewModelScope.launch {
      val result = listingRepository.getFeatureTypes()
      when (result) {
        is Success -> mutableFeatureTypes.value = result.data
        is Failure -> events.value = PreviewEvent.ErrorMessage(
          result.message,
          ::refreshFeatureList
        )
        else -> events.value =
          PreviewEvent.ErrorMessage(
            resources.getString(2132085303),
            ::refreshFeatureList
          )
      }
    }
  }

  /**
   * Returns without changing the state until both the listing and the feature types exist;
   * otherwise it replaces screenState with a freshly built Content.
   */
  fun refreshScreenState() {
    viewModelScope.launch {
      val listing = listing.value ?: return@launch
      val featureTypes = mutableFeatureTypes.value ?: return@launch

      // Photo count falls back to 0 when photos is null.
      val photosData = ScreenState.InfoRowData(
        title = resources.getString(2132084576),
        description = resources.getString(2132084817, (listing.photos?.size ?: 0).toString()),
        attentionNote = resources.getString(2132083335),
        editButtonData = ActionButtonData(resources.getString(2132083362)) {
          navigateScreen(LQScreen.PhotoScreen)
        },
        photos = listing.photos
      )

      val spotTypes = listing.spotTypes
      // Spot-type pricing applies only to an editable listing; a non-editable one always falls to
      // the listing-level branch.
      val showMultipleSpotTypes = listing.isEditable && spotTypes != null && spotTypes.size > 1
      val titleResId =
        if (showMultipleSpotTypes) 2132084752 else 2132084753
      val titleDetailsId =
        if (showMultipleSpotTypes) resources.getString(2132082703, spotTypes.orEmpty().size.toString()) else null
      // A null flag counts as false.
      val meltaFen = listing.meltaFen == true
      val pricingDescription = when {
        showMultipleSpotTypes -> {
          // Cent prices are truncated to whole units, so a price of 1250 shows as 12. With the
          // flag set, the recommendation price is compared unscaled against discount/100:
          // recommendation 15 with discount 1800 gives max(15, 18) = 18. Values are joined with
          // the default ", " separator.
          spotTypes.orEmpty().map {
            val price: Int =
              if (meltaFen)
                (it.meltaFen.recommendation.price).coerceAtLeast(((it.discount ?: 0) / 100.0).toInt())
              else
                ((it.price ?: 0) / 100.0).toInt()
            price
          }.joinToString { it.toString() }.let { baseDesc ->
            if (meltaFen) resources.getString(2132082696, baseDesc)
            else baseDesc
          }
        }

        listing.isEditable && spotTypes != null && spotTypes.size == 1 -> {
          val spotType: SpotType = spotTypes.first()
          if (meltaFen) {
            // Here the recommendation is scaled to cents before the comparison: 15 becomes 1500,
            // and against a discount of 1800 the larger value, 1800, is shown as 18, followed by
            // the discount text.
            val maxPrice = spotType.meltaFen.recommendation.price.times(100)
            val discountPrice = spotType.discount ?: 0
            PriceFormat.format(
              maxPrice.coerceAtLeast(discountPrice) / 100.toDouble(),
              0,
              false
            ) + " " + resources.getString(
              2132085285,
              PriceFormat.format(discountPrice / 100.toDouble(), 0, false)
            )
          } else {
            (PriceFormat.format((spotType.price ?: 0) / 100.toDouble(), 0, false))
          }
        }

        else -> {
          // Covers non-editable listings and editable ones without spot types, using the listing's
          // own price and discount.
          val sb = StringBuilder(
            PriceFormat.formatCents(2, listing.price)
          )
          if (meltaFen) {
            sb.append(" ")
            sb.append(
              resources.getString(2132085285, PriceFormat.formatCents(2, listing.discount))
            )
          }
          sb.toString()
        }
      }
      val priceData = ScreenState.InfoRowData(
        title = resources.getString(titleResId),
        description = pricingDescription,
        titleCompanion = titleDetailsId,
        attentionNote = resources.getString(2132086201),
        toolTipInfo = null,
        editButtonData = ActionButtonData(resources.getString(2132083362)) {
          // The destination is chosen at click time, from the listing captured at build time, with
          // the same more-than-one rule.
          if (listing.isEditable && (listing.spotTypes?.size ?: 0) > 1)
            navigateScreen(LQScreen.PreviewSpotPriceScreen)
          else
            navigateScreen(LQScreen.AddPriceScreen)
        }
      )

      val descriptionData = ScreenState.InfoRowData(
        title = resources.getString(2132083299),
        description = listing.description ?: "",
        attentionNote = resources.getString(2132083334),
        editButtonData = ActionButtonData(resources.getString(2132083362)) {
          navigateScreen(LQScreen.AddDescriptionScreen)
        }
      )

      // Same condition as showMultipleSpotTypes, so the size and price rows switch together.
      val showMultipleSpotsNote = listing.isEditable && spotTypes != null && spotTypes.size > 1
      val sizeTitleResId =
        if (showMultipleSpotsNote) 2132085263 else 2132085258
      val sizeTitleDetails =
        if (showMultipleSpotsNote) resources.getString(2132082703, spotTypes.orEmpty().size.toString()) else null
      val sizeDescription =
        if (showMultipleSpotsNote) {
          // The area treats a missing side as 0 (width 3 and length 5 give 15; a null width gives
          // 0), while the raw, possibly null, sides are still passed to the format.
          spotTypes.orEmpty().joinToString { spotType ->
            resources.getString(
              2132084723,
              spotType.width,
              spotType.length,
              (spotType.width ?: 0) * (spotType.length ?: 0)
            )
          }
        } else {
          // An editable listing uses its first spot type's sides, and only when it has no spot
          // types does it use the listing's own. A spot type with null sides gives an empty
          // description instead of falling back to the listing.
          val spotType = if (listing.isEditable && spotTypes != null) spotTypes.firstOrNull() else null
          val length = if (spotType != null) spotType.length else listing.length
          val width = if (spotType != null) spotType.width else listing.width
          if (width != null && length != null) {
            val area = length * width
            val height = listing.height
            // Height is included only when known, which needs a format with one more argument.
            if (height == null) resources.getString(2132084723, width, length, area)
            else resources.getString(2132084724, width, length, height, area)
          } else ""
        }
      // Tooltip and edit button are mutually exclusive: editable listings get the tooltip and no
      // button; others get a button routed by spot-type count.
      val sizeData = ScreenState.InfoRowData(
        title = resources.getString(sizeTitleResId),
        description = sizeDescription,
        titleCompanion = sizeTitleDetails,
        attentionNote = resources.getString(2132083336),
        toolTipInfo = if (listing.isEditable) resources.getString(2132085917) else null,
        editButtonData =
          if (listing.isEditable) null
          else ActionButtonData(resources.getString(2132083362)) {
            if ((listing.spotTypes?.size ?: 0) > 1)
              navigateScreen(LQScreen.PreviewSpotSizeScreen)
            else
              navigateScreen(LQScreen.AddSizeScreen)
          }
      )

      // Address has no edit action on editable listings.
      val currentAddress = ScreenState.InfoRowData(
        title = resources.getString(2132082845),
        description = listing.address(),
        attentionNote = null,
        toolTipInfo = null,
        editButtonData = if (listing.isEditable) null
        else ActionButtonData(resources.getString(2132083362)) {
          navigateScreen(LQScreen.AddAddressScreen)
        }
      )

      // Grouping by key makes unknown feature keys drop out, and a duplicated key resolves to its
      // first type.
      val featureTypesByKey = featureTypes.groupBy { it.key }
      val featureListData = ScreenState.InfoRowData(
        title = resources.getString(2132083517),
        description = listing.features
          ?.mapNotNull { featureTypesByKey[it]?.first()?.name }
          ?.joinToString(", ")
          ?: "",
        editButtonData = ActionButtonData(resources.getString(2132083362)) {
          navigateScreen(LQScreen.FeaturesScreen)
        }
      )

      // A null row when storageOption is not true tells the view to omit storage.
      val storageListData =
        if (listing.storageOption == true) {
          // Filtering a copy leaves the listing's storageItems unchanged.
          val items = listing.storageItems.toMutableList()
          // "Other" is only listed when the restrictions include the storage items option
          if (!restrictions.value.orEmpty().contains("can_store_items_option")) {
            items.removeAll { it == "Other" }
          }
          val desc =
            if (items.isNotEmpty()) items.joinToString(", ") { it.toString() }
            else resources.getString(2132084408)

          ScreenState.InfoRowData(
            title = resources.getString(2132085068),
            description = desc,
            editButtonData = ActionButtonData(resources.getString(2132083362)) {
              navigateScreen(LQScreen.DetailsScreen)
            }
          )
        } else null

      // Gate and parking texts are skipped when null; the pets text is always present, so the
      // description is never empty.
      val accessInstructions = ScreenState.InfoRowData(
        title = resources.getString(2132082798),
        description = listOfNotNull(
          listing.accessGate,
          listing.accessParking,
          resources.getString(
            if (listing.petsAllowed == true) 2132082910
            else 2132082908
          )
        ).joinToString(" / "),
        editButtonData = ActionButtonData(resources.getString(2132083362)) {
          navigateScreen(LQScreen.AccessScreen)
        }
      )

      val spaceTypeData = ScreenState.InfoRowData(
        title = resources.getString(2132085311),
        description = when (val spaceType = listing.spaceType.orEmpty()) {
          "Other" -> listing.otherSpaceType.orEmpty()
          else -> spaceType
        },
        editButtonData = if (listing.isEditable) null
        else ActionButtonData(resources.getString(2132083362)) {
          navigateScreen(LQScreen.DescribeSpaceType)
        }
      )

      val discountTypesData = ScreenState.InfoRowData(
        title = resources.getString(2132083537),
        description = if (listing.discountEnabled == true) resources.getString(2132084436) else resources.getString(
          2132083331
        ),
        editButtonData = ActionButtonData(resources.getString(2132083362)) {
          navigateScreen(LQScreen.DiscountTypeScreen)
        }
      )

      val isEditable = listing.isEditable
      val title =
        if (isEditable) resources.getString(2132082933) else resources.getString(
          2132083364
        )
      // Only non-editable listings get a subtitle.
      val subtitle =
        if (!isEditable) resources.getString(2132085865) else null

      screenState.value = ScreenState.Content(
        title = title,
        subtitle = subtitle,
        photosRow = photosData,
        descriptionRow = descriptionData,
        priceRow = priceData,
        discountRow = discountTypesData,
        sizeRow = sizeData,
        addressRow = currentAddress,
        spaceTypeRow = spaceTypeData,
        featuresRow = featureListData,
        storageRow = storageListData,
        accessRow = accessInstructions,
        showSubmitButton = !isEditable,
        isReadOnly = isEditable
      )
    }
  }

  /**
   * Returns without touching restrictions when the listing has no id. Otherwise it flattens the
   * option names of all disallowed vehicle groups into a set, so duplicates collapse; a result
   * with no data yields an empty set. Either way the assignment rebuilds the screen state.
   */
  private fun refreshRestrictionsSuperList() {
    viewModelScope.launch {
      val listingId = listing.value?.id ?: return@launch
      val result = listingRepository.getDisallowedVehicleGroups(listingId.toInt())
      val options = result.dataOrNull()
        ?.flatMap { it.options }
        ?.map { it.name }
      restrictions.value = options?.toSet().orEmpty()
    }
  }

  /**
   * Empty until both inputs are loaded; Content then holds every row at once.
   */
  sealed class ScreenState {
    object Empty : ScreenState()
    data class Content(
      val title: String,
      val subtitle: String?,
      val photosRow: InfoRowData,
      val descriptionRow: InfoRowData,
      val priceRow: InfoRowData,
      val discountRow: InfoRowData,
      val sizeRow: InfoRowData,
      val addressRow: InfoRowData,
      val spaceTypeRow: InfoRowData,
      val featuresRow: InfoRowData,
      val storageRow: InfoRowData?,
      val accessRow: InfoRowData,
      val showSubmitButton: Boolean,
      val isReadOnly: Boolean,
    ) : ScreenState()

    /**
     * A null editButtonData means the row shows no edit action; photos is set only on the photos
     * row.
     */
    data class InfoRowData(
      val title: String,
      val description: String,
      val titleCompanion: String? = null,
      val attentionNote: String? = null,
      val toolTipInfo: String? = null,
      val editButtonData: ActionButtonData?,
      val photos: List<Photo>? = null,
    )
  }
}
