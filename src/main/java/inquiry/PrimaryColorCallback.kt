/*
 * Gives Lottie the theme's colorPrimary as the value for each frame. The color is resolved again
 * from the holder view's context on every call.
 */
package inquiry

import android.util.TypedValue
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.gardarel.js.R
import com.jalrador.sdk2.inquiry.internal.InquiryActivityHolder

class PrimaryColorCallback(
    private val holder: InquiryActivityHolder,
) : SimpleLottieValueCallback<Int> {

    override fun getValue(info: LottieFrameInfo<Int>?): Int {
        val context = holder.view.context
        val value = TypedValue()
        // Passing true follows attribute references, so data holds the resolved color rather than
        // a reference ID.
        context.theme.resolveAttribute(R.attr.colorPrimary, value, true)
        return value.data
    }
}
