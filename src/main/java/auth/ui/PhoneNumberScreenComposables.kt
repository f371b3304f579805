package auth.ui

import c2.l_2
import com.gardarel.js.R
import app.oblanex.p3_2
import v1.fb_2

object PhoneNumberScreenComposables {
    // Composable lambda showing the phone number label
    @JvmField
    val phoneNumberScreenContent = k2.a_2(false, -2107413572, { composer: l_2, changed: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            // The label text is the phone_number string resource, looked up through the current
            // composer.
            fb_2.b(
                p3_2.e(R.string.phone_number, composer), null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
        }
        Unit
    })
}
