/*
 * Dialog fragment that hosts the Compose missing-browser content under a rounded Material alert
 * theme. onCreateView clears the dialog window's background so only the composed content shows,
 * and the content's onDismiss closes this fragment.
 */
package app.banner

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.ui.theme.ContentContainer
import com.gardarel.js.R

class BannerDialogFragment : DialogFragment() {

    override fun getTheme(): Int = R.style.MaterialAlertDialog_rounded

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // DialogFragment creates its dialog before onCreateView, so the window exists here, and
        // ColorDrawable(0) makes its background fully transparent.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return ComposeView(requireContext()).apply {
            setContent {
                ContentContainer {
                    showMissingBrowserDialog(
                        onDismiss = { dismiss() }
                    )
                }
            }
        }
    }
}
