/*
 * Click handler that runs the model's optional action and does nothing when it is unset.
 */
package persona

import android.view.View

class PersonaSuccessClickListener(
    private val controller: PersonaSuccessModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        controller.onClickAction?.invoke()
    }
}
