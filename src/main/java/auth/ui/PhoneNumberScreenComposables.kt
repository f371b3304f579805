package auth.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gardarel.js.R

object PhoneNumberScreenComposables {
    // Composable lambda showing the phone number label
    @JvmField
    val phoneNumberScreenContent: @Composable () -> Unit = {
        // The label text is the phone_number string resource.
        Text(stringResource(R.string.phone_number))
    }
}
