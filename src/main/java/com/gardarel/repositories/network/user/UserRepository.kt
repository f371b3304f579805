/*
 * Wraps a user API behind suspend calls that turn raw responses into Resource values, using a
 * cache for some reads and keeping the signed-in user in memory. Reads cache under keys built from
 * a prefix plus an id or id list, such as "Users42", and some take a skip flag that forces a
 * refetch. Calls that change the signed-in user's profile first remove that user's "Users" entry,
 * then on success store the returned user in currentUser and publish it on userLiveData.
 * refreshCurrentUser reloads the signed-in user and posts loading, success or error states that
 * keep the last known user.
 */
package com.gardarel.repositories.network.user

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.gardarel.models.HostQualityAlertItem
import com.gardarel.models.OnboardingVideo
import com.gardarel.models.User
import com.gardarel.models.UserMetadataItem
import com.gardarel.models.UserMetadataKey
import com.gardarel.models.UserOrganization
import com.gardarel.repositories.GeneralResponse
import com.gardarel.repositories.network.UploadResult
import com.gardarel.repositories.network.user.notificationpreferences.NotificationPreference
import com.gardarel.repositories.network.user.notificationpreferences.NotificationPreferenceMethod
import com.gardarel.repositories.network.user.tophost.AssessmentPeriod
import com.gardarel.repositories.network.user.tophost.TopHostDashboardData

import io.coroutines.cache.core.CacheManager

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

import app.models.ProfileAttributeKey

import app.links.mapResource

import app.user.UserApi

import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import app.review.toResultWithDefaults

