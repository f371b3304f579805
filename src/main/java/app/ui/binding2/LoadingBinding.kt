package app.ui.binding2

import androidx.constraintlayout.widget.ConstraintLayout
import com.gardarel.utils.ui.LoadingView
import com.gardarel.utils.ui.RetryView

/** The views of the questionnaire's loading screen (fragment_lq_initial_loading). */
class LoadingBinding(val root: ConstraintLayout, val loadingView: LoadingView, val retryView: RetryView)
