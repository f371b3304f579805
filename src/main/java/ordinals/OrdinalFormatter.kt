/*
 * Picks a suffix resource from the day's last digits and formats the day into it.
 */
package ordinals

import android.content.res.Resources
import com.gardarel.js.R

/** Writes a day of the month as an English ordinal ("1st", "22nd", "13th"). */
object OrdinalFormatter {
    fun ordinalOrNull(resources: Resources, day: Int): String? {
        if (day !in 1..31) return null
        val suffix = when {
            // Checked first so 11, 12 and 13 take ordinal_th, not st, nd or rd.
            day % 100 in 11..13 -> R.string.ordinal_th
            day % 10 == 1 -> R.string.ordinal_st
            day % 10 == 2 -> R.string.ordinal_nd
            day % 10 == 3 -> R.string.ordinal_rd
            else -> R.string.ordinal_th
        }
        return resources.getString(suffix, day)
    }

    /**
     * Out-of-range days, such as 0 or 32, fall back to plain digits.
     */
    fun ordinal(resources: Resources, day: Int): String = ordinalOrNull(resources, day) ?: day.toString()
}
