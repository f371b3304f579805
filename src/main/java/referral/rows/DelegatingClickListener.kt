package referral.rows

import android.view.View
import com.gardarel.referral.HeaderRowModel

/**
 * For type 0 the target must be a HeaderRowModel; a mismatch throws ClassCastException on click.
 */
class DelegatingClickListener(
  val target: Any,
  val type: Int,
) : View.OnClickListener {
  override fun onClick(view: View?) {
    // type 0 runs the header row's action
    when (type) {
      0 -> (target as HeaderRowModel).data.howItWorksClickAction()
    }
  }
}
