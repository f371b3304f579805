package app.home

import com.gardarel.android.ui.home.MainActivity
import appupdate.a_2
import appupdate.b_2
import appupdate.c_2

class UpdateChecker(
    private val updater: b_2,
    private val activity: MainActivity,
) : Function1<a_2, Unit> {
    override fun invoke(info: a_2) {
        // 2 = update available
        val available =
            info.a == 2
        val highEnough = info.b >= 4
        // All three checks must pass before updater.b is called; otherwise this does nothing.
        if (available && highEnough && info.a(c_2.c()) != null) {
            updater.b(info, activity )
        }
    }
}
