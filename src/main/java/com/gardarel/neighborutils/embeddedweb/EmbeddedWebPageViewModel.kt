/*
 * Backs an embedded web page whose behavior is fixed by the mode given at construction. The init
 * block at the end decides toolbar visibility and the title from that mode. buildUrl turns the
 * mode into the page address, adds an "embedded"/"android" pair and, for a logged-in user, the
 * user id, and returns null when parsing fails. handleWebAction maps action strings sent by the
 * page to one-shot Event values on events, or to side effects such as analytics and a repository
 * flag. When the view model is cleared, the earnings repository is cleared too.
 */
package com.gardarel.neighborutils.embeddedweb

import android.content.res.Resources
import androidx.lifecycle.M_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.chat.conversation.home.PairToQueryString
import com.gardarel.listings.questionnaire.BaseUrlInitializer
import com.gardarel.neighborutils.Analytics
import com.gardarel.neighborutils.NeighborUrlHelper
import com.gardarel.neighborutils.R
import com.gardarel.neighborutils.embeddedweb.EmbeddedWebMode.Blueprint
import com.gardarel.neighborutils.embeddedweb.EmbeddedWebMode.BlueprintAssign
import com.gardarel.neighborutils.embeddedweb.EmbeddedWebMode.CalendarMode
import com.gardarel.neighborutils.embeddedweb.EmbeddedWebMode.ExternalUrlMode
import com.gardarel.neighborutils.embeddedweb.EmbeddedWebMode.ReservationFormMode
import com.gardarel.neighborutils.embeddedweb.EmbeddedWebMode.SpaceInfoMode
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.network.earnings.EarningsRepository
import com.gardarel.repositories.network.review.ReviewRepository
import livedata.SingleLiveEvent
import appevents.AccountType
import appevents.AppEvent
import appevents.AppEventNotifier
import remoteconfig.RemoteConfigRepository
import kotlinx.coroutines.launch
import okhttp3.r_2
import org.json.JSONObject
import logging.Logger

/**
 * resources is read only by the init block, and mode never changes, so every method branches on
 * the same variant.
 */
