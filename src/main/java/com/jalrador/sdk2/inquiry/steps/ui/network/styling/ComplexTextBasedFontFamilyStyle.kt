package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Each of the five font slots is separately nullable, so any subset may be present. Moshi matches
 * the property names as JSON keys, so renaming any slot breaks parsing.
 */
@JsonClass(generateAdapter = true)
@Parcelize
internal class `AttributeStyles$ComplexTextBasedFontFamilyStyle`(
    val primaryFont: StyleElements.FontName?,
    val secondaryFont: StyleElements.FontName?,
    val tertiaryFont: StyleElements.FontName?,
    val quaternaryFont: StyleElements.FontName?,
    val quinaryFont: StyleElements.FontName?
) : Parcelable
