package images

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** The SDK's images that a server style names, looked up among the app's drawables. */
object Images {
    /** The drawable named [name], or null when there is none or no name. */
    @SuppressLint("DiscouragedApi")
    fun getDrawable(context: Context, name: String?): Drawable? {
        val id = name?.let { context.resources.getIdentifier(it, "drawable", context.packageName) } ?: 0
        return if (id == 0) null else ContextCompat.getDrawable(context, id)
    }
}
