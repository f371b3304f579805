/*
 * Enables the Next button only when the emitted value is true; false and null both disable it.
 */
package description

import com.gardarel.listings.questionnaire.description.LQDescriptionFragment

internal class EnabledStateObserver(
    private val fragment: LQDescriptionFragment
) : (Boolean?) -> Unit {
    override fun invoke(enabled: Boolean?) {
        fragment.binding.btnNext.isEnabled = java.lang.Boolean.TRUE == enabled
    }
}
