/*
 * Holds the style values the server sends and moves them across Parcels. The classes nest: a
 * container such as SimpleElementColor or DPMeasurementSet holds a base value, which is a colour
 * value, a DPSize, a DPSizeSet or an enum. Companion @FromJson/@ToJson methods convert sizes and
 * enums, and writeOptional, readOptional and parcelCreator give every class a matching write and
 * read.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/**
 * The plain values that the server's styles are made of: colours, sizes in dp, positions, fonts
 * and axes. Each `base` holds the value for the component's normal state. Every value parcels as
 * its fields, each optional one behind a 0/1 presence flag.
 */
class StyleElements {

    /** A colour as an ARGB int, read from the server's "#RRGGBB" or "#RRGGBBAA" by [RgbaHexColorAdapter]. */
    class SimpleElementColorValue(val value: Int) : Element() {
        /**
         * Written as a bare int with no presence flag; containers add the flag through
         * writeOptional.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(value)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { SimpleElementColorValue(it.readInt()) }
        }
    }

    @JsonClass(generateAdapter = true)
    class SimpleElementColor(val base: SimpleElementColorValue?) : Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(base, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { SimpleElementColor(it.readOptional(SimpleElementColorValue.CREATOR)) }
        }
    }

    /**
     * A control's colour: [base] in its normal state, [active] while pressed or focused, and
     * [disabled] while it can't be used.
     */
    class ComplexElementColor(
        val base: SimpleElementColorValue?,
        val active: SimpleElementColorValue?,
        val disabled: SimpleElementColorValue?,
    ) : Element() {
        /**
         * Returns base's ARGB int, or null when no base colour was given.
         */
        fun rawColor(): Int? = base?.value

        /**
         * Returns active's ARGB int, or null when none was given.
         */
        fun preferredColor(): Int? = active?.value

        /**
         * Returns disabled's ARGB int, or null when none was given.
         */
        fun colorValue(): Int? = disabled?.value

        /**
         * Writes base, active and disabled in that order; CREATOR reads the three flags and values
         * back in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeOptional(base, flags)
            dest.writeOptional(active, flags)
            dest.writeOptional(disabled, flags)
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator {
                val color = SimpleElementColorValue.CREATOR
                ComplexElementColor(it.readOptional(color), it.readOptional(color), it.readOptional(color))
            }
        }
    }

    /** A size in dp; the server writes a number, or a string such as "12px". */
    class DPSize(val dp: Double?) : Element() {
        /**
         * writeValue stores a type tag before the number, and stores a null as its own tag, so
         * readValue(null) gives back a Double or null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeValue(dp)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { DPSize(it.readValue(null) as Double?) }

            // Accepts a JSON number or a string with an optional trailing "px". For example, 12
            // gives 12.0, and "12px" and "12 px" give 12.0. But "12px " keeps its suffix past
            // removeSuffix and gives null, as do "1em", booleans and null.
            @FromJson
            fun fromJson(value: Any?): DPSize = DPSize(
                when (value) {
                    is Number -> value.toDouble()
                    is String -> value.removeSuffix("px").trim().toDoubleOrNull()
                    else -> null
                }
            )

            // Writes the bare number, so a size read from "12px" is written back as 12.0.
            @ToJson
            fun toJson(size: DPSize): Double? = size.dp
        }
    }

    /** An image's size in dp. */
    class Measurement(val base: DPSize?) : Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(base, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { Measurement(it.readOptional(DPSize.CREATOR)) }
        }
    }

    /**
     * Same shape and parcel layout as Measurement.
     */
    class DPMeasurement(val base: DPSize?) : Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(base, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { DPMeasurement(it.readOptional(DPSize.CREATOR)) }
        }
    }

