/*
 * Holds the player's icon and button content as composable lambdas. Each one is created once as an
 * object property, so every recomposition reuses the same instance. The close, play, pause and
 * replay icons each load a drawable resource and pass it on together with fixed flag values. The
 * two button lambdas take an animated-visibility scope they never read, build a modifier and draw
 * the same content.
 */
package app.education.video

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.gardarel.js.R

object PlayerIcons {
    val closeIcon: k2.a_2 = k2.a_2(false, 1773422584, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            v1.i4_2.a(p3.d_2.a(R.drawable.ic_close_bold, composer), null, null, v2.k1_2.e, composer, 3128, 4)
        }
        Unit
    })

    val actionButton: k2.a_2 = k2.a_2(false, -27391712, { scope: AnimatedVisibilityScope, composer: Composer, changed: Int ->
        val modifier = androidx.compose.foundation.layout.f_2.f(androidx.compose.foundation.layout.g_2.q(Modifier, 48), 8)
        v1.j6_2.b(3, 1, 438, 8, v2.k1_2.e, 0L, composer, modifier)
        Unit
    })

    val playIcon: k2.a_2 = k2.a_2(false, -1976077160, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Play, pause and replay pass an extra layout argument and different flag values from
            // the close icon; otherwise the three differ only in their drawable.
            v1.i4_2.a(p3.d_2.a(R.drawable.ic_play_fill, composer), null, androidx.compose.foundation.layout.g_2.c, v2.k1_2.e, composer, 3512, 0)
        }
        Unit
    })

    val pauseIcon: k2.a_2 = k2.a_2(false, -262555274, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            v1.i4_2.a(p3.d_2.a(R.drawable.ic_pause, composer), null, androidx.compose.foundation.layout.g_2.c, v2.k1_2.e, composer, 3512, 0)
        }
        Unit
    })

    val replayIcon: k2.a_2 = k2.a_2(false, -245738721, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            v1.i4_2.a(p3.d_2.a(R.drawable.ic_cycle_arrow_10, composer), null, androidx.compose.foundation.layout.g_2.c, v2.k1_2.e, composer, 3512, 0)
        }
        Unit
    })

    /**
     * This builds the same modifier and makes the same call as actionButton.
     */
    val retryButton: k2.a_2 = k2.a_2(false, -1562667424, { scope: AnimatedVisibilityScope, composer: Composer, changed: Int ->
        val modifier = androidx.compose.foundation.layout.f_2.f(androidx.compose.foundation.layout.g_2.q(Modifier, 48), 8)
        v1.j6_2.b(3, 1, 438, 8, v2.k1_2.e, 0L, composer, modifier)
        Unit
    })
}