public class EmbeddedWebPageViewModel(
    resources: Resources,
    private val store: SessionStore,
    private val neighborURLHelper: NeighborUrlHelper,
    private val reviewRepository: ReviewRepository,
    private val earningsRepository: EarningsRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val logger: Logger,
    private val appEventNotifier: AppEventNotifier,
    private val mode: EmbeddedWebMode,
) : ViewModel() {
	/**
	 * Set once in init: null for SpaceInfo and both blueprint modes, and an empty string for an
	 * ExternalUrlMode without a title.
	 */
	@JvmField
	public val title: M_2<String> = M_2<String>()

	/**
	 * Starts as true, but init replaces it with false for Blueprint and BlueprintAssign.
	 */
	@JvmField
	public val toolbarVisible: M_2<Boolean> = M_2<Boolean>(true)

	/**
	 * Receives each Event produced by handleWebAction; no other method here posts to it.
	 */
	@JvmField
	public val events: SingleLiveEvent<Event> = SingleLiveEvent<Event>()

	internal interface Factory {
		public fun create(mode: EmbeddedWebMode): EmbeddedWebPageViewModel
	}

	/**
	 * Variants with a payload compare by value, so two Navigate events with the same url are
	 * equal; Dismiss and Close are singletons.
	 */
	public sealed class Event {
		public class Navigate(public val url: String) : Event() {
			public override fun toString(): String = "Navigate(url=" + url + ')'

			public override fun hashCode(): Int = url.hashCode()

			public override fun equals(other: Any?): Boolean = when {
				this === other -> true
				other !is EmbeddedWebPageViewModel.Event.Navigate -> false
				url == other.url -> true
				else -> false
			}
		}

		public class PreviewListing(public val listingId: Int) : Event() {
			public override fun toString(): String = "PreviewListing(listingId=" + listingId + ')'

			public override fun hashCode(): Int = listingId

			public override fun equals(other: Any?): Boolean = when {
				this === other -> true
				other !is EmbeddedWebPageViewModel.Event.PreviewListing -> false
				listingId == other.listingId -> true
				else -> false
			}
		}

		public object Dismiss : Event()

		public class Login(public val isHost: Boolean, public val isRenter: Boolean) : Event() {
			public override fun toString(): String = "Login(isHost=" + isHost + ", isRenter=" + isRenter + ')'

			/**
			 * Combines both flags with the usual multiplier of 31, so equal Login values hash
			 * alike.
			 */
			public override fun hashCode(): Int {
				var result = isHost.hashCode()
				result = result * 31 + isRenter.hashCode()
				return result
			}

			public override fun equals(other: Any?): Boolean = when {
				this === other -> true
				other !is EmbeddedWebPageViewModel.Event.Login -> false
				isHost != other.isHost -> false
				isRenter != other.isRenter -> false
				else -> true
			}
		}

		public class OpenExternalBrowser(public val url: String) : Event() {
			public override fun toString(): String = "OpenExternalBrowser(url=" + url + ')'

			public override fun hashCode(): Int = url.hashCode()

			public override fun equals(other: Any?): Boolean = when {
				this === other -> true
				other !is EmbeddedWebPageViewModel.Event.OpenExternalBrowser -> false
				url == other.url -> true
				else -> false
			}
		}

		public object Close : Event()
	}

	/**
	 * Computed on first access and then reused; only the navigation action reads it.
	 */
	private val baseUrl: Lazy<String> = lazy(BaseUrlInitializer(this, 1))

	// Appends the path and, if there are any, the query parameters to the base URL.
	private fun join(base: String, path: String, queryParams: Set<Pair<String, String>>): String =
		base + path + if (!queryParams.isEmpty()) "?" + queryParams.joinToString("&", transform = PairToQueryString(2)) else ""

	/**
	 * Example: SpaceInfoMode with listingId 42 gives base + "/become-a-host/42/space-info", and a
	 * null id gives "/become-a-host/start". Mode pairs are added to a Set, so an identical pair
	 * already present in queryParams appears only once.
	 */
	public fun buildUrl(): String? {
		val url: String = when (mode) {
			is Blueprint -> {
				join(neighborURLHelper.urlJoiner.baseUrl(), "/embed/blueprintTool", neighborURLHelper.queryParams + listOf(Pair("originalBlueprintListingId", mode.listingId.toString())))
			}
			is BlueprintAssign -> {
				join(neighborURLHelper.urlJoiner.baseUrl(), "/embed/blueprintTool", neighborURLHelper.queryParams + listOf(Pair("originalBlueprintListingId", mode.listingId.toString()), Pair("assignReservationId", mode.reservationId.toString())))
			}
			is CalendarMode -> {
				join(neighborURLHelper.urlJoiner.baseUrl(), "/embed/unavailabilityCalendar", neighborURLHelper.queryParams)
			}
			is ExternalUrlMode -> {
				mode.url
			}
			is ReservationFormMode -> {
				join(neighborURLHelper.urlJoiner.baseUrl(), "/external-reservation/form/${mode.listingId}", neighborURLHelper.queryParams)
			}
			is SpaceInfoMode -> {
				join(neighborURLHelper.urlJoiner.baseUrl(), "/become-a-host/" + (mode.listingId?.let { id -> "$id/space-info" } ?: "start"), neighborURLHelper.queryParams)
			}
		}

		// An IllegalArgumentException while parsing makes builder null, so the following safe
		// calls are skipped and the method returns null.
		val builder = (try {
			r_2.a_2().also {
				it.d(null, url)
			}
				.b()
		}
		catch (e: IllegalArgumentException) {
			null
		})?.f()
		builder?.e("embedded", "android")
		// The user id is added only when the session is logged in and parsing succeeded.
		if (store.isLoggedIn() && builder != null) {
			builder.e("userId", store.userId().toString())
		}
		return builder?.toString()
	}

	/**
	 * Unrecognized actions fall through the when and do nothing.
	 */
	public fun handleWebAction(action: String, data: JSONObject?) {
		var accountType: AccountType?
		var url: String?
		var intent: EmbeddedWebPageViewModel.Event
		// A delegated local, so the lazy base URL is evaluated only if the navigation branch reads
		// it.
		val baseUrlValue: String by baseUrl
		when (action) {
			"cancel", "close", "dismiss" -> {
				// Blueprint reports its listingId, but BlueprintAssign reports its reservationId.
				// The emit runs in a coroutine, so Close is posted without waiting for it.
				if (mode is Blueprint || mode is BlueprintAssign) {
					viewModelScope.launch {
						val id = when (mode) {
							is Blueprint -> mode.listingId
							is BlueprintAssign -> mode.reservationId
							else -> 0
						}
						appEventNotifier.emit(AppEvent.BlueprintToolClosed(id))
					}
				}
				events.i(EmbeddedWebPageViewModel.Event.Close)
			}
			"listingSubmitted" -> {
				// Emits no event; it only records analytics and sets the review flag.
				Analytics.track(logger, remoteConfigRepository.config())
				reviewRepository.listingSubmitted = true
			}
			"preview" -> {
				// With null data nothing happens. A missing or non-integer listingId makes getInt
				// throw a JSONException.
				if (data != null) {
					events.i(EmbeddedWebPageViewModel.Event.PreviewListing(data.getInt("listingId")))
				}
			}
			"openBrowser" -> {
				// Null data or an empty url posts nothing. A missing "url" key makes getString
				// throw.
				url = data?.getString("url")
				if (url != null && url.isNotEmpty()) {
					intent = EmbeddedWebPageViewModel.Event.OpenExternalBrowser(url)
					events.i(intent)
				}
			}
			"login" -> {
				// ExternalUrlMode leaves both flags false, so it posts Login(false, false).
				// ReservationFormMode posts Login(false, true).
				accountType = when (mode) {
					is ExternalUrlMode -> null
					is ReservationFormMode -> AccountType.Renter
					is CalendarMode, is SpaceInfoMode, is Blueprint, is BlueprintAssign -> AccountType.Host
				}
				intent = EmbeddedWebPageViewModel.Event.Login(isHost = accountType == AccountType.Host, isRenter = accountType == AccountType.Renter)
				events.i(intent)
			}
			"navigation" -> {
				url = data?.getString("url")
				when {
					url == null || url.isEmpty() -> {
						return
					}
					// Relative paths are resolved against the site's base URL.
					url.startsWith("/") -> {
						intent = EmbeddedWebPageViewModel.Event.Navigate(baseUrlValue + url)
					}
					else -> {
						intent = EmbeddedWebPageViewModel.Event.Navigate(url)
					}
				}
				events.i(intent)
			}
		}
	}

	/**
	 * The repository is cleared before the superclass hook runs.
	 */
	public override fun onCleared() {
		earningsRepository.clear()
		super.onCleared()
	}

	/**
	 * Placed after the property initializers, which run in textual order, so title and
	 * toolbarVisible already exist here.
	 */
	init {
		val title: String?
		this.toolbarVisible.l(mode !is Blueprint && mode !is BlueprintAssign)
		title = when (mode) {
			is CalendarMode -> {
				// A CalendarMode without its own value falls back to the availability-calendar
				// string resource.
				mode.url ?: resources.getString(R.string.title_availability_calendar)
			}
			is ExternalUrlMode -> {
				mode.title ?: ""
			}
			is ReservationFormMode -> {
				mode.url
			}
			is SpaceInfoMode, is Blueprint, is BlueprintAssign -> {
				null
			}
		}
		this.title.l(title)
	}
}
