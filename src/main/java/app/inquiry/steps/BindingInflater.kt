/*
 * Inflates the generic UI step binding. Its shape matches the binding inflater that
 * ViewBindingViewFactory expects, so GenericUiScreen can pass this one object.
 */
package app.inquiry.steps

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jalrador.sdk2.inquiry.shared.databinding.Pi2GenericUiStepScreenBinding

object BindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, Pi2GenericUiStepScreenBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = Pi2GenericUiStepScreenBinding.inflate(inflater, container, attachToRoot)
}
