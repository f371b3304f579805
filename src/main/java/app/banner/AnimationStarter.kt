/*
 * Runnable that starts the loading view's animation, if one exists.
 */
package app.banner

import com.gardarel.utils.ui.LoadingView

class AnimationStarter(
    private val loadingView: LoadingView
) : Runnable {

    override fun run() {
        loadingView.loadingAnimation?.start()
    }
}
