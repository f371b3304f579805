/*
 * Base bottom sheet that hosts subclass Compose content. onCreateView inflates a wrapper layout,
 * finds its ComposeView, keeps both in binding and sets content() as the view's content.
 * showBottomSheet shows the sheet through the activity's fragment manager, or shows a toast when
 * the activity is not a FragmentActivity.
 */
package app.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding2.CoordinatorBinding
import androidx.activity.ComponentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gardarel.js.R
import androidx.fragment.app.FragmentActivity

abstract class ComposeBottomSheetDialogFragment : BottomSheetDialogFragment() {

  /**
   * Assigned only in onCreateView, so reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: CoordinatorBinding

  override final fun getTheme(): Int {
    return R.style.AppBottomSheetDialogTheme
  }

  abstract @Composable fun content()

  fun showBottomSheet(activity: ComponentActivity, tag: String?) {
    if(activity is FragmentActivity) {
      show(activity.supportFragmentManager, tag)
    } else {
      Toast.makeText(activity, "This activity can not launch bottom sheet", Toast.LENGTH_SHORT).show()
    }

  }

  override final fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = layoutInflater.inflate(R.layout.layout_compose_wrapper, null, false)

    val composeView = view.findViewById<ComposeView>(R.id.composeView)
      ?: throw NullPointerException(
        "Missing required view with ID: " + view.resources.getResourceName(R.id.composeView)
      )

    // The cast requires the wrapper layout's root to be a CoordinatorLayout; any other root throws
    // ClassCastException.
    binding = CoordinatorBinding(view as CoordinatorLayout, composeView)

    composeView.apply {
      setContent { content() }
    }
    return binding.root
  }
}
