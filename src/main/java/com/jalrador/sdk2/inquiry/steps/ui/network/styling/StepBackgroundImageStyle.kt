package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The JSON nests backgroundImage, then imageNameContainer, then imageName, and any level may be
 * null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class `StepStyles$StepBackgroundImageStyle`(val backgroundImage: `StepStyles$StepBackgroundImageStyleContainer`?) : Parcelable
