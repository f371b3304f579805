/*
 * Reads a stored progress height from private shared preferences on each load call and hands it to
 * the callback, defaulting to zero.
 */
package app.listing.pricing

import android.content.Context

class ProgressHeightLoader(
    private val context: Context,
    private val onHeightLoaded: (Int) -> Unit
) {
    fun load() {
        val pref = context.getSharedPreferences("lq_data_pref", Context.MODE_PRIVATE)
        onHeightLoaded(pref.getInt("lq_data_pref_prog_height", 0))
    }
}
