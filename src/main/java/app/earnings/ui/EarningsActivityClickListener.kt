/*
 * Any click on the attached view asks the activity's repository to open photo upload.
 */
package app.earnings.ui

import android.view.View
import com.gardarel.earnings.EarningsActivity

class EarningsActivityClickListener(private val activity: EarningsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.repository.openPhotoUpload(activity)
    }
}
