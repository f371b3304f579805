/*
 * Sets the fragment's done button label to the given text, which may be null.
 */
package app.photos

import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadFragment

class SetTextLambda(
    private val fragment: LQPhotoUploadFragment
): (String?) -> Unit {
    override fun invoke(text: String?) {
        fragment.binding.doneButton.text = text
    }
}
