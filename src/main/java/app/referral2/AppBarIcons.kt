/*
 * Holds six composable blocks for the referral screens: one title text and five icons. Each is
 * created once as a shared field and keyed by its own fixed integer. Each block reads a value from
 * the composer and casts it to q1_2 to get its color. All but goBackIcon pass that value through
 * AppColorPalette.colorOf. Strings and drawables are looked up through the composer on every run.
 */
package app.referral2

import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import c2.l_2
import com.gardarel.js.R
import app.oblanex.p3_2
import p3.d_2
import v1.fb_2
import v1.i4_2
import v1.q1_2
import v1.r1_2

/**
 * Each block skips to the end of its group when the composer reports it can skip.
 */
object AppBarIcons {
    /**
     * Draws the localized refer-a-friend string in Typography.titleLarge, colored through
     * AppColorPalette. The other text arguments are left at zero, null or false.
     */
    @JvmField
    val referFriendAction = k2.a_2(false, 2055327697, { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            val title = p3_2.e(R.string.refer_a_friend, composer)
            val style = Typography.titleLarge
            fb_2.b(
                title, null, AppColorPalette.colorOf(composer.g(r1_2.a_6) as q1_2), 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530
            )
        }
    })

    /**
     * The only icon here with a content description (R.string.go_back). It takes its tint from h()
     * on the q1_2 value rather than from AppColorPalette.
     */
    @JvmField
    val goBackIcon = k2.a_2(false, 859952879, { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            i4_2.a(
                d_2.a(R.drawable.ic_close_bold, composer), p3_2.e(R.string.go_back, composer),
                null, (composer.g(r1_2.a_6) as q1_2).h(), composer, 8, 4
            )
        }
    })

    /**
     * Copy icon with no content description, sized by the g_2.c modifier.
     */
    @JvmField
    val copyIcon = k2.a_2(false, 25199053, { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            val painter = d_2.a(R.drawable.ic_copy, composer)
            val tint = AppColorPalette.colorOf(composer.g(r1_2.a_6) as q1_2)
            i4_2.a(painter, null, androidx.compose.foundation.layout.g_2.c, tint, composer, 440, 0)
        }
    })

    /**
     * Close icon with a 24f size modifier and no content description, so accessibility services
     * get no label for it.
     */
    @JvmField
    val closeIcon = k2.a_2(false, -906755010, { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            val painter = d_2.a(R.drawable.ic_close, composer)
            val tint = AppColorPalette.colorOf(composer.g(r1_2.a_6) as q1_2)
            i4_2.a(
                painter, null, androidx.compose.foundation.layout.g_2.q(androidx.compose.ui.e_2.a_2.b, 24f), tint,
                composer, 440, 0
            )
        }
    })

    /**
     * Passes exactly the same arguments as closeIcon, so it draws the same icon; only the group
     * key differs.
     */
    @JvmField
    val closeIconPadded = k2.a_2(false, -1901891298, { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            val painter = d_2.a(R.drawable.ic_close, composer)
            val tint = AppColorPalette.colorOf(composer.g(r1_2.a_6) as q1_2)
            i4_2.a(
                painter, null, androidx.compose.foundation.layout.g_2.q(androidx.compose.ui.e_2.a_2.b, 24f), tint,
                composer, 440, 0
            )
        }
    })

    /**
     * Also identical to closeIcon apart from its group key.
     */
    @JvmField
    val closeIconPaddedAlt = k2.a_2(false, 1140689557, { composer: l_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            val painter = d_2.a(R.drawable.ic_close, composer)
            val tint = AppColorPalette.colorOf(composer.g(r1_2.a_6) as q1_2)
            i4_2.a(
                painter, null, androidx.compose.foundation.layout.g_2.q(androidx.compose.ui.e_2.a_2.b, 24f), tint,
                composer, 440, 0
            )
        }
    })
}
