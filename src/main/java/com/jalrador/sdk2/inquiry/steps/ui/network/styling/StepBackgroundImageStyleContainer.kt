package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * imageNameContainer stays null when the payload names no background image.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class `StepStyles$StepBackgroundImageStyleContainer`(val imageNameContainer: `StepStyles$StepBackgroundImageNameContainer`?) : Parcelable
