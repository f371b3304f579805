/*
 * Shows the review-request prompt as a rounded dialog whose content is drawn with Compose from the
 * view model's screen state. onCreateView inflates a binding and sets the Compose content, which
 * observes screenStateData. onViewCreated then listens to the view model's one-shot events and
 * closes the dialog on Dismiss. With no view model, the content stays empty and no events are
 * observed.
 */
package reviewprompt

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.DialogFragment
import com.gardarel.js.R
import com.gardarel.js.databinding.RequestReviewDialogBinding
import app.ui.theme.ContentContainer

class RequestReviewDialogFragment(
    private val viewModel: ReviewRequestViewModel? = null,
) : DialogFragment() {

    /**
     * The rounded alert dialog style is applied to the dialog window.
     */
    override fun getTheme(): Int {
        return R.style.MaterialAlertDialog_rounded
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated by the system, the dialog has no view model (it is not kept), so it is
        // dismissed; a dialog must still be returned.
        if (viewModel == null) dismiss()
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background means the window paints nothing behind the composed
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Inflated with no parent and without attaching, because the dialog attaches the returned
        // root.
        val view = RequestReviewDialogBinding.inflate(
            inflater,
            null,
            false,
        ).apply {

            composeView.setContent {
                val screenState by viewModel?.screenStateData?.observeAsState() ?: return@setContent
                ContentContainer {
                    screenState?.let {
                        Content(state = it)
                    }
                }
            }
        }

        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner so the observer is removed when the dialog's view is
        // destroyed.
        viewModel?.events?.observe(viewLifecycleOwner) { event ->
            when (event) {
                ReviewRequestViewModel.ScreenEvent.Dismiss -> dismiss()
            }
        }
    }
}