class UserRepository constructor(
    private val api: UserApi,
    val preferences: UserPreferences,
    private val cache: CacheManager
) {
    /**
     * Last known signed-in user; set by the profile-changing calls and refreshCurrentUser, but not
     * by getUser itself.
     */
    var currentUser: User? = null
    /**
     * LiveData rule: value must be set on the main thread, while postValue may be called from any
     * thread.
     */
    val userLiveData: MutableLiveData<Resource<User>> = MutableLiveData()

    suspend fun getUserOrganizations(userId: Int): Resource<List<UserOrganization>> {
        // Cached per user id with no way to force a refresh, so repeat calls for the same id can
        // return the stored result.
        return cache.asyncCache(
                    { toResultWithDefaults(api.getUserOrganizations(userId)) },
                    "UserOrganizations$userId"
                )
    }

    suspend fun updatePublicInfo(
        displayName: String,
        city: String,
        region: String,
        country: String,
        listingDescription: String?
    ): Resource<User> {
        // The entry is removed before the request and whether or not it succeeds, so the next
        // getUser for this user goes to the network.
        cache.removeByKey("Users${preferences.getUserId()}")
        val publicInfoRequest = PublicInfoRequest(
            displayName,
            city,
            region,
            country,
            listingDescription.orEmpty()
        )

        // A null description is sent as an empty string.
        val response = api.updatePublicInfo(preferences.getUserId(), publicInfoRequest)
        val result = toResultWithDefaults(response)
        if (result is Success) {
            currentUser = result.data
            userLiveData.value = result
        }
        return result
    }

    /**
     * The cache holds the raw API response under "Users$userId"; skipCache bypasses it and
     * toResultWithDefaults converts whatever comes back.
     */
    suspend fun getUser(userId: Int, skipCache: Boolean): Resource<User> {
        return toResultWithDefaults(
            cache.asyncCache(
                { api.getUser(userId) },
                "Users$userId",
                forceRefresh = skipCache
            ),
            onFetchSucceeded = { _, value ->
                // Only the signed-in user's data is mirrored into preferences and live data
                if (userId == preferences.getUserId()) {
                    // A null email leaves any previously saved email in place.
                    value.email?.let {
                        preferences.saveString("email", it)
                    }
                    userLiveData.value = Success(value)
                }
            }
        )
    }
    suspend fun getHostResources(): Resource<List<HostResourceAndTip>> {
       return toResultWithDefaults(api.getHostResources())
    }

    suspend fun getUserMetadata(userId: Int, key: ProfileAttributeKey): Resource<List<UserMetadataItem>> {
        // The key's name is sent as the metadata key.
        return toResultWithDefaults(api.getUserMetadataByKey(userId, key.name))
    }

    suspend fun getMetadataForUsers(userIds: List<Int>, key: UserMetadataKey): Resource<List<UserMetadataItem>> {
        // One request for all users, e.g. [5, 3, 5] asks for "5,3".
        val param = userIds.distinct().joinToString(",")
        // Unlike getUserMetadata, the key's paramValue is sent here, not its name.
        return toResultWithDefaults(api.getMetadataForUsers(param, key.paramValue))
    }

    suspend fun getAllMetadataForUser(userId: Int): Resource<List<UserMetadataItem>> {
        // Cached per user under "UserMetadata$userId", with no refresh option.
        return cache.asyncCache({ toResultWithDefaults(api.getUserMetadata(userId)) }, "UserMetadata$userId")
    }

    suspend fun updateUserMetadataItem(
        userId: Int,
        key: ProfileAttributeKey,
        value: String ?,
        specialRequest: String = ""
    ) : Resource<ResponseBody> {

        // A null value is sent as an empty string, so clearing and setting empty look the same to
        // the server.
        val updateUserMetadataItem = UpdateUserMetadataItem(userId, key.name, value ?: "", specialRequest)
        return toResultWithDefaults(api.updateUserMetadata(updateUserMetadataItem))
    }

    suspend fun updateUserMetadata(
        userId: Int,
        key: UserMetadataKey,
        value: String?,
        specialRequest: String = ""
    ): Resource<ResponseBody> =
        toResultWithDefaults(api.updateUserMetadata(UpdateUserMetadataItem(userId, key.paramValue, value ?: "", specialRequest)))

    suspend fun hasAcceptedTermsOfService(userId: Int): Boolean {
        val tosKeyName = "userHasTosAccepted$userId"
        // A stored true for this user returns at once without any network call.
        if (preferences.getBoolean(tosKeyName, false)) {
            return true
        }

        val fetchedPreferences = getUserMetadata(userId, ProfileAttributeKey.TermsAcceptedKey.INSTANCE)
        // Treated as accepted when the metadata could not be fetched
        var hasAcceptedTos = true

        if (fetchedPreferences is Success) {
            // String?.toBoolean is true only for "true" in any case: "TRUE" gives true, while
            // "yes" or a missing item gives false.
            hasAcceptedTos = fetchedPreferences.data.find { it.key == "terms_of_service_accepted" }
                ?.value.toBoolean()
        }

        // Both fetched outcomes are stored, but only a stored true skips the lookup above, so users
        // without acceptance are checked again on every call.
        if (fetchedPreferences is Success) preferences.saveBoolean(tosKeyName, hasAcceptedTos)
        return hasAcceptedTos
    }

    suspend fun isTosAcceptanceRequired(user: User): Boolean {
        // A user with neither host nor renter data needs the flow even if terms are accepted.
        val hasNoBackgroundInfo = user.host == null && user.renter == null

        val requiresUpdatedPhoneNumber = user.phoneNumber.isNullOrBlank()

        // Computed before the checks are combined, so the terms lookup runs even when an earlier
        // condition already decides the result.
        val userHasNotAcceptedTos = !hasAcceptedTermsOfService(user.id)

        return hasNoBackgroundInfo || requiresUpdatedPhoneNumber || userHasNotAcceptedTos
    }

    suspend fun updateNotificationPreference(notificationPreference: NotificationPreference): Resource<GeneralResponse> {
        return toResultWithDefaults(api.updateNotificationPreference(notificationPreference))
    }

    suspend fun getNotificationPreferenceMethods(): Resource<List<NotificationPreferenceMethod>> {
        return toResultWithDefaults(api.getNotificationPreferenceMethods())
    }

    suspend fun uploadProfilePicture(file: File): Resource<UploadResult> {
        // The cached user is dropped first, so the profile read after upload cannot return the old
        // picture.
        cache.removeByKey("Users${preferences.getUserId()}")
        // The media type is always image/jpeg, whatever the file's extension.
        val fileData = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        val response =  api.uploadUserImage(
            preferences.getUserId(),
            "mypicture",
            file.extension,
            "profile",
            fileData)
        val result = toResultWithDefaults(response)
        // refreshCurrentUser removes the entry again and refetches, so skipCache = false still
        // reaches the network.
        if (result is Success) {
            refreshCurrentUser(skipCache = false)
        }
        return result
    }

    suspend fun updateUserProfile(userId: Int, firstName: String, lastName: String,
                                  email: String, si: Int): Resource<Any> {
        val response= api.deleteUser(userId, firstName, lastName, email, si)
        return toResultWithDefaults(response)
    }

    suspend fun updateUserBio(bio: String, jobTitle: String, location: String): Resource<User> {
        cache.removeByKey("Users${preferences.getUserId()}")
        // jobTitle is sent as work and location as school.
        val response = api.updateUserProfile(
            preferences.getUserId(),
            ProfileBioUpdateRequest(
                bio = bio,
                work = jobTitle,
                school = location
            )
        )
        val result = toResultWithDefaults(response)
        if (result is Success) {
            currentUser = result.data
            userLiveData.value = result
        }
        return result
    }

    suspend fun getOnboardingVideos(): Resource<List<OnboardingVideo>> {
        return toResultWithDefaults(api.getOnboardingVideos(preferences.getUserId()))
    }
    suspend fun acceptAdditionalTos(ipAddress: String,
                                    deviceHash: String?,
                                    hostId: Int,
                                    legalTypeId: Int,
                                    forceRenew : Boolean
                                    ): Resource<AdditionalTosAcceptanceResponse> {

        // deviceHash may be null and is passed through as is.
        val request = TosAcceptanceRequest(
            hostId,
            ipAddress,
            deviceHash,
            legalTypeId,
            forceRenew
        )

        return toResultWithDefaults(api.acceptOrganizationTos(request))
    }

    suspend fun refreshCurrentUser(skipCache: Boolean) {
        // Removing the entry before getUser makes skipCache false still fetch fresh data.
        cache.removeByKey("Users${preferences.getUserId()}")
        // The previous user rides along with Loading so observers can keep showing it.
        userLiveData.postValue(Loading(currentUser))
        // For the signed-in user, getUser's own callback also sets userLiveData, so observers may
        // see Success twice.
        when (val result = getUser(preferences.getUserId(), skipCache)) {
            is Success -> {
                currentUser = result.data
                userLiveData.postValue(Success(result.data))
            }
            is ErrorResource -> {
                // The error keeps the last known user as its data; results other than Success or
                // ErrorResource post nothing further.
                userLiveData.postValue(ErrorResource(result.message, currentUser))
            }
            else -> {
            }
        }
    }

    suspend fun getUsers(userIds: List<Int>, skipCache: Boolean): Resource<List<User>> {
        // Sorting and removing duplicates gives one cache key per set of ids: [7, 2, 7] and [2, 7]
        // both become "2,7", key "UsersQuery2,7".
        val param = userIds.distinct().sorted().joinToString(separator = ",") { it.toString() }
        return toResultWithDefaults(
            cache.asyncCache(
                { api.getUsersByQuery(param) },
                "UsersQuery${param}",
                forceRefresh = skipCache
            )
        )
    }

    suspend fun getForceShowVideoEnabled(): Boolean {
        // Errors, missing data and a null forceShow all yield false; only an explicit true returns
        // true.
        return toResultWithDefaults(api.getForceShowVideos(preferences.getUserId())).data?.forceShow == true
    }

    suspend fun getValreBexEligibility(): Resource<ValreBexEligibility> {
        return toResultWithDefaults(api.getValreBexEligibility(preferences.getUserId()))
    }

    suspend fun getSmartPriceUpdateBanner(): Resource<ShowSmartPriceUpdateBanner> {
        return toResultWithDefaults(api.getShowSmartPriceUpdateBanner(preferences.getUserId()))

    }

    suspend fun getTopHostDashboard(): Resource<TopHostDashboardData> {
        return toResultWithDefaults(api.getTopHostDashboard())
    }
    suspend fun getTopHostDashboardByKey(key: String): Resource<TopHostDashboardData> {
        // The request is keyed by the given string instead of the current period.
        val topHostData = toResultWithDefaults(api.getHistoricalTopHostData(key))

       // Expects at least one item; first() throws on an empty list.
       return topHostData.mapResource { rawData ->
           rawData.first()
        }
    }


    suspend fun getUserResponseTime(userId: Int): Resource<Int> {
        val result = api.getUserResponseTime(userId)
        // A 204 reply has no body and is reported as Success(-1), so callers must treat -1 as "no
        // response time".
        if (result.code() == 204) return Success(-1)
        Log.d("Input", "getUserResponseTime: body: ${result.body()}")

        return toResultWithDefaults(result).mapResource{
            // The body is parsed as a float and truncated, so "12.7" becomes 12; a non-numeric
            // body makes toFloat throw.
            res -> res.string().toFloat().toInt()
        }
    }

    suspend fun getAccountDeletionRequirement(userId: Int): Resource<AccountDeletionRequirementResponse> {
       return toResultWithDefaults(api.getRemainingDeletionRequirements(userId))
    }

    suspend fun getAssessmentPeriods(): Resource<List<AssessmentPeriod>> {
        return toResultWithDefaults(
            api.getAssessmentPeriods())
    }

    /** Lifts the caller's suspension (detail: the host's commitment), or acknowledges the rules again. */
    suspend fun unsuspend(userId: Int, reacknowledgement: Boolean, detail: String?): Resource<User> {
        // Uses the given userId for the cache key, not the id from preferences.
        cache.removeByKey("Users$userId")
        val result = toResultWithDefaults(api.unsuspend(userId, reacknowledgement, RemoveSuspensionBody(detail)))
        // On success the returned user replaces currentUser whichever userId was passed.
        if (result is Success) {
            currentUser = result.data
            userLiveData.value = result
        }
        return result
    }

    suspend fun getHostQualityAlerts(): Resource<List<HostQualityAlertItem>> =
        toResultWithDefaults(api.getHostQualityAlerts())

    suspend fun markHostQualityAlertSeen(alertId: Int): Resource<GeneralResponse> =
        toResultWithDefaults(api.markHostQualityAlertSeen(alertId))
}
