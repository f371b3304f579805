package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Position stays null when absent; nothing here supplies a default.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class UiStepAlignment(
    val position: Position?
) : Parcelable
