/*
 * Cache-phase builder that hands every draw to DrawBitmapContent, so each draw decodes the bitmap
 * anew.
 */
package app.compose3

import android.content.res.Resources
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

class DrawWithCacheBitmap(
    val res: Resources
) : Function1<CacheDrawScope, DrawResult> {

    override fun invoke(cache: CacheDrawScope): DrawResult =
        cache.onDrawWithContent(DrawBitmapContent(res))
}
