package app.home.di

import android.content.Context

/**
 * Reads the stored progress height from shared preferences and passes it to [onProgress].
 */
class ProgressHeightLoader(
    private val context: Context,
    private val onProgress: (Int) -> Unit,
) : () -> Unit {

    override fun invoke() {
        val prefs = context.getSharedPreferences("lq_data_pref", Context.MODE_PRIVATE)
        // A missing key yields 0, so the screen adds no extra top offset.
        val progHeight = prefs.getInt("lq_data_pref_prog_height", 0)
        onProgress(progHeight)
    }
}
