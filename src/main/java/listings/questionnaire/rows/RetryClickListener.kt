/*
 * Forwards a click on any view to the onRetryClick callback of the given RetryModel.
 */
package listings.questionnaire.rows

import android.view.View

internal class RetryClickListener(private val model: RetryModel) : View.OnClickListener {
    override fun onClick(v: View) {
        model.onRetryClick()
    }
}
