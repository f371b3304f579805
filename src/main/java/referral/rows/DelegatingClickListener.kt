package referral.rows

import android.view.View
import app.governmentid.StepWorkflow
import com.gardarel.referral.HeaderRowModel

/**
 * The target must match the type: HeaderRowModel for 0, RentalDetailItem otherwise. A mismatch
 * throws ClassCastException on click.
 */
class DelegatingClickListener(
  val target: Any,
  val type: Int,
) : View.OnClickListener {
  override fun onClick(view: View?) {
    // type 0 runs the header row's action, any other value the rendering's click handler
    when (type) {
      0 -> (target as HeaderRowModel).data.action()
      else -> {
        val rendering = target as StepWorkflow.Rendering.RentalDetailItem
        rendering.onClick()
      }
    }
  }
}
