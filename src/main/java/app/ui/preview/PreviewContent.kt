/*
 * Holds two composable lambdas, each built once with a fixed key, that either take the skip branch
 * or pass resource ids and styling to a rendering call.
 */
package app.ui.preview

import app.ui.theme.Typography
import c2.l_2
import com.gardarel.js.R
import app.oblanex.p3_2
import k2.a_2
import p3.d_2
import v1.fb_2
import v1.i4_2
import v1.q1_2
import v1.r1_2

object PreviewContent {
  /**
   * Masking with 0xb keeps bits 0, 1 and 3, so changed = 6 gives 2 and may skip, while changed = 3
   * always renders.
   */
  val emailPreview = a_2(false, 1027070920) { composer: l_2, changed: Int ->
    // Nothing to redraw when the composer can skip this group.
    if ((changed and 0xb) == 2 && composer.t()) {
      composer.y()
    } else {
      fb_2.b(
        p3_2.e(R.string.email_preview, composer),
        null,
        (composer.g(r1_2.a_6) as q1_2).d(),
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        Typography.titleLarge,
        composer,
        0,
        0,
        65530,
      )
    }
  }

  /**
   * Uses the same change check before passing the close icon and go-back text.
   */
  val goBack = a_2(false, -418784022) { composer: l_2, changed: Int ->
    // Nothing to redraw when the composer can skip this group.
    if ((changed and 0xb) == 2 && composer.t()) {
      composer.y()
    } else {
      i4_2.a(
        d_2.a(R.drawable.ic_close_bold, composer),
        p3_2.e(R.string.go_back, composer),
        null,
        0L,
        composer,
        8,
        12,
      )
    }
  }
}
