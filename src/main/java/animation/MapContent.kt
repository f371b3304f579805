/*
 * Kotlin extension helpers for views and activities: tinting images and drawables, reading color
 * and string resources or theme attributes, and styling an activity's support toolbar.
 * setupToolbar combines the others, using resolveThemeColor to color its up indicator and title
 * text.
 */
package animation

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.gardarel.js.R

/**
 * SRC_IN keeps the image's alpha shape and replaces the color of every visible pixel with the
 * given one.
 */
fun ImageView.tintImageView(@ColorInt color: Int) = setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN))

@ColorInt
fun Context.resolveThemeColor(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun Context.getResourceString(@StringRes stringRes: Int) = resources.getString(stringRes)


fun AppCompatActivity.setupToolbar(
  @DrawableRes homeAsUpIndicatorRes: Int = R.drawable.ic_close_bold,
  @StringRes title: Int? = null,
  @ColorRes actionBarBackgroundColor: Int? = null
) {
    setTitle(title?.let { getString(it) } ?: "")
    val upArrow = ContextCompat.getDrawable(this@setupToolbar, homeAsUpIndicatorRes)?.apply { setTint(resolveThemeColor(R.color.primary_blue)) }
    supportActionBar?.apply { setHomeAsUpIndicator(upArrow) }
    // The non-null assertion throws if the layout has no view with id action_bar, so call this
    // only after the content view is set.
    val toolbar: Toolbar = findViewById<Toolbar>(R.id.action_bar)!!
    toolbar.setTitleTextAppearance(this, R.style.NeighborAppText_TextMDBold)
    actionBarBackgroundColor?.let { toolbar.setBackgroundColor(getColor(it)) }
    toolbar.setTitleTextColor(resolveThemeColor(R.color.black_dynamic))
}

fun Context.resolveThemeAttr(@AttrRes attrRes: Int): Int {
    val typedValue = TypedValue()
    // resolveRefs is true, so references are followed, and the returned data is the final raw
    // value, such as a color int for color attributes.
    theme.resolveAttribute(attrRes, typedValue, true)
    return typedValue.data
}

fun tintAppbarIcon(drawable: Drawable, context: Context) {
    drawable.colorFilter = PorterDuffColorFilter(context.resolveThemeAttr(R.attr.appbarIconColor), PorterDuff.Mode.SRC_IN)
}
