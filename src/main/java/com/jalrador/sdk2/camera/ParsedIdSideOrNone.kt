/*
 * Represents the result of parsing one ID side: either a parsed side with its bitmap and optional
 * extracted data, or none.
 */
package com.jalrador.sdk2.camera

import android.graphics.Bitmap

sealed interface ParsedIdSideOrNone {
    /**
     * Declared on the interface so callers can read lighting without checking which variant they
     * hold.
     */
    val imageLightCondition: ImageLightCondition?

    data class ParsedIdSide(
        val side: Side,
        val bitmap: Bitmap,
        val metadata: ImageMetadata?,
        val extractedBarcode: ExtractedBarcode?,
        val extractedTexts: ExtractedTexts?,
        override val imageLightCondition: ImageLightCondition?,
    ) : ParsedIdSideOrNone

    data class ParsedIdSideNone(
        override val imageLightCondition: ImageLightCondition? = null
    ) : ParsedIdSideOrNone {
        /**
         * Prints "None(...)" rather than the default data class name.
         */
        override fun toString(): String = "None(imageLightCondition=$imageLightCondition)"
    }

    enum class Side {
        Front, Back
    }

    enum class ExtractionType(val value: String) {
        MRZ("mrz"),
        PDF417("pdf417")
    }
}
