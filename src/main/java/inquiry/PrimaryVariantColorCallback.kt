/*
 * Gives Lottie the theme's colorPrimaryVariant for each frame, resolving it on every call.
 */
package inquiry

import android.util.TypedValue
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.gardarel.js.R
import com.jalrador.sdk2.inquiry.internal.InquiryActivityHolder

class PrimaryVariantColorCallback(
    private val holder: InquiryActivityHolder,
) : SimpleLottieValueCallback<Int> {

    override fun getValue(info: LottieFrameInfo<Int>?): Int {
        // The context comes from the holder's view at call time, so that view must be available
        // whenever Lottie asks for a value.
        val context = holder.view.context
        val value = TypedValue()
        context.theme.resolveAttribute(R.attr.colorPrimaryVariant, value, true)
        return value.data
    }
}
