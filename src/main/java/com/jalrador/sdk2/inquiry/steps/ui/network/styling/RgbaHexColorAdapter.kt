package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** Reads the server's colours, "#RRGGBB" or "#RRGGBBAA", as ARGB ints, and writes them back as "#RRGGBBAA". */
object RgbaHexColorAdapter {
    @FromJson
    fun fromJson(hex: String): StyleElements.SimpleElementColorValue {
        val digits = hex.removePrefix("#")
        val rgba = digits.toLong(16).toInt()
        return StyleElements.SimpleElementColorValue(
            if (digits.length == 8) (rgba ushr 8) or (rgba shl 24) else rgba or (0xFF shl 24)
        )
    }

    @ToJson
    fun toJson(color: StyleElements.SimpleElementColorValue): String =
        "#%08X".format((color.value shl 8) or (color.value ushr 24))
}
