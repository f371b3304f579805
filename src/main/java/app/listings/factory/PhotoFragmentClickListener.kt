/*
 * On click, calls onNext on the fragment's photo view model to advance the photo step.
 */
package app.listings.factory

import android.view.View
import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoFragment

class PhotoFragmentClickListener(val fragment: LQPPhotoFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.photoViewModel.onNext()
    }
}
