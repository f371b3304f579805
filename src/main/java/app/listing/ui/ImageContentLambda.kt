/*
 * Four-argument content callback that draws an image for a nullable URL, filling the stored
 * modifier with imageBackgroundColor behind it. It chooses a painter in one of two branches, each
 * placed between composer.e with its own key and composer.G, then passes it to h1.u0_2.a; scope
 * and changed are not used.
 */
package app.listing.ui

import android.content.Context
import com.gardarel.js.R
import common.isInPreview
import kotlin.jvm.internal.Lambda
import theme.imageBackgroundColor

class ImageContentLambda(val modifier: androidx.compose.ui.e_2) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, imageUrl: Any?, composerArg: Any?, changed: Any?): Any? {
        val url = imageUrl as String?
        val composer = composerArg as c2.l_2
        val painter: y2.c_2
        // Previews show a bundled drawable instead of loading the URL
        if (isInPreview(composer)) {
            composer.e(-1510725308)
            painter = p3.d_2.a(R.drawable.il_lc_intro, composer)
            composer.G()
        } else {
            composer.e(-1510725234)
            // The builder gets its Context from composer.g(l3.k1_2.b_5) and takes url, which may
            // be null, as its c field. b() is called before a() builds the request that i8.q_2.a
            // turns into the painter.
            val requestBuilder = s8.h_2.a_2(composer.g(l3.k1_2.b_5) as Context)
            requestBuilder.c = url
            requestBuilder.b()
            painter = i8.q_2.a(requestBuilder.a(), null, composer, 8, 62)
            composer.G()
        }
        h1.u0_2.a(painter, null,
                androidx.compose.foundation.c_2.c(androidx.compose.foundation.layout.g_2.e(modifier),
                imageBackgroundColor(composer.g(v1.r1_2.a_6) as v1.q1_2)), null, i3.f_2.a_2.a, 0.0f, null, composer, 24632, 104)
        return Unit
    }
}
