/*
 * Returns to the previous screen by passing a click to the fragment's activity back handling.
 */
package app.eviction

import android.view.View
import com.gardarel.listings.reservation.evict.EvictionConfirmationFragment

class BackClickListener(
  val fragment: EvictionConfirmationFragment
) : View.OnClickListener {

  override fun onClick(view: View?) {
    fragment.requireActivity()
      .onBackPressed()
  }
}
