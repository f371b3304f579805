/*
 * Signals a continue click by setting the upload view model's event to true.
 */
package app.photos

import com.gardarel.listings.questionnaire.photoupload.PhotoUploadViewModel

class EnableFlagSetter(val viewModel: PhotoUploadViewModel) : () -> Unit {

  override fun invoke() {
    viewModel.continueClickEvent.value = true
  }
}
