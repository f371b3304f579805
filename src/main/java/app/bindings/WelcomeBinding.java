/*
 * Binds a welcome screen to a ListingFormState. When the state is set or the binding is
 * invalidated, executeBindings() shows or hides button and textView2 according to isEnabled().
 * Nothing inside the state is observed, so mDirtyFlags needs only bit 0x1, set by setViewModel(),
 * and bit 0x2, the full pass set in the constructor and in invalidateAll().
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.gardarel.js.R;

import animation.ViewBindingsKt;
import app.models.ListingFormState;

public final class WelcomeBinding extends WelcomeBindingBase {
  /**
   * Slots 3–10 are views found by id, so signInButton is slot 3 and the two containers are slots 5
   * and 8. Slots 0–2 are the tagged views, with slot 1 being textView2 and slot 2 being button.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.signInButton, 3);
    sViewsWithIds.put(R.id.logo, 4);
    sViewsWithIds.put(R.id.containerBecomeHost, 5);
    sViewsWithIds.put(R.id.listYourSpaceButtonImage, 6);
    sViewsWithIds.put(R.id.listYourSpaceButtonText, 7);
    sViewsWithIds.put(R.id.containerFindStorage, 8);
    sViewsWithIds.put(R.id.findStorageButtonImage, 9);
    sViewsWithIds.put(R.id.findStorageButton, 10);
  }

  public long mDirtyFlags = -1L;

  public WelcomeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private WelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[8],
        (MaterialButton) bindings[2], (MaterialButton) bindings[3], (TextView) bindings[1]);
    this.button.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.textView2.setTag(null);
    // Stores this binding on root under R.id.dataBinding so it can be found from the view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ListingFormState viewModel = this.viewModel;
    // Both bits fall inside 0x3. With no state, or when isEnabled() is false, both views get
    // false.
    long viewModelDirty = dirtyFlags & 0x3L;
    boolean formsEnabledViewModel;

    if (viewModelDirty != 0L && viewModel != null) {
      formsEnabledViewModel = viewModel.isEnabled();
    } else {
      formsEnabledViewModel = false;
    }
    if (viewModelDirty != 0L) {
      ViewBindingsKt.setViewVisible(this.button, formsEnabledViewModel);
      ViewBindingsKt.setViewVisible(this.textView2, formsEnabledViewModel);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
          return true;
      }
      return false;
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // 2 is the id of the viewModel variable.
    if (variableId == 2) {
      setViewModel((ListingFormState) variable);
      return true;
    }
    return false;
  }
  @Override
  protected final boolean onFieldChange(int localFieldId, Object component, int fieldId) {
    // No field is observed, so a change to isEnabled() shows only after setViewModel() or
    // invalidateAll().
    return false;
  }
  @Override
  public final void setViewModel(ListingFormState viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Here the variable id is 2, not 4 as in the other bindings; it must match the id checked in
    // setVariable().
    notifyPropertyChanged(2);
    requestRebind();
  }
}
