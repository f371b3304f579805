/*
 * Given a video id, passes it as the message to appCoordinator.showMessage, together with the
 * fragment's activity.
 */
package obvario

import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioFragment

class PlayVideoAction(val fragment: LQObvaRioFragment) : (String) -> Unit {
    override fun invoke(videoId: String) {
        fragment.appCoordinator.showMessage(fragment.requireActivity(), videoId)
    }

}
