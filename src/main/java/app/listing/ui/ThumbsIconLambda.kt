/*
 * Draws the ic_list_thumbs drawable through v1.i4_2.a, tinted selectedColor when selected is true
 * and unselectedColor otherwise.
 */
package app.listing.ui

import com.gardarel.js.R
import kotlin.jvm.internal.Lambda

class ThumbsIconLambda(
    val selectedColor: Long,
    val unselectedColor: Long,
    val selected: Boolean,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as c2.l_2
        // With the 0xb mask, changed 10 gives 10, not 2, so the icon is drawn, while changed 2
        // reaches the composer.t() check.
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            v1.i4_2.a(p3.d_2.a(R.drawable.ic_list_thumbs, composer), null,
                    androidx.compose.foundation.layout.g_2.c, if (selected) selectedColor else unselectedColor, composer, 440, 0)
        }
        return Unit
    }
}
