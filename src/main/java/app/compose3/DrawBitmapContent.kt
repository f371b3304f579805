/*
 * Draws the element's content, then paints a drawable stretched, unfiltered, to the element's size
 * on top of it.
 */
package app.compose3

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.gardarel.js.R

class DrawBitmapContent(
    val res: Resources
) : Function1<ContentDrawScope, Unit> {

    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()

        // The drawable is decoded again on every draw, and createScaledBitmap needs a width and
        // height of at least one pixel.
        val image = BitmapFactory.decodeResource(res, R.drawable.grad_nbr_text)
        val newbmp =
            Bitmap.createScaledBitmap(image, scope.size.width.toInt(), scope.size.height.toInt(), false)
        scope.drawImage(newbmp.asImageBitmap())
    }
}
