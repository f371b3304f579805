/*
 * Ignores its Boolean, sets RESULT_OK on the activity and finishes it.
 */
package app.authentication.flow

import android.app.Activity
import com.gardarel.authentication.AuthActivity

internal class StandardFinishLambda(private val activity: AuthActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
