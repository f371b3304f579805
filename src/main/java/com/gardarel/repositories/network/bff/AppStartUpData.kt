package com.gardarel.repositories.network.bff

import android.os.Parcelable

import androidx.annotation.Keep

import com.gardarel.models.User
import com.gardarel.models.UserMetadataItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Data returned by the backend at app start up: the user,
 * their metadata, start-up prompts and the host destination.
 */
@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class AppStartUpData(
    @Json(name = "user")
    val user: User?,
    @Json(name = "user_metadata")
    val userMetadata: List<UserMetadataItem>?,
    @Json(name = "prompts")
    val prompts: List<StartUpPromptData>?,
    @Json(name = "host_destination")
    val hostDestination: String?
) : Parcelable
