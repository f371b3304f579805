/*
 * Picks the next step after submission: if the force-show-video setting is on, posts the
 * LaunchGarreVik event; otherwise calls navigate. run must be called from a coroutine.
 */
package app.vehicle

import com.gardarel.listings.questionnaire.preview.PreviewEvent
import com.gardarel.listings.questionnaire.preview.PreviewViewModel

internal class SubmitCoroutine(private val presenter: PreviewViewModel) {
  public suspend fun run() {
    if(presenter.userRepository.getForceShowVideoEnabled()) {
      presenter.navigationEvents.setValue(PreviewEvent.LaunchGarreVik)
    } else {
      presenter.navigate()
    }
  }
}
