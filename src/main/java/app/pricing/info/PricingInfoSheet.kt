/*
 * Bottom sheet dialog fragment that shows PricingInfoScreen inside a ComposeView wrapped in
 * ContentContainer, using the app's bottom sheet dialog theme. The screen's dismiss callback calls
 * the fragment's dismiss, which closes the sheet.
 */
package app.pricing.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gardarel.js.R
import app.ui.theme.ContentContainer

class PricingInfoSheet : BottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()

        // The view is built in code, so inflater and container go unused; requireContext throws if
        // the fragment is not attached.
        return ComposeView(context).apply {
            setContent {
                ContentContainer {
                    PricingInfoScreen { dismiss() }
                }
            }
        }
    }
}
