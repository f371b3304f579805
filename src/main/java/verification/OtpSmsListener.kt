package verification

import app.authentication.flow.SmsRetrieverReceiver
import com.gardarel.authentication.login.otp.OtpLoginFragment

/** Enters the six-digit code found in a retrieved SMS as if it were typed. */
class OtpSmsListener(private val fragment: OtpLoginFragment) : SmsRetrieverReceiver.SmsCodeListener {
    override fun onCodeReceived(code: String) {
        val matcher = fragment.otpViewModel.codePattern.value.matcher(code)
        if (matcher.find()) fragment.otpViewModel.onOtpEntered(matcher.group())
    }
}
