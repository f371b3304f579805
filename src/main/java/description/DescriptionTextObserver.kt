/*
 * Shows each emitted string as the Next button's label; a null string leaves the label empty.
 */
package description

import com.gardarel.listings.questionnaire.description.LQDescriptionFragment

internal class DescriptionTextObserver(
    private val fragment: LQDescriptionFragment
) : (String?) -> Unit {
    public override fun invoke(s: String?) {
        fragment.binding.btnNext.setText(s)
    }
}
