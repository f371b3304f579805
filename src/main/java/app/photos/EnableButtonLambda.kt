/*
 * Enables or disables the fragment's done button from the boolean it is called with.
 */
package app.photos

import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadFragment

class EnableButtonLambda (
    private val fragment: LQPhotoUploadFragment
): (Boolean) -> Unit {
    override fun invoke(enable: Boolean) {
        fragment.binding.doneButton.isEnabled = enable
    }
}
