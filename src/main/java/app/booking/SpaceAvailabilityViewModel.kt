/*
 * Builds, at construction, the full display state of a screen that tells a user whether a listed
 * space is available and how to reach its host. The init block reads the injected data bundle and
 * string resources. It turns listing metadata into three FAQ text blocks, builds the host header,
 * and then publishes one ScreenState to screenState. The book and message handlers keep a
 * reference to this view model. When invoked, they post an Action to actions for the screen to act
 * on.
 */
package app.booking

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Logger
import app.button.ProfileAvatarData
import com.gardarel.neighborutils.prepareUserResponseTimeText
import app.links.InquiryDataBundle
import app.review.UserPreferences
import app.ui.theme.ActionButtonData
import livedata.SingleLiveEvent
import com.gardarel.js.R
import com.gardarel.models.Listing
import com.gardarel.models.ListingAccessApptRequirement
import com.gardarel.models.ListingAccessFrequency
import com.gardarel.models.ListingAccessHours
import com.gardarel.models.VehicleOption
import java.util.Locale

class SpaceAvailabilityViewModel(
    resources: Resources,
    store: UserPreferences,
    private val neighborLogger: Logger,
    val dataBundle: InquiryDataBundle
) : ViewModel() {

    /**
     * Assigned once at the end of init, after every part of the state has been built.
     */
    val screenState = MutableLiveData<ScreenState>()
    /**
     * Receives the Action posted by OnBookHereClicked or OnMessageClicked.
     */
    val actions = SingleLiveEvent<Action>()

    /**
     * Requests the screen carries out; the checkout variant carries the listing, position and
     * search id taken from the data bundle.
     */
    sealed class Action {
        data class LaunchCheckoutFlow(
            val listing: Listing,
            val listingPosition: Int?,
            val searchId: String?
        ) : Action()
        object MessageClicked : Action()
    }

    data class HeaderData(
        val avatarPhotoData: ProfileAvatarData,
        val title: String,
        val subtitle: String
    )

    data class FAQTextBlock(val title: String, val bulletPoints: List<String>)

    /**
     * Built only for bookable listings; the state holds null otherwise.
     */
    data class SpaceIsAvailableRow(
        val hostFirstName: String,
        val onBookHereClicked: () -> Unit
    )
    data class ScreenState(
        val header: HeaderData,
        val faqTextBlocks: List<FAQTextBlock>,
        val spaceIsAvailableRow: SpaceIsAvailableRow?,
        val messageButtonData: ActionButtonData
    )


    init {
        /**
         * First block: one availability line chosen by isBookable, then the refund line, so it
         * always has two bullets.
         */
        val faqText1 = FAQTextBlock(
            resources.getString(R.string.availability_faq_title),
            mutableListOf<String>()
                .apply {
                    if (dataBundle.isBookable) {
                        add(resources.getString(R.string.yes_this_space_is_available))
                    } else {
                        add(resources.getString(R.string.no_this_space_is_not_available))
                    }
                    add(resources.getString(R.string.full_refund_up_to_24_hours))
                }
        )

        /**
         * Uses the first metadata entry keyed access_frequency; freqText stays null when the key
         * is absent or parse yields null, otherwise each frequency value maps to its localized
         * label.
         */
        val freqText = dataBundle.listingMetadata.find { it.key == "access_frequency" }?.let {
            ListingAccessFrequency.parse(it.value)
        }?.let {
            when (it) {
                ListingAccessFrequency.Daily -> resources.getString(R.string.daily)
                ListingAccessFrequency.Infrequent -> resources.getString(R.string.infrequent)
                ListingAccessFrequency.Monthly -> resources.getString(R.string.monthly)
                ListingAccessFrequency.Weekly -> resources.getString(R.string.weekly)
            }
        }

        /**
         * Same lookup for access_hours, giving the parsed value's displayString or null.
         */
        val accessHoursText = dataBundle.listingMetadata.find { it.key == "access_hours" }?.let {
            ListingAccessHours.parse(it.value)
        }?.displayString

        val hostFirstName = dataBundle.host.firstName

        // Frequency and hours, whichever are known, are joined into one sentence
        val accessText: String? = if (accessHoursText != null || freqText != null) {
            // The known parts are lowercased with Locale.ROOT and joined with joinToString's
            // default ", " separator; for example, labels "Weekly" and "Business hours" become
            // "weekly, business hours" as the second format argument.
            resources.getString(
                R.string.X_allows_Y_access,
                hostFirstName,
                listOfNotNull(
                    freqText?.lowercase(Locale.ROOT),
                    accessHoursText?.lowercase(Locale.ROOT)
                ).joinToString()
            )
        } else {
            // With neither part known, the access block drops this sentence instead of showing an
            // empty one.
            null
        }

        val moveInText = resources.getString(R.string.a_move_in_date_will_be_decided_after_booking)
        val faqText2 = FAQTextBlock(
            resources.getString(R.string.access),
            mutableListOf<String>()
                .apply {
                    accessText?.let { add(it) }
                    val appointmentRequirement =
                        dataBundle.listingMetadata.find { it.key == "appointment_required" }?.let {
                            ListingAccessApptRequirement.parse(it.value)
                        }
                    // Only an explicit No gives the no-appointment line; a missing key or an
                    // unparsed value falls to else and shows appointment required.
                    if (appointmentRequirement == ListingAccessApptRequirement.No) {
                        add(resources.getString(R.string.no_appointment_required_for_access))
                    } else {
                        add(resources.getString(R.string.appointment_required_for_access))
                    }
                    // The move-in line always ends the access block, which has two or three
                    // bullets.
                    add(moveInText)
                }
        )

        val faqText3 = FAQTextBlock(
            resources.getString(R.string.space_details),
            mutableListOf<String>()
                .apply {
                    add(resources.getString(R.string.for_the_host_s_protection_the_exact_location_is_hidden))
                    add(resources.getString(R.string.living_in_the_space_is_not_permitted))

                    // One bullet per storage restriction, in list order, using each option's
                    // plural display name; an empty list adds nothing.
                    dataBundle.listing.storageRestrictions.forEach { vehicleOption: VehicleOption ->
                        add(resources.getString(R.string.X_allowed_period, vehicleOption.displayNames.positivePlural))
                    }
                }
        )

        /**
         * The blocks are fixed in order: availability, access, then space details.
         */
        val faqTextBlocks = listOf(
            faqText1,
            faqText2,
            faqText3
        )

        val initials = dataBundle.host.initials
        val photoUrl = dataBundle.host.resolvedPhotoUrl
        /**
         * The same formatted name feeds both the header title and the response-time subtitle.
         */
        val fullHostName = dataBundle.host.formatName(true)

        val profileAvatarData = ProfileAvatarData(initials, photoUrl)
        val responseTime = prepareUserResponseTimeText(resources, dataBundle.hostResponseTime, fullHostName)

        /**
         * A single assignment of an immutable state hands observers a complete screen.
         */
        screenState.value = ScreenState(
            header = HeaderData(
                avatarPhotoData = profileAvatarData,
                title = resources.getString(R.string.contact_X, fullHostName),
                subtitle = responseTime
            ),
            faqTextBlocks = faqTextBlocks,
            spaceIsAvailableRow = if (dataBundle.isBookable) {
                // Shown only when bookable, which matches the "yes" line in the first block.
                SpaceIsAvailableRow(
                    hostFirstName = hostFirstName,
                    OnBookHereClicked(this)
                    )
            } else {
                null
            },
            messageButtonData = ActionButtonData(
                text = resources.getString(R.string.message),
                onClick = OnMessageClicked(this)
            ),
        )
    }

    /**
     * Declares creation from a data bundle alone.
     */
    interface SpaceAvailabilityViewModelFactory {
        fun create(
            dataBundle: InquiryDataBundle
        ): SpaceAvailabilityViewModel
    }
}
