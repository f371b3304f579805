/*
 * Binds the eviction reason screen to an EvictionConfirmationViewModel: canSubmit enables the
 * submit button, message fills the reason field, typed text flows back into message, and a submit
 * click calls onConfirmBtnPressed. Each change sets a bit in mDirtyFlags under a lock, and
 * requestRebind schedules executeBindings, which clears the bits and updates just the views whose
 * inputs changed. LiveData observers are registered during executeBindings, so a later value
 * change calls onFieldChange and marks its bit again.
 */
package app.ui.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.listeners.IndexClickListener
import app.eviction.EvictionConfirmationViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.gardarel.js.R

// Dirty flag bits: 0x1 canSubmit, 0x2 message, 0x4 view model, 0x8 initial binding.
class EvictionReasonBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : EvictionConfirmationBinding(
    bindingComponent, root,
    bindings[2] as Button, bindings[7] as Button, bindings[1] as TextInputEditText,
    bindings[6] as ProgressBar, bindings[5] as TextInputLayout, bindings[4] as TextView
), IndexClickListener.IndexCallback {
    // Writes the edited text back into the view model's message.
    val textWatcher: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                val viewModelMessage = TextViewBindingAdapter.getTextString(etEvictionReason)
                mViewModel?.message?.value = viewModelMessage
            }
        }
    /**
     * Starts with every bit set; init then replaces it with BR__ALL before the first rebind.
     */
    var mDirtyFlags: Long = -0x1
    /**
     * Submit button listener; its index 1 reaches select below.
     */
    val mCallback6: IndexClickListener

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdToIndex)
    )

    init {
        // Clears the tags that mapBindings used to find these views.
        submitButton.setTag(null)
        etEvictionReason.setTag(null)
        (bindings[0] as ScrollView).setTag(null)
        setRootTag(root)
        mCallback6 = IndexClickListener(this, 1)
        // BR__ALL is the 0x8 initial bit, which makes the first executeBindings attach listeners
        // and read both values.
        synchronized(this) { mDirtyFlags = BR__ALL.toLong() }
        requestRebind()
    }

    public override fun setViewModel(viewModel: EvictionConfirmationViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            // Bit 0x4 makes the next pass read canSubmit and message from the new model and move
            // the observers onto its LiveData.
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(4)
        requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = BR__ALL.toLong() }
        requestRebind()
    }

    // 4 is the id of the viewModel variable.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 4) {
            setViewModel(variable as EvictionConfirmationViewModel?)
            return true
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, including one set by a LiveData change, means a rebind is due.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            LOCAL_FIELD_CANSUBMIT -> {
                var changed = false
                // A LiveData change arrives as field id 0; other ids leave the flags unchanged and
                // return false.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                        changed = true
                    }
                }
                changed
            }
            LOCAL_FIELD_MESSAGE -> onChangeViewModelMessage(fieldId)
            else -> false
        }
    }

    fun onChangeViewModelMessage(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var viewModelMessage: String? = null
        var dirtyFlags: Long
        // Taking a copy and clearing under the lock means a change that arrives mid-pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var viewModelCanSubmit = false
        if ((dirtyFlags and 0xf) != 0L) {
            // 0xd covers the canSubmit, view model and initial bits; for example, a message-only
            // change (0x2) skips this block and leaves the button as it is.
            if ((dirtyFlags and 0xd) != 0L) {
                val canSubmit = viewModel?.canSubmit
                updateCanSubmit@ run {
                    // Points observer slot 0 at the current canSubmit LiveData, so its changes
                    // reach onFieldChange.
                    updateLiveDataRegistration(LOCAL_FIELD_CANSUBMIT, canSubmit)
                }
                // safeUnbox turns a null value or a missing view model into false, which disables
                // the button.
                viewModelCanSubmit = ViewDataBinding.safeUnbox(canSubmit?.value)
            }
            // 0xe covers the message, view model and initial bits.
            if ((dirtyFlags and 0xe) != 0L) {
                val viewModelMessage2 = viewModel?.message
                updateLiveDataRegistration(LOCAL_FIELD_MESSAGE, viewModelMessage2)
                viewModelMessage = viewModelMessage2?.value
            }
        }
        if ((dirtyFlags and 0xd) != 0L) {
            submitButton.isEnabled = viewModelCanSubmit
        }
        if ((dirtyFlags and 0x8) != 0L) {
            // Listeners are attached only on passes that have the initial bit 0x8 set.
            submitButton.setOnClickListener(mCallback6)
            TextViewBindingAdapter.setTextWatcher(etEvictionReason, null, null, null, textWatcher)
        }
        if ((dirtyFlags and 0xe) != 0L) {
            TextViewBindingAdapter.setText(etEvictionReason, viewModelMessage)
        }
    }

    override fun select(index: Int) {
        // Ignores the index and does nothing when no view model is set.
        mViewModel?.onConfirmBtnPressed()
    }

    companion object {
        @JvmField
        val viewIdToIndex = SparseIntArray()
        private const val LOCAL_FIELD_MESSAGE = 1
        private const val LOCAL_FIELD_CANSUBMIT = 0
        private const val BR__ALL = 8
        init {
            viewIdToIndex.put(R.id.tvTitle, 3)
            viewIdToIndex.put(R.id.tvGuide, 4)
            viewIdToIndex.put(R.id.tilEvictionReason, 5)
            viewIdToIndex.put(R.id.progressBar, 6)
            viewIdToIndex.put(R.id.btnNeverMind, 7)
            viewIdToIndex.put(R.id.controlGroup, 8)
        }
    }
}
