package app.photos

import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadFragment

class SetControllerDataLambda (
    private val fragment: LQPhotoUploadFragment
): (List<LQState>?) -> Unit {
    /**
     * Passes the list, null included, straight to the controller.
     */
    override fun invoke(lqStates: List<LQState>?) {
        fragment.controller.setData(lqStates)
    }
}
