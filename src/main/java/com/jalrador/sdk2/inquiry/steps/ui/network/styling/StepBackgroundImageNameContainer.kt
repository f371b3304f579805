package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A missing or null imageName key parses to null rather than throwing.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class `StepStyles$StepBackgroundImageNameContainer`(val imageName: String?) : Parcelable
