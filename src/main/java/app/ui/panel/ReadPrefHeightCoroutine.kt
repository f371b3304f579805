/*
 * Suspending function object that reads a stored integer from private shared preferences and hands
 * it to the supplied setter, which gets 0 when the key is absent.
 */
package app.ui.panel

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class ReadPrefHeightCoroutine(
    val ctx: Context,
    val mutableIntState: (Int) -> kotlin.Unit
) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        mutableIntState(
            ctx.getSharedPreferences(
                "lq_data_pref",
                android.content.Context.MODE_PRIVATE
            ).getInt("lq_data_pref_prog_height", 0)
        )
    }
}
