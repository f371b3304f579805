/*
 * Click listener that asks the owner's callbacks to retry the swipe.
 */
package app.governmentid

import android.view.View

class RetryClickListener(
  val owner: ListingFormatter,
) : View.OnClickListener {
  override fun onClick(view: View) = owner.run {
    callbacks.retrySwipe()
  }
}
