/*
 * Describes one storage-exposure option with an icon, a parameter value and display texts.
 * Equality and hashCode use all four fields, so two options that differ only in icon are not
 * equal.
 */
package app.models

import androidx.annotation.DrawableRes

class ListingStorageExposure(
    @DrawableRes val iconRes: Int,
    val paramValue: String,
    val label: String,
    val desc: String
) {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ListingStorageExposure -> false
        else -> when {
            this.paramValue != other.paramValue -> false
            this.label != other.label -> false
            this.desc != other.desc -> false
            this.iconRes != other.iconRes -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = paramValue.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + desc.hashCode()
        // The icon resource id is an Int and is added directly, without hashCode.
        result = 31 * result + iconRes
        return result
    }

    override fun toString(): String {
        return "ListingStorageExposure(paramValue=$paramValue, " +
                "label=$label, " +
                "desc=$desc, " +
                "iconRes=$iconRes)"
    }
}
