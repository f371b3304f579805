/*
 * Binds a code-entry form to a ProfilePhoneEntryViewModel. Three observable values on the model
 * drive the form: validationState sets whether btnProceed is enabled, codeEntry sets the text of
 * codeEditView, and loading sets whether button is visible. Changes are recorded as bits in
 * dirtyFlags under the object lock, by onFieldChange, setViewModel, invalidateAll or init.
 * executeBindings takes and clears those bits, then re-reads only the affected values. Button
 * clicks reach onPositionClicked through two PositionClickListener instances, and text edits flow
 * back into codeEntry through the inverse listener.
 */
package app.binding3

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.profile.phone.ProfilePhoneEntryViewModel
import app.profile.phone.sendCode
import app.review.Resource
import app.ui.click.PositionClickListener
import androidx.lifecycle.viewModelScope
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.gardarel.js.R.id as AppIds
import kotlinx.coroutines.launch
import app.profile.edit.ProfileEditState
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The array from mapBindings is indexed by slot: slot 0 is the root ConstraintLayout, and slots 1
 * to 5 are cast and handed to the base class, so a layout with other view types fails at
 * construction.
 */
class PhoneVerificationBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ConfirmFormBindingBase(component, view, bindings[3] as Button, bindings[2] as Button, bindings[1] as TextInputEditText, bindings[4] as TextView, bindings[5] as TextInputLayout), PositionClickListener.PositionCallback {

    // bindings
    val listener: InverseBindingListener = PhoneInputListener()

    // 0x1: phone send state, 0x2: phone number, 0x4: verification state, 0x8: view model, 0x10: full rebind
    var dirtyFlags: Long = -1

    /**
     * Position 1 is routed to sendCode and position 2 to the secondary-button branch of
     * onPositionClicked.
     */
    val verifyClickListener: PositionClickListener = PositionClickListener(this, 1)
    val cancelClickListener: PositionClickListener = PositionClickListener(this, 2)


    /**
     * Six slots are mapped, and viewIds places header and tilPhone at slots 4 and 5.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 6, null, viewIds))

    /**
     * Setting only 0x10 is enough for the first pass, because 0x10 is in every mask in
     * executeBindings (0x1f, 0x19, 0x1a, 0x1c), so every value is read and every listener
     * attached.
     */
    init {
        this.button.tag = null
        this.btnProceed.tag = null
        this.codeEditView.tag = null
        val layout = bindings[0] as ConstraintLayout
        layout.tag = null
        view.setTag(AppIds.dataBinding, this)
        synchronized(this) {
            dirtyFlags = 0x10
        }

        requestRebind()
    }

    /**
     * With a null model, neither position does anything.
     */
    override fun onPositionClicked(v: Int) {
        when (v) {
            1 -> {
                val vm = viewModel
                if (vm != null) {
                    vm.viewModelScope.launch { vm.sendCode() }
                }
            }
            2 -> {
                val vm = viewModel as ProfileEditState?
                if (vm != null) {
                    vm.secondaryButtonEnabled.value = true
                }
            }
        }
    }

    /**
     * Flags are copied and zeroed inside the lock, so a change arriving mid-pass sets a fresh bit
     * that is handled by the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val vm = viewModel
        var phoneSendState: Resource<Boolean>? = null
        var phoneVerificationSuccess = false
        var phoneNumber: String? = null
        var phoneSendEnabled = false
        if (dirtyFlags and 0x1fL != 0L) {
            // Each value is re-read when its own bit, the model bit or the full bit is set; for
            // example, 0x19 is 0x1 | 0x8 | 0x10.
            if (dirtyFlags and 0x19L != 0L) {
                val phoneSendFlow = vm?.validationState
                // The slot number here is the localFieldId that onFieldChange later receives, and
                // re-registering moves the observer to the current model.
                updateLiveDataRegistration(0, phoneSendFlow)
                phoneSendState = phoneSendFlow?.value
                // safeUnbox turns a null state or null data into false, which leaves btnProceed
                // disabled.
                phoneSendEnabled = safeUnbox(phoneSendState?.data)
            }
            if (dirtyFlags and 0x1aL != 0L) {
                val phoneFlow = vm?.codeEntry
                updateLiveDataRegistration(1, phoneFlow)
                phoneNumber = phoneFlow?.value
            }
            if (dirtyFlags and 0x1cL != 0L) {
                val phoneVerificationSuccessFlow = vm?.loading
                updateLiveDataRegistration(2, phoneVerificationSuccessFlow)
                // Stored negated, so the button below shows only when loading holds true; null
                // counts as false.
                phoneVerificationSuccess = !safeUnbox(phoneVerificationSuccessFlow?.value)
            }
        }
        if (dirtyFlags and 0x1cL != 0L) {
            button.visibility = if (!phoneVerificationSuccess) View.VISIBLE else View.GONE
        }
        // Listeners are attached only on a full rebind; a model swap alone (0x8) leaves them in
        // place.
        if (dirtyFlags and 0x10L != 0L) {
            this.button.setOnClickListener(cancelClickListener)
            this.btnProceed.setOnClickListener(verifyClickListener)
            TextViewBindingAdapter.setTextWatcher(this.codeEditView, null, null, null, listener)
        }
        if (dirtyFlags and 0x19L != 0L) {
            this.btnProceed.isEnabled = phoneSendEnabled
        }
        if (dirtyFlags and 0x1aL != 0L) {
            TextViewBindingAdapter.setText(this.codeEditView, phoneNumber)
        }
    }

    /**
     * The flags are overwritten rather than OR-ed, since 0x10 alone already selects every branch.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 4 is the id of the viewModel variable.
        if (variableId != 4) {
            return false
        }
        // Any other non-null type fails this cast.
        setViewModel(variable as ProfilePhoneEntryViewModel?)
        return true
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * localFieldId is the registration slot and maps to one bit: slot 0 to 0x1, slot 1 to 0x2,
     * slot 2 to 0x4. fieldId 0 means the whole value changed; any other fieldId returns false and
     * marks nothing.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            1 -> return onChangeViewModelPhone(fieldId)
            2 -> return onChangeViewModelPhoneVerificationSuccess(fieldId)
            else -> return false
        }
    }

    /**
     * Only the codeEditView text is refreshed on the next pass.
     */
    fun onChangeViewModelPhone(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
    }

    /**
     * Only the visibility of button is refreshed on the next pass.
     */
    fun onChangeViewModelPhoneVerificationSuccess(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        return true
    }

    /**
     * Flag 0x8 is in all three masks, so the next pass re-registers validationState, codeEntry and
     * loading on the new model.
     */
    override fun setViewModel(viewModel: ProfilePhoneEntryViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        // Observers of this binding are told that variable 4 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    /**
     * Two-way half: edits in codeEditView are written into codeEntry, whose change sets 0x2 and
     * pushes text back.
     */
    private inner class PhoneInputListener : InverseBindingListener {
        /**
         * If there is no model, the edit is dropped.
         */
        override fun onChange() {
            val codeEditViewString = TextViewBindingAdapter.getTextString(codeEditView)
            viewModel?.codeEntry?.value = codeEditViewString
        }
    }

    companion object {
        /**
         * Views without expressions are listed here so that mapBindings can still find them by id.
         */
        val viewIds = SparseIntArray()

        init {
            viewIds.put(AppIds.header, 4)
            viewIds.put(AppIds.tilPhone, 5)
        }
    }
}
