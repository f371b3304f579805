/*
 * Builds the subheader for the code verification screen and writes it into the fragment's
 * errorText view. The subheader is a bold, theme-colored prompt followed by a line naming the
 * phone number the code went to.
 */
package app.profile.phone

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import animation.formatPhone
import animation.resolveThemeColor
import text.StyledTextBuilder
import com.gardarel.js.R
import com.gardarel.profile.edit.flow.steps.phone.ProfileCodeVerificationFragment

class CodeSubheaderUpdater(
    private val fragment: ProfileCodeVerificationFragment,
) : (String?) -> Unit {

    override fun invoke(rawPhone: String?) {
        // A null or blank number falls back to a generic string resource instead of being
        // formatted.
        val formattedPhone = if (rawPhone.isNullOrBlank()) fragment.getString(R.string.your_phone) else rawPhone.formatPhone(false)
        val normalHeaderString: String = fragment.getString(R.string.please_enter_the_code)
        val context: Context? = fragment.context
        // requireContext throws if the fragment is detached, so this must run only while the
        // fragment is attached.
        val boldTextColor: Int = fragment.requireContext().resolveThemeColor(R.color.black_dynamic)

        val headerBuilder: StyledTextBuilder = StyledTextBuilder(
            normalHeaderString,
            TextAppearanceSpan(context, R.style.NeighborAppText_TextSMBold),
            ForegroundColorSpan(boldTextColor)
        )
        headerBuilder.append(
            text = fragment.getString(R.string.codeVerificationSubheader, formattedPhone),
        )

        fragment.binding.errorText.text = headerBuilder
    }
}
