/*
 * Runs the upload model's click action each time the view it is attached to is clicked.
 */
package app.listings.factory

import android.view.View
import com.gardarel.listings.questionnaire.profilephoto.ProfilePhotoUploadModel

class InvokeClickListener(val item: ProfilePhotoUploadModel) : View.OnClickListener {
    override fun onClick(view: View?) {
        item.onClickAction()
    }
}
