/*
 * Casts the incoming value to a list of profile photo rows and hands it to the fragment's
 * controller.
 */
package app.listings.factory

import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoFragment
import com.gardarel.listings.questionnaire.profilephoto.ProfilePhotoRow

class ControllerDataLambda(val fragment: LQPPhotoFragment) : (Any?) -> Unit {
    override fun invoke(photos: Any?) {
        photos as List<ProfilePhotoRow>
        fragment.controller.setData(photos)
    }
}
