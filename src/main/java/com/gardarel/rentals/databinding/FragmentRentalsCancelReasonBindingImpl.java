/*
 * Binds a RentalCancelPresenter to the cancel-reason screen. It enables the confirm button from
 * one LiveData flag and shows the custom-reason field from another. It keeps the custom-reason
 * text in both directions: LiveData changes are pushed into the edit text, and typed text is
 * written back by an inverse listener. Each source sets a bit in mDirtyFlags under the object
 * lock. executeBindings takes and clears the bits, then re-reads and re-applies only the
 * expressions those bits touch. Bit 0x8 (presenter replaced) and 0x10 (full refresh) reach every
 * expression, and only 0x10 installs the text watcher.
 */
package com.gardarel.rentals.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.gardarel.rentals.BR;
import com.gardarel.rentals.R;
import com.gardarel.rentals.cancel.RentalCancelPresenter;

public class FragmentRentalsCancelReasonBindingImpl extends FragmentRentalsCancelReasonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps ids of views that carry no expressions to their slots 4 to 9 in the bindings array;
    // slots 0 to 3 are filled by mapBindings for the root and the three views with expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cancelReasonToolbar, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
    sViewsWithIds.put(R.id.cancelReasonInputLayout, 6);
    sViewsWithIds.put(R.id.cancelReason, 7);
    sViewsWithIds.put(R.id.progressBar, 8);
    sViewsWithIds.put(R.id.textExit, 9);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  // Inverse Binding Event Handlers
  private InverseBindingListener etCustomReasonandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Writes the typed text back to presenter.enteredCustomReason
      String text = TextViewBindingAdapter.getTextString(etCustomReason);
      // Typed text is written to enteredCustomReason only when a presenter and its LiveData exist;
      // otherwise the edit is not recorded anywhere.
      RentalCancelPresenter presenter = mPresenter;
      if (presenter != null) {
        MutableLiveData<String> enteredCustomReason = presenter.getEnteredCustomReason();
        if (enteredCustomReason != null) {
          // setValue must run on the main thread, which holds because text watchers fire there;
          // the new value then sets flag 0x1 through the observer and rebinds the text.
          enteredCustomReason.setValue(text);
        }
      }
    }
  };

  public FragmentRentalsCancelReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten is the number of slots in the bindings array, matching the highest index used, 9, plus
    // one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentRentalsCancelReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three is the count of observed LiveData sources, matching the local field ids 0 to 2 used in
    // onFieldChange and updateLiveDataRegistration.
    super(bindingComponent, root, 3
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[7]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[1]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (android.widget.ProgressBar) bindings[8]
        , (com.google.android.material.textview.MaterialTextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the tags that identified these views during mapping, so the tags are free for other
    // uses.
    this.btnConfirmCancel.setTag(null);
    this.customReasonInputLayout.setTag(null);
    this.etCustomReason.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to apply every expression and attach the text watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs because 0x10 is in every mask checked in executeBindings, so it
        // already covers bits 0x1 to 0x8.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including flags raised by LiveData changes that have not
      // been bound yet.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.presenter == variableId) {
      setPresenter((com.gardarel.rentals.cancel.RentalCancelPresenter) variable);
    }
    else {
      // Returning false tells the caller this binding has no variable with that id, so nothing was
      // set.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable com.gardarel.rentals.cancel.RentalCancelPresenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so a new presenter re-reads all three LiveData
      // values but does not reinstall the watcher.
      mDirtyFlags |= 0x8L;
    }
    // Announces the change before requesting a rebind, so the values are applied on the next
    // binding pass rather than inside this call.
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The case numbers are the registration ids passed to updateLiveDataRegistration; an unknown
    // id returns false and marks nothing dirty.
    switch (localFieldId) {
      case 0 :
        return onChangePresenterEnteredCustomReason((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangePresenterShowCustomTextEntry((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangePresenterEnableConfirmationButton((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangePresenterEnteredCustomReason(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterEnteredCustomReason, int fieldId) {
    // Only the catch-all field id marks the source dirty; LiveData reports its value changes this
    // way, and any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterShowCustomTextEntry(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> PresenterShowCustomTextEntry, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePresenterEnableConfirmationButton(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> PresenterEnableConfirmationButton, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so changes raised while binding set new bits and
    // cause another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String presenterEnteredCustomReasonValue = null;
    com.gardarel.rentals.cancel.RentalCancelPresenter presenter = mPresenter;
    java.lang.Boolean presenterShowCustomTextEntryValue = null;
    java.lang.Boolean presenterEnableConfirmationButtonValue = null;
    androidx.lifecycle.MediatorLiveData<java.lang.Boolean> presenterEnableConfirmationButton = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> presenterEnteredCustomReason = null;
    androidx.lifecycle.MediatorLiveData<java.lang.Boolean> presenterShowCustomTextEntry = null;
    boolean presenterEnableConfirmationButtonBooleanOutput = false;
    boolean presenterShowCustomTextEntryBooleanOutput = false;

    // 0x1f is the union of all five bits; with none set, no LiveData is read or re-registered.
    if ((dirtyFlags & 0x1fL) != 0) {
        // Runs for the text source, a new presenter or a full refresh; for example, dirtyFlags 0x8
        // gives 0x8 & 0x19 = 0x8, so the text is re-read.
        if ((dirtyFlags & 0x19L) != 0) {

                if (presenter != null) {
                    // read presenter.enteredCustomReason
                    presenterEnteredCustomReason = presenter.getEnteredCustomReason();
                }
                // Registering under id 0 replaces any earlier source for that id, so a swapped
                // presenter stops being observed; observation also needs a lifecycle owner on the
                // binding.
                updateLiveDataRegistration(0, presenterEnteredCustomReason);


                if (presenterEnteredCustomReason != null) {
                    // read presenter.enteredCustomReason.getValue()
                    presenterEnteredCustomReasonValue = presenterEnteredCustomReason.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (presenter != null) {
                    // read presenter.showCustomTextEntry
                    presenterShowCustomTextEntry = presenter.getShowCustomTextEntry();
                }
                updateLiveDataRegistration(1, presenterShowCustomTextEntry);


                if (presenterShowCustomTextEntry != null) {
                    // read presenter.showCustomTextEntry.getValue()
                    presenterShowCustomTextEntryValue = presenterShowCustomTextEntry.getValue();
                }


                // read safeUnbox(presenter.showCustomTextEntry.getValue())
                presenterShowCustomTextEntryBooleanOutput = androidx.databinding.ViewDataBinding.safeUnbox(presenterShowCustomTextEntryValue);
        }
        // safeUnbox above turns a null Boolean into false, so a missing presenter or empty
        // LiveData leaves the custom field flag false.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (presenter != null) {
                    // read presenter.enableConfirmationButton
                    presenterEnableConfirmationButton = presenter.getEnableConfirmationButton();
                }
                updateLiveDataRegistration(2, presenterEnableConfirmationButton);


                if (presenterEnableConfirmationButton != null) {
                    // read presenter.enableConfirmationButton.getValue()
                    presenterEnableConfirmationButtonValue = presenterEnableConfirmationButton.getValue();
                }


                // read safeUnbox(presenter.enableConfirmationButton.getValue())
                presenterEnableConfirmationButtonBooleanOutput = androidx.databinding.ViewDataBinding.safeUnbox(presenterEnableConfirmationButtonValue);
        }
    }
    // Uses the same mask as the read block above, so the button state is applied only when its
    // value was just recomputed.
    if ((dirtyFlags & 0x1cL) != 0) {

        this.btnConfirmCancel.setEnabled(presenterEnableConfirmationButtonBooleanOutput);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // Receives false whenever the presenter, its LiveData or the value is null.
        com.gardarel.utils.BindingAdapterKt.visibleIfTrue(this.customReasonInputLayout, presenterShowCustomTextEntryBooleanOutput);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // A null presenter or value passes null, which the adapter treats as empty text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCustomReason, presenterEnteredCustomReasonValue);
    }
    if ((dirtyFlags & 0x10L) != 0) {

        // Attached only on a full refresh (0x10), so the listener is installed once and is not
        // stacked on each presenter change.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCustomReason, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCustomReasonandroidTextAttrChanged);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter.enteredCustomReason
      flag 1 (0x2L): presenter.showCustomTextEntry
      flag 2 (0x4L): presenter.enableConfirmationButton
      flag 3 (0x8L): presenter
      flag 4 (0x10L): null
    flag mapping end*/
}