    /** The four sides of a padding, margin or border, in dp. */
    class DPSizeSet(val top: DPSize?, val bottom: DPSize?, val left: DPSize?, val right: DPSize?) : Element() {
        /**
         * Sides go top, bottom, left, right; CREATOR reads them in that order, so the two must
         * change together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            listOf(top, bottom, left, right).forEach { dest.writeOptional(it, flags) }
        }

        companion object {
            @JvmField
            val CREATOR = parcelCreator {
                val size = DPSize.CREATOR
                DPSizeSet(it.readOptional(size), it.readOptional(size), it.readOptional(size), it.readOptional(size))
            }
        }
    }

    @JsonClass(generateAdapter = true)
    class DPMeasurementSet(val base: DPSizeSet?) : Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeOptional(base, flags)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { DPMeasurementSet(it.readOptional(DPSizeSet.CREATOR)) }
        }
    }

    enum class PositionType {
        START, CENTER, END;

        companion object {
            /**
             * Matches case-insensitively by upper-casing: "center" gives CENTER, and any other
             * word makes valueOf throw IllegalArgumentException.
             */
            @FromJson
            fun fromJson(value: String): PositionType = valueOf(value.uppercase())

            @ToJson
            fun toJson(type: PositionType): String = type.name.lowercase()
        }
    }

    @JsonClass(generateAdapter = true)
    class Position(val base: PositionType?) : Element() {
        /**
         * Parcels the enum's name, or a null string when unset; CREATOR turns the name back with
         * valueOf.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(base?.name)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { Position(it.readString()?.let(PositionType::valueOf)) }
        }
    }

    class FontName(val base: String?) : Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(base)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { FontName(it.readString()) }
        }
    }

    enum class FontWeight {
        LIGHT, NORMAL, MEDIUM, BOLD;

        companion object {
            /**
             * Upper-cases before valueOf: "bold" gives BOLD, and a weight outside these four
             * throws IllegalArgumentException.
             */
            @FromJson
            fun fromJson(value: String): FontWeight = valueOf(value.uppercase())

            @ToJson
            fun toJson(weight: FontWeight): String = weight.name.lowercase()
        }
    }

    class FontWeightContainer(val base: FontWeight?) : Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(base?.name)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { FontWeightContainer(it.readString()?.let(FontWeight::valueOf)) }
        }
    }

    enum class Axis {
        HORIZONTAL, VERTICAL;

        companion object {
            @FromJson
            fun fromJson(value: String): Axis = valueOf(value.uppercase())

            @ToJson
            fun toJson(axis: Axis): String = axis.name.lowercase()
        }
    }

    class AxisContainer(val base: Axis?) : Element() {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(base?.name)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { AxisContainer(it.readString()?.let(Axis::valueOf)) }
        }
    }

    /** The sizes of a stack's children, in the children's order. */
    class ChildSizes(val base: List<DPSize>?) : Element() {
        /**
         * writeTypedList writes the count, or -1 for a null list, then each size behind a 0/1
         * flag. createTypedArrayList reads the same layout and gives null for -1.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeTypedList(base)

        companion object {
            @JvmField
            val CREATOR = parcelCreator { ChildSizes(it.createTypedArrayList(DPSize.CREATOR)) }
        }
    }

    /**
     * Base of every style value: none holds file descriptors, so describeContents is 0.
     */
    abstract class Element : Parcelable {
        override fun describeContents(): Int = 0
    }
}

/**
 * Wraps a read function as a Parcelable.Creator; newArray makes an Object array, since T's class
 * isn't known at run time.
 */
internal fun <T> parcelCreator(read: (Parcel) -> T) = object : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = read(source)

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any>(size) as Array<T?>
}

/** Writes a 0/1 presence flag, then the value's own fields when it is present. */
internal fun Parcel.writeOptional(value: Parcelable?, flags: Int) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        value.writeToParcel(this, flags)
    }
}

/**
 * Reads the flag writeOptional wrote and, on 1, hands the rest to creator. A reader must call this
 * exactly where the writer called writeOptional.
 */
internal fun <T> Parcel.readOptional(creator: Parcelable.Creator<T>): T? =
    if (readInt() == 0) null else creator.createFromParcel(this)
