/*
 * Assembles web URLs from the environment's base URL, a path and a query string, and resolves
 * incoming links to listing data. Most builders add defaultParams, and the rule list, derived once
 * from the base URL, serves both building listing paths and parsing links.
 */
package app.links

import com.gardarel.models.Listing
import app.review.UserPreferences
import environment.AppEnvironment
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale

class UrlBuilder(val config: AppEnvironment, val session: UserPreferences) {
  val defaultParams = setOf("utm_source" to "androidapp")
  internal val rules = config.baseUrl().removePrefix("https://").removePrefix("www.").let { baseUrl ->
    listOf(
      ListingUrlHandler(baseUrl),
      StorageUnitUrlHandler(baseUrl),
    )
  }

  /**
   * The email is percent-encoded, but the token and id are not, and a missing token becomes an
   * empty value.
   */
  fun buildVouchUrl(): String =
    "/dashboard/${session.getUserId()}/vouch".let { path ->
      val queryParams =
        mutableSetOf(
          "access-token" to (session.getAccessToken() ?: ""),
          "uid" to QueryEncoder.encodeComponent(session.getEmail()),
          "id" to session.getUserId().toString(),
        )
      buildUrl(path, defaultParams + queryParams)
    }

  fun buildListingUrl(
    listing: Listing,
    additionalQueryParams: Set<Pair<String, String>>,
  ): String =
    buildUrl(
      path = rules.first().buildListingPath(listing),
      queryParams = additionalQueryParams + defaultParams,
    )

  fun helpCenterUrl(): String = "https://help.storage-market.example${QueryEncoder.toQueryString(defaultParams)}"

  fun referralProgramUrl(): String =
    "https://help.storage-market.example/referral-program-overview-and-rules-SkEsDA8AO" + QueryEncoder.toQueryString(defaultParams)

  fun termsOfServiceUrl(): String = buildUrl("/terms-of-service", defaultParams)

  fun getYouTubeVideoUrl(videoId: String): String = "https://youtube.com/watch?v=$videoId"

  fun buildUrl(path: String, queryParams: Set<Pair<String, String>>): String =
    config.baseUrl() + path + QueryEncoder.toQueryString(queryParams)

  /**
   * Returns null when no rule matches, otherwise the first matching rule's parse result.
   */
  fun resolveLink(url: String): ListingUrlData? = rules.firstOrNull { it.matches(url) }?.parseListingUrl(url)

  fun buildInvitedUrl(
    referrerFirstName: String?,
    referrerId: Int?,
    queryParams: Set<Pair<String, String>> = setOf(),
    skipDefaultQueryParams: Boolean = false,
    skipHttpScheme: Boolean = false,
  ): String {
    val queryParams = if (skipDefaultQueryParams) {
      queryParams
    } else {
      defaultParams + queryParams
    }

    // Lowercases and turns each whitespace character into an underscore, so "Mary Ann" with id 42
    // yields /invited/mary_ann-42.
    val referrerParamPlaceholder = referrerFirstName
      ?.lowercase(Locale.ROOT)
      ?.replace("\\s".toRegex(), "_")
    val path = "/invited/$referrerParamPlaceholder-$referrerId"

    return buildUrl(path, queryParams).let { signUpUrl ->
      when {
        skipHttpScheme -> signUpUrl
          .removePrefix("https://")
          .removePrefix("http://")
          .removePrefix("www.")
        else -> signUpUrl
      }
    }
  }

  object QueryEncoder {
    fun encodeComponent(value: String) = URLEncoder.encode(value, StandardCharsets.UTF_8.name()).replace(".", "%2E")

    /**
     * Pairs are joined as given, with no encoding, and an empty set yields "" rather than a lone
     * "?".
     */
    fun toQueryString(queryParams: Set<Pair<String, String>>): String =
      "?${queryParams.joinToString("&") { (key, value) -> "$key=$value" }}".takeIf { queryParams.isNotEmpty() }
        ?: ""
  }
}
