/*
 * Builds the web and help links the app opens or shares. Site links go through makeUrlFromPath,
 * which puts Environment.baseUrl in front and appends the query string made by makeParamString.
 * Most links add the single utm_source pair, and the signed-in variants also add the access token,
 * encoded email and user id from Store via getAuthParams. Values pass through encodeValue before
 * they enter a path or query, because makeParamString joins them as given. Help-centre and
 * third-party links are fixed strings, some with the UTM suffix added.
 */
package com.gardarel.neighborutils

import com.gardarel.Environment
import com.gardarel.models.Listing
import com.gardarel.models.Reservation
import com.gardarel.repositories.Store

import app.links.UrlBuilder

import javax.inject.Inject

class NeighborURLHelper @Inject constructor(val environment: Environment) {
    /**
     * setOf keeps insertion order, and set union puts the left side first, so utmParams + extra
     * puts utm_source first in the query string.
     */
    private val utmParams = setOf("utm_source" to "androidapp")

    fun getTermsOfServiceUrl(): String {
        return makeUrlFromPath(path = "/terms-of-service")
    }

    fun getPrivacyPolicyUrl(): String {
        return makeUrlFromPath(path = "/privacy-policy")
    }

    fun getFaqsUrl(): String {
        return makeUrlFromPath(path = "/faqs")
    }

    /**
     * Both branches carry utm_source. The null branch relies on the default in makeUrlFromPath, so
     * null gives baseUrl/search?utm_source=androidapp, while a location adds search after
     * utm_source.
     */
    fun getSearchStorageUrl(location: String? = null): String {
        return location?.let{
            val params = setOf("search" to encodeValue(location))
            makeUrlFromPath(path = "/search", queryParams = utmParams + params)
        } ?: makeUrlFromPath(path = "/search")
    }

    fun getForgotPasswordUrl(): String {
        val params = setOf("auth_display" to "ForgotPassword")
        return makeUrlFromPath(path = "/", queryParams = utmParams + params)
    }

    fun getRentalsDashboardPageUrl(userId: Int): String {
        return makeUrlFromPath(path = "/dashboard/$userId/rentals", queryParams = utmParams)
    }

    fun buildListingSharableUrl(listing: Listing): String {
        return makeUrlFromPath(path = prepareListingPath(listing), queryParams = utmParams)
    }

    fun buildInquiryListingSharableUrl(listing: Listing, additionalQueryParams: Set<Pair<String, String>> = setOf()): String {
        // Here the caller's pairs come before utm_source. An identical pair collapses in the set,
        // but a second utm_source with another value would appear twice.
        return makeUrlFromPath(path = prepareListingPath(listing), queryParams = additionalQueryParams + utmParams)
    }

    private fun prepareListingPath(listing: Listing): String {
        val state = listing.state ?: ""
        val city = listing.city ?: ""

        // Spaces become hyphens before encoding. For example, state New York, city Long Island
        // City and id 7 give /listings/new-york/long-island-city/7. A null state or city leaves an
        // empty segment, as in /listings///7.
        return "/listings/${encodeValue(state.lowercase().replace(" ", "-"))}/" +
                "${encodeValue(city.lowercase().replace(" ", "-"))}/${listing.id}"
    }

    fun buildListingUrlWithAuth(listing: Listing, store: Store): String {
        val path = prepareListingPath(listing)
        val queryParam = utmParams + getAuthParams(store)
        return makeUrlFromPath(path = path, queryParams = queryParam)
    }

    fun getRentalUrl(reservation: Reservation): String {
        // Uses the reservation's own userId, whereas buildReservationDetailsUrl takes the id from
        // Store and adds auth params.
        return makeUrlFromPath(path = "/dashboard/${reservation.userId}/rentals/${reservation.id}")
    }

    fun getHelpUrl() = "https://help.storage-app.example/en/" + makeParamString(queryParams = utmParams)

    fun getHowPaymentWorkArticleHelpUrl(): String {
        return "https://help.storage-app.example/en/articles/3400326-how-do-payouts-work-as-a-host" +
                makeParamString(utmParams)
    }

    fun getReferralRulesAndConditionsUrl(): String {
        return "http://help.storage-app.example/en/articles/1615075-referral-program-overview-rules" +
                makeParamString(utmParams)
    }

