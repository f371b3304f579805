package app.factory

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.DialogFragment
import com.gardarel.js.R
import com.gardarel.js.databinding.ReviewPromptDialogBinding
import app.ui.theme.ContentContainer

class ReviewPromptDialog(
    private val viewModel: RatingViewModel? = null
) : DialogFragment() {

    override fun getTheme() = R.style.MaterialAlertDialog_rounded

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated by the system, the dialog has no view model (it is not kept), so it is
        // dismissed; a dialog must still be returned.
        if (viewModel == null) dismiss()
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = ReviewPromptDialogBinding.inflate(inflater, null, false)

        binding.composeView.setContent {
            val state = viewModel?.screenState?.observeAsState() ?: return@setContent

            ContentContainer(
                content = { ReviewPromptContent(state = state) }
            )
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.events?.observe(viewLifecycleOwner) { newValue ->
            when (newValue) {
                RatingViewModel.PendingState.Pending -> dismiss()
                else -> {}
            }
        }
    }
}
