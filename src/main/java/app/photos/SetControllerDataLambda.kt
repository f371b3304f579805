/*
 * Passes the list of photo upload rows, which may be null, straight to the fragment's controller
 * through setData.
 */
package app.photos

import com.gardarel.listings.questionnaire.photoupload.PhotoUploadRow
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadFragment

class SetControllerDataLambda (
    private val fragment: LQPhotoUploadFragment
): (List<PhotoUploadRow>?) -> Unit {
    override fun invoke(lqStates: List<PhotoUploadRow>?) {
        fragment.controller.setData(lqStates)
    }
}
