/*
 * Handles clicks for two screens by kind: 0 copies the map activity's web view into its image view
 * as a bitmap, and any other kind either moves verification forward or fills in its form.
 */
package app.ui.bridge

import android.view.View
import animation.toTenDigitPhone
import com.gardarel.android.ui.debug.MapPOCActivity
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.verification.LQPVerificationFragment
import com.gardarel.listings.questionnaire.verification.VerificationViewModel
import androidx.core.view.drawToBitmap

class ScreenClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = target as MapPOCActivity
                val binding = activity.binding
                // drawToBitmap throws if the web view has not been laid out yet.
                val bm = binding.webView.drawToBitmap()
                binding.imageView.setImageBitmap(bm)
            }
            else -> {
                val fragment = target as LQPVerificationFragment
                val vm = fragment.viewModel
                val vmUser = vm.user.value
                // A verified user moves to the preview screen. A loaded but unverified user gets
                // their names and a ten-digit phone posted to fill in the form. With no user, the
                // click does nothing.
                when {
                    vm.user.value?.isIdVerified == true -> {
                        // The source component is set before navigate, so the logger already holds
                        // it when navigation happens.
                        vm.logger.setSourceComponent("next")
                        vm.navigate(LQScreen.PreviewScreen)
                    }
                    vmUser != null -> {
                        // A missing phone number stays null, and the other fields are still filled
                        // in.
                        val phone = vmUser.phoneNumber?.toTenDigitPhone()
                        vm.preFilledInfoEvent.value = VerificationViewModel.PreFilledInfo(
                            vmUser.firstName,
                            vmUser.lastName,
                            phone
                        )
                    }
                }
            }
        }
    }
}
