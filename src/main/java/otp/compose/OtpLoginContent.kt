/*
 * Bundles the arguments for the OTP digit box into an object that can be called as a composable
 * function.
 */
package otp.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gardarel.authentication.login.otp.OtpDigitBox

/**
 * Values are fixed when the object is built, so passing new ones means building a new instance.
 */
class OtpLoginContent(
    private val titleResId: Int,
    private val phoneNumber: String,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val showProgress: Boolean,
    private val content: @Composable () -> Unit,
) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        // Each stored value goes unchanged to the parameter of the same name.
        OtpDigitBox(
            titleResId = titleResId,
            phoneNumber = phoneNumber,
            enabled = enabled,
            modifier = modifier,
            showProgress = showProgress,
            content = content,
        )
    }
}
