/*
 * Two-way binds a password field and a submit button to a change-password view model. Typed text
 * flows into the view model's query LiveData through an inverse listener. Changes to query and
 * passwordValid only set dirty bits, which executeBindings() uses to refresh the field text and
 * the submit button's enabled state. Submit presses reach submitPassword() through the binding's
 * own click callback. Setters and LiveData callbacks only mark bits and request a rebind, and
 * views are touched only inside executeBindings().
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.profile.password.ChangePasswordViewModel;
import app.ui.click.PositionClickListener;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.js.R;

public final class PasswordEditBindingImpl extends PasswordEditBinding implements PositionClickListener.PositionCallback {
    /**
     * Marks the header, subheader and input layout for slots 3, 4 and 5 of the mapped view array.
     * Only slot 5 is passed on to the base binding.
     */
    public static final SparseIntArray sparseIds = new SparseIntArray();
    // Writes the typed password back into the view model.
    public final InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            PasswordEditBinding binding = PasswordEditBindingImpl.this;
            String password = TextViewBindingAdapter.getTextString(binding.passwordInput);
            ChangePasswordViewModel viewModel = binding.viewModel;
            // If no view model or no query LiveData is present, the typed text is dropped rather
            // than stored.
            if ((viewModel != null ? 1 : 0) != 0) {
                MutableLiveData<String> query = viewModel.getQuery();
                if ((query != null ? 1 : 0) != 0) {
                    // Setting query fires its observer, which sets bit 0 and schedules a pass that
                    // calls setText() with this same text.
                    query.setValue(password);
                }
            }
        }
    };
    public long dirtyFlags = -1;
    /**
     * A single listener with source id 1, and onPositionClicked() does not look at the id.
     */
    public final PositionClickListener submitClickListener;

    static {
        sparseIds.put(R.id.header, 3);
        sparseIds.put(R.id.subheader, 4);
        sparseIds.put(R.id.passwordEditTextLayout, 5);
    }

    public PasswordEditBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // mapBindings() fills 6 slots: slot 0 is the root layout, slot 1 the input, slot 2 the
        // button, and slots 3 to 5 come from sparseIds.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, null, sparseIds));
    }

    // The layout's views are looked up once and handed to the base binding.
    private PasswordEditBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] objArr) {
        super(_bindingComponent, _root, (Button) objArr[2], (TextInputEditText) objArr[1], (TextInputLayout) objArr[5]);
        this.submitButton.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.passwordInput.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        this.submitClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Bit 3 alone runs every branch of executeBindings(), because masks 15, 13, 14 and 8
            // all contain 8.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 4 is the id of the viewModel variable.
        if (variableId == 4) {
            bindViewModel((ChangePasswordViewModel) variable);
            return true;
        }
        // Any other id is not part of this layout and reports false.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int index) {
        switch (localFieldId) {
            case 0:
                // Only index 0 counts as a change of the query LiveData.
                if (index != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                return onPasswordValidChanged(index);
            default:
                return false;
        }
    }

    public final boolean onPasswordValidChanged(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void bindViewModel(ChangePasswordViewModel viewModel) {
        // Bit 2 makes the next executeBindings() re-read both query and passwordValid.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void onPositionClicked(int sourceId) {
        ChangePasswordViewModel viewModel = this.viewModel;
        // Without a bound view model, a press is ignored.
        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.submitPassword();
        }
    }

    @Override
    public final void executeBindings() {
        String query = null;
        long dirtyFlags;
        synchronized (this) {
            // The flags are zeroed before any reads, so bits that callbacks set during this pass
            // survive for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChangePasswordViewModel viewModel = this.viewModel;
        boolean passwordValidLiveDataGet = false;
        // Bits 0-1 mark the observed fields, bit 2 the view model and bit 3 the first binding pass.
        if ((15 & dirtyFlags) != 0) {
            // Mask 13 is bits 3, 2 and 0. The text is re-read on the first pass, for a new view
            // model, or on a query change, but not when only passwordValid changed.
            if ((dirtyFlags & 13) != 0) {
                MutableLiveData<String> query2;
                if (viewModel != null) {
                    query2 = viewModel.getQuery();
                } else {
                    query2 = null;
                }
                // Ties slot 0 to the current query, so onFieldChange() case 0 sets bit 0 whenever
                // it emits.
                updateLiveDataRegistration(0, query2);
                if (query2 != null) {
                    query = query2.getValue();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                MediatorLiveData<Boolean> passwordValidLiveData;
                if (viewModel != null) {
                    passwordValidLiveData = viewModel.getPasswordValid();
                } else {
                    passwordValidLiveData = null;
                }
                updateLiveDataRegistration(1, passwordValidLiveData);
                // A missing LiveData or a missing value unboxes to false, which keeps submit
                // disabled.
                passwordValidLiveDataGet = safeUnbox(passwordValidLiveData != null ? passwordValidLiveData.getValue() : null);
            }
        }
        if ((dirtyFlags & 14) != 0) {
            this.submitButton.setEnabled(passwordValidLiveDataGet);
        }
        if ((dirtyFlags & 8) != 0) {
            // The listener and the text watcher are installed once per full pass. The watcher is
            // what feeds typed text back through passwordTextWatcher.
            this.submitButton.setOnClickListener(this.submitClickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordTextWatcher);
        }
        if ((13 & dirtyFlags) != 0) {
            // Example: typing "abc" makes the watcher set query to "abc", and onFieldChange() sets
            // bit 0. The next pass finds 1 & 13 nonzero and 1 & 14 zero, so only this setText()
            // runs. The adapter leaves the field alone when its text already matches.
            TextViewBindingAdapter.setText(this.passwordInput, query);
        }
    }
}
