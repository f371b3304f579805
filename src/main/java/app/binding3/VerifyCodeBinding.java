/*
 * Binds a verification-code form to a ProfileCodeVerificationViewModel in both directions. The
 * view model's validation state enables the submit button, and its verificationCode fills the code
 * field. Edits in the field flow back through codeWatcher, and a submit click launches sendCode
 * through mCallback1. Observable changes reach onFieldChange, which sets dirty bits;
 * setFormViewModel and invalidateAll set their own bits, and executeBindings reads and clears them
 * to choose which views to update.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.js.R;

import app.ui.click.PositionClickListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.profile.phone.ProfileCodeVerificationSendCodeKt;
import app.profile.phone.ProfileCodeVerificationViewModel;
import app.review.Resource;

public final class VerifyCodeBinding extends FormBinding implements PositionClickListener.PositionCallback {

  /**
   * Ids for the views that are found by id. Slots 1 and 2 are absent because the button and the
   * code field are reached through their binding tags, which the constructor then clears.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    final SparseIntArray viewIndexViews = new SparseIntArray();
    viewIndexViews.put(R.id.header, 3);
    viewIndexViews.put(R.id.tilCode, 4);
    viewIndexViews.put(R.id.progressVerifying, 5);
    viewIndexViews.put(R.id.tvVerifying, 6);
    viewIndexViews.put(R.id.grpVerifying, 7);
    sViewsWithIds = viewIndexViews;
  }

  public final PositionClickListener mCallback1;
  /**
   * Bit 0x1 marks a change in validationState, 0x2 a change in verificationCode, 0x4 a new view
   * model, and 0x8 a full rebind that also wires the listeners.
   */
  public long mDirtyFlags;
  @NonNull
  public final InverseBindingListener codeWatcher;

  /**
   * Called through mCallback1 when the submit button is clicked; with no view model set, the click
   * does nothing.
   */
  @Override
  public final void onPositionClicked(int position) {
    ProfileCodeVerificationViewModel formViewModel = this.formViewModel;
    if ((formViewModel != null) ? true : false) {
      // sends the code from the view model's coroutine scope
      BuildersKt.launch(ViewModelKt.getViewModelScope(formViewModel), EmptyCoroutineContext.INSTANCE,
          CoroutineStart.DEFAULT,
          (scope, continuation) -> ProfileCodeVerificationSendCodeKt.sendCode(formViewModel, continuation));
    }
  }

  public VerifyCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private VerifyCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[2], (TextInputEditText) bindings[1],
        (Group) bindings[7], (TextView) bindings[3], (TextInputLayout) bindings[4]);
    // The field's text is written into verificationCode. Nothing is written while the view model
    // or its verificationCode is null.
    this.codeWatcher = new InverseBindingListener() {
      @Override
      public final void onChange() {
        final String textValue = TextViewBindingAdapter.getTextString(passwordInput);
        final ProfileCodeVerificationViewModel formViewModel = VerifyCodeBinding.this.formViewModel;
        if ((formViewModel != null) ? true : false) {
          final MutableLiveData<String> codeEntry = formViewModel.getVerificationCode();
          if ((codeEntry != null) ? true : false) {
            codeEntry.setValue(textValue);
          }
        }
      }
    };
    this.mDirtyFlags = -1L;

    this.submitButton.setTag((Object) null);
    this.passwordInput.setTag((Object) null);
    ((ConstraintLayout) bindings[0]).setTag((Object) null);
    root.setTag(R.id.dataBinding, (Object) this);
    // The 1 passed here is the callback id; executeBindings gives this instance to the submit
    // button as its click listener.
    this.mCallback1 = new PositionClickListener((PositionClickListener.PositionCallback) this, 1);
    synchronized (this) {
      // Starting with only 0x8 makes the first executeBindings run every branch, since 0xd and 0xe
      // both include 0x8. That first pass also wires the click listener and the text watcher.
      this.mDirtyFlags = 8L;
    }
    this.requestRebind();
  }

  /**
   * Local field 0 is validationState and 1 is verificationCode, matching the ids passed to
   * updateLiveDataRegistration in executeBindings. Any other id reports no change.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean changed = false;
    switch (localFieldId)
    {
      case 0:
      {
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
            changed = true;
          }
        }
        break;
      }

      case 1:
      {
        changed = onChangeCode(fieldId);
        break;
      }
    }

    return changed;
  }

  /**
   * Called for local field 1; as in case 0, only fieldId 0 counts as a change.
   */
  public final boolean onChangeCode(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x2L;
            return true;
      }
    }
    return false;
  }

  @Override
  public final void setFormViewModel(@Nullable ProfileCodeVerificationViewModel viewModel) {
    this.formViewModel = viewModel;
    synchronized(this) {
      // Bit 0x4 makes the next pass re-read both LiveData values and re-register them for the new
      // view model, but leaves the listeners as they are.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces any pending bits with 0x8, which still covers every branch of executeBindings.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // 4 is the id of the viewModel variable.
    if (variableId == 4) {
      setFormViewModel((ProfileCodeVerificationViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a change that arrives during this pass
    // sets a bit again and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<Resource<Boolean>> validationState = null;
    ProfileCodeVerificationViewModel formViewModel = this.formViewModel;
    boolean booleanValue = false;
    MutableLiveData<String> code = null;
    String mboolean1 = null;
    Boolean formViewModel2 = null;
    Resource<Boolean> errorChanged = null;

        // Example: after only setFormViewModel, dirtyFlags is 0x4. Both 0x4 & 0xd and 0x4 & 0xe
        // are non-zero, so both values are read, while 0x4 & 0x8 is 0 and the listeners are left
        // alone.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {

                        if (formViewModel != null) {
                            // read viewModel.getValidationState()
                            validationState = formViewModel.getValidationState();
                        }
                        // With no view model this registers null, which drops any earlier
                        // observation held in slot 0.
                        updateLiveDataRegistration(0, validationState);


                        if (validationState != null) {
                            // read viewModel.getValidationState().getValue()
                            errorChanged = validationState.getValue();
                        }

                        if (errorChanged != null) {
                            // read viewModel.getValidationState().getValue().getData()
                            formViewModel2 = errorChanged.getData();
                        }

                        // read safeUnbox(viewModel.getValidationState().getValue().getData())
                        booleanValue = ViewDataBinding.safeUnbox(formViewModel2);
                }

                if ((dirtyFlags & 0xeL) != 0) {

                        if (formViewModel != null) {
                            // read viewModel.getVerificationCode()
                            code = formViewModel.getVerificationCode();
                        }

                        // Slot 1 here matches case 1 in onFieldChange, so later code changes
                        // arrive as bit 0x2.
                        updateLiveDataRegistration(1, code);


                        if (code != null) {
                            // read viewModel.getVerificationCode().getValue()
                            mboolean1 = code.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(this.mCallback1);
            // pushes edits of the code field back into the view model
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, codeWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.submitButton.setEnabled(booleanValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // When codeWatcher writes the field's own text back into verificationCode, this sets
            // that same text again. setText skips unchanged text, so the round trip does not loop.
            TextViewBindingAdapter.setText(this.passwordInput, mboolean1);
        }
  }
}
