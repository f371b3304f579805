/*
 * Shows and edits which media are disabled for two notification categories, kept as per-user
 * metadata. Construction starts a load that fetches all metadata, parses each category's
 * comma-separated value and publishes two rows through items. A toggle edits that row's disabled
 * set, saves it or deletes the key when empty, then republishes a full reload on success.
 */
package com.gardarel.profile.edit

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.models.UserMetadataItem
import com.gardarel.models.UserMetadataKey
import com.gardarel.neighborutils.mapData
import com.gardarel.profile.R
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class NotificationSettingsPresenter @Inject constructor(
	val context: Context,
	val store: Store,
	val userRepository: UserRepository,
) : ViewModel() {

	
	/**
	 * Holds the whole page state; it is filled from init and replaced from onOptionSelected, both
	 * on viewModelScope.
	 */
	val items = MutableLiveData<Resource<List<NotificationSettingsItem>>>()

	init {
		// Runs once per presenter; until it completes, items holds no value.
		viewModelScope.launch { items.postValue(loadPage()) }
	}

	private suspend fun loadPage(): Resource<List<NotificationSettingsItem>> {

		// Each category is filtered by its own key, and parseMetadata reads only the first match.
		return userRepository.getAllMetadataForUser(store.userId)
			.mapData { metadata ->
				val newMessagesSetting = metadata
					.filter { it.key == UserMetadataKey.DisabledNotificationNewMessages.paramValue }
					.parseMetadata()

				val reservationSetting = metadata
					.filter { it.key == UserMetadataKey.DisabledNotificationReservationRequests.paramValue }
					.parseMetadata()

				prepareRows(newMessagesSetting, reservationSetting)
			}
	}

	
	private fun List<UserMetadataItem>.parseMetadata(): Triple<Boolean, Boolean, Set<String>> {
		// The first item's value is a comma-delimited list of disabled media; a missing value means none are disabled
		val messagesResponse = getOrNull(0)?.value
		// Splitting, trimming and dropping blanks turns "a, b" into [a, b] and an empty value into
		// an empty list, so the ", " and "," separators written below parse alike.
		val disabledMessagesMutableSet = messagesResponse?.split(",")?.map { it.trim() }?.filter { it.isNotBlank() }
		// These flags are true when the medium is listed as disabled; prepareRows negates them to
		// get each row's on state.
		val textEnabled = disabledMessagesMutableSet?.contains(Medium.SMS.value) == true
		val pushEnabled = disabledMessagesMutableSet?.contains(Medium.PUSH.value) == true
		val metadataNonBoolStrings = disabledMessagesMutableSet?.toSet() ?: emptySet()

		return Triple(textEnabled, pushEnabled, metadataNonBoolStrings)
	}

	
	/**
	 * Messages always come first and reservation requests second. Each row gets a mutable copy of
	 * its set, which onOptionSelected edits in place.
	 */
	private fun prepareRows(
		newMessagesSetting: Triple<Boolean, Boolean, Set<String>>,
		reservationsSetting: Triple<Boolean, Boolean, Set<String>>,
	): List<NotificationSettingsItem> {

		return listOf(
			NotificationSettingsItem.CategorySettings(
				UserMetadataKey.DisabledNotificationNewMessages,
				context.getString(R.string.messages),
				context.getString(R.string.this_includes_all_messages),
				newMessagesSetting.third.toMutableSet(),
				!newMessagesSetting.first,
				!newMessagesSetting.second
			),
			NotificationSettingsItem.CategorySettings(
				UserMetadataKey.DisabledNotificationReservationRequests,
				context.getString(R.string.reservation_requests),
				context.getString(R.string.this_includes_notifications_for_reservation_requests),
				reservationsSetting.third.toMutableSet(),
				!reservationsSetting.first,
				!reservationsSetting.second
			),
		)
	}

	fun onOptionSelected(item: NotificationSettingsItem.CategorySettings, medium: Medium, checked: Boolean) {
		viewModelScope.launch {
			// Passes the current rows along as data so the list stays visible while saving.
			items.value = Loading(items.value?.data)
			// The set is changed before the request so the joined string already reflects the new
			// choice.
			val result = if (checked) { // if toggle is on, existing metadata should have this setting removed
				item.existingList.remove(medium.value)
				if (item.existingList.isNotEmpty()) {
					userRepository.updateSingleMetadata(store.userId, item.key, item.existingList.joinToString())
				} else {
					// An empty set means every medium is enabled, so the key is removed rather
					// than stored as an empty string.
					userRepository.deleteSingleMetadataForUserByKey(store.userId, item.key.paramValue)
				}

			} else { // if toggle is off, existing metadata should have this setting added
				item.existingList.add(medium.value)
				userRepository.updateSingleMetadata(store.userId, item.key, item.existingList.joinToString(","))
			}

			// On success the page is reloaded from the repository rather than patched locally.
			items.value = if (result is Success) loadPage() else (result as NetworkError).mapErrorType()
		}
	}
}
