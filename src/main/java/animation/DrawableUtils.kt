package animation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.image.BitmapResource
import app.image.BitmapResources

fun Context.drawableToBitmap(@DrawableRes drawableId: Int): BitmapResource {
    // Throws when the id cannot be resolved to a drawable.
    val drawable = ContextCompat.getDrawable(this, drawableId)!!
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    // createBitmap throws when either intrinsic size is zero or negative, as for drawables without
    // an intrinsic size.
    val bitmap: Bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.draw(canvas)
    return BitmapResources.wrap(bitmap)
}