    fun getMorePhotoTipsURL() = "https://support.storage-app.example/hc/en-us/articles/360047274392-How-can-I-take-great-photos-of-my-space-"+
            makeParamString(utmParams)

    /**
     * Because of the default, a call with no queryParams still gets ?utm_source=androidapp; pass
     * an empty set to get the bare path.
     */
    fun makeUrlFromPath(path: String, queryParams: Set<Pair<String, String>> = utmParams): String {
        return "${environment.baseUrl}" + path + makeParamString(queryParams)
    }

    fun buildReservationDetailsUrl(reservation: Reservation, store: Store): String {
        val path = "/dashboard/${store.userId}/rentals/${reservation.id}"
        val queryParam = utmParams + getAuthParams(store)
        return makeUrlFromPath(path = path, queryParams = queryParam)
    }

    fun getTrustAndSafetyUrl(): String {
        return makeUrlFromPath(path = "/trust")
    }

    fun getUserProfileUrl(userId: Int): String {
        return makeUrlFromPath(path = "/user/$userId")
    }

    fun getReferPageUrl(): String {
        return makeUrlFromPath(path = "/invite")
    }

    fun getReferralLink(userFirstName: String?, userId: Int?, queryParams: Set<Pair<String, String>> = setOf()):String{
        // Kotlin string templates render a null name or id as the text null, and the name is
        // inserted without encoding.
        return makeUrlFromPath(path = "/invited/$userFirstName-$userId", queryParams = utmParams + queryParams )
    }

    /**
     * No UTM suffix is added to this link or to the Play Store, large-space tips and Stripe links.
     */
    fun getYouTubeUrlFromVideoId(id: String): String {
        return "https://youtube.com/watch?v=$id"
    }

    fun buildFriendsVouchesWithAuth(store: Store): String {
        val path = "/dashboard/${store.userId}/vouch"
        val queryParam = utmParams + getAuthParams(store)
        return makeUrlFromPath(path = path, queryParams = queryParam)
    }

    fun buildEditPaymentUrlWithAuth(userId: Int, store: Store): String {
        val path = "/dashboard/$userId/profile/payment"
        
        val queryParam = utmParams + getAuthParams(store)
        return makeUrlFromPath(path = path, queryParams = queryParam)
    }

    fun getCancellationRefundPolicyArticleUrl(): String {
        return "https://help.storage-app.example/en/articles/1773808-cancellation-refund-policy" +
                makeParamString(utmParams)
    }

    fun getHowToCancelReservationHelpPageUrl() = "https://help.storage-app.example/en/articles/1614802-how-do-i-cancel-my-reservation" +
            makeParamString(utmParams)

    fun getProtectionPlanHelpArticleUrl(): String {
        return "https://help.storage-app.example/renter-property-protection-plan-BynvvnkcK" +
                makeParamString(utmParams)
    }

    fun getARPlan3DAppLink(): String {
        return "https://play.google.com/store/apps/details?id=com.grymala.arplan"
    }

    fun getLargeSpaceTipsUrl(): String{
        return "https://help.storage-app.example/en/articles/3494610-tips-for-renting-out-large-spaces"
    }

    fun getStripePrivacyPolicyUrl(): String {
        return "https://stripe.com/privacy"
    }

    companion object {
        /**
         * A null access token is sent as an empty value. Only the email is encoded, so the token
         * and id go in as they are.
         */
        fun getAuthParams(store: Store): Set<Pair<String, String>> {
            return setOf(
                "access-token" to (store.accessToken ?: ""),
                "uid" to encodeValue(store.email),
                "id" to store.userId.toString()
            )
        }

        fun makeParamString(queryParams: Set<Pair<String, String>>): String {
            // An empty set yields no ?, so the bare path or fixed link is returned unchanged.
            if (queryParams.isEmpty()) return ""

            // Each pair becomes key=value, and pairs are joined by &; neither part is escaped
            // here.
            return "?" + queryParams.joinToString(separator = "&") { (key, value) -> "$key=$value" }
        }

        // UTF-8 form encoding with dots escaped as %2E, the same rule UrlBuilder applies
        fun encodeValue(value: String): String = UrlBuilder.QueryEncoder.encodeComponent(value)
    }
}
