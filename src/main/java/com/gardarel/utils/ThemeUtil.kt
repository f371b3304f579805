/*
 * Resolves theme attributes and resource ids into colours, strings and drawables, and uses them to
 * tint icons and style the app bar. themeColor feeds tintAppbarIconColor, which
 * setThemedAppbarIcon calls after loading an icon. styleDelightAppBar combines drawable loading,
 * tinting and toolbar styling.
 */
package com.gardarel.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.MenuItem
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.ColorUtils
import com.gardarel.R

@ColorInt
fun Context.themeColor(@AttrRes attrRes: Int): Int {
    val typedValue = TypedValue()
    // With resolveRefs true, a reference to a colour resource is followed to its value. The
    // boolean result is ignored and data is returned as is.
    theme.resolveAttribute(attrRes, typedValue, true)
    return typedValue.data
}

/**
 * Reads one attribute through a one-element array, hence index 0. It falls back to defaultValue
 * when the attribute is unresolved, and use recycles the TypedArray.
 */
fun Context.androidThemeColor(
    themeAttrId: Int,
    defaultValue: Int =
        Color.MAGENTA
) =
    obtainStyledAttributes(intArrayOf(themeAttrId))
        .use { it.getColor(0, defaultValue) }

@ColorInt
fun Context.getFractionColor(@ColorInt startColor: Int, @ColorInt endColor: Int, fraction: Float): Int {
    // A fraction of 0 gives startColor and 1 gives endColor; 0.5 gives the per-channel midpoint.
    return ColorUtils.blendARGB(startColor, endColor, fraction)
}

fun Context.color(id: Int) =
    ContextCompat.getColor(this, id)

@ColorInt
fun Int.toColorInt(context: Context): Int {
    return context.color(this)
}

fun Int.resIntToString(context: Context): String {
    return context.resources.getString(this)
}

fun Int.toDrawable(context: Context): Drawable? {
    return ContextCompat.getDrawable(context, this)
}

fun MenuItem.setThemedAppbarIcon(context: Context, @DrawableRes drawableResId: Int) {
    icon = ContextCompat.getDrawable(context, drawableResId)
    // icon is null-checked because getDrawable can return null.
    icon?.tintAppbarIconColor(context)
}

fun Drawable.tintAppbarIconColor(context: Context) {
    // SRC_ATOP paints the colour only over the icon's opaque pixels, so the icon keeps its shape.
    colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
        context.themeColor(R.attr.appbarIconColor),
        BlendModeCompat.SRC_ATOP
    )
}

fun ImageView.applyTint(themedAppbarIconColor: Int) {
    colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
        themedAppbarIconColor,
        BlendModeCompat.SRC_ATOP
    )
}

fun AppCompatActivity.styleDelightAppBar(
    homeIcon: Int = R.drawable.ic_close_bold,
    titleRes: Int? = null,
    backgroundColor: Int? = null,
    title: String? = null
) {
    // Precedence: an explicit title, else the string for titleRes, else an empty string.
    this?.title = title ?: titleRes?.run(this::getString).orEmpty()

    homeIcon.toDrawable(this)?.apply {
        // If the drawable is null, setHomeAsUpIndicator(null) falls back to the theme's default up
        // indicator.
        setTint(R.color.primary_blue.toColorInt(this@styleDelightAppBar))
    }.also { drawable -> supportActionBar?.setHomeAsUpIndicator(drawable) }

    // If no toolbar has this id, all styling below is skipped. backgroundColor is a colour
    // resource id, not a colour value.
    findViewById<Toolbar>(R.id.action_bar)?.apply {
        setTitleTextAppearance(this@styleDelightAppBar, R.style.NeighborAppText_Subhead2)
        backgroundColor?.run { setBackgroundColor(this@styleDelightAppBar.getColor(backgroundColor)) }
        setTitleTextColor(R.color.black_dynamic.toColorInt(this@styleDelightAppBar))
    }
}
