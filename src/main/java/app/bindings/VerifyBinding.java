/*
 * Binds a confirmation screen to a SignupConfirmationViewModel. executeBindings() shows the view
 * model's email in titleText and its error message resource in subtitleText. The two buttons route
 * clicks through IndexClickListener back into select(), which posts events on the view model. No
 * LiveData is watched, so mDirtyFlags uses only two bits: 0x1 when setViewModel() runs, and 0x2
 * for a full pass, which alone sets the click listeners.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.js.R;

import animation.ViewBindingsKt;
import app.ui.listeners.IndexClickListener;
import signup.confirmation.SignupConfirmationViewModel;

public final class VerifyBinding extends VerifyBindingBase implements IndexClickListener.IndexCallback  {
  /**
   * Slot 5 is the toolbar, found by id. Slots 0–4 are the tagged, bound views, with bindings[0]
   * being the ScrollView.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 5);
  }

  public long mDirtyFlags = -1L;
  public final IndexClickListener primaryClickListener;
  public final IndexClickListener secondaryClickListener;

  public VerifyBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private VerifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 3 and 4 are backButton and nextButton, slot 2 is titleText and slot 1 is subtitleText,
    // given in the order the superclass constructor takes them.
    super(bindingComponent, root, (MaterialButton) bindings[3], (MaterialButton) bindings[4],
        (MaterialToolbar) bindings[5], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
    this.backButton.setTag(null);
    this.nextButton.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // Indexes 1 and 2 match the cases in select(). backButton gets index 1 and nextButton gets
    // index 2 below.
    primaryClickListener = new IndexClickListener(this, 1);
    secondaryClickListener = new IndexClickListener(this, 2);
    synchronized(this) {
      // Starts with the full-pass bit so that the first executeBindings() sets the click
      // listeners.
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
    SignupConfirmationViewModel viewModel = this.viewModel;
    // 0x3 matches both a new view model and a full pass. For example, after setViewModel() on a
    // screen that is already bound, only 0x1 is set: the texts refresh, but the listeners are not
    // set again.
    long viewModelDirty = dirtyFlags & 0x3L;
    int viewModelErrorMessageRes;
    String viewModelEmail;

    if (viewModelDirty != 0L && viewModel != null) {
      viewModelErrorMessageRes = viewModel.getErrorMessageRes();
      viewModelEmail = viewModel.getEmail();
    } else {
      // Without a view model, titleText gets null and subtitleText gets resource 0.
      viewModelErrorMessageRes = 0;
      viewModelEmail = null;
    }
    if ((dirtyFlags & 0x2L) != 0L) {
      this.backButton.setOnClickListener(primaryClickListener);

      this.nextButton.setOnClickListener(secondaryClickListener);
    }
    if (viewModelDirty != 0L) {
      TextViewBindingAdapter.setText(titleText, viewModelEmail);
      ViewBindingsKt.setTextResource(subtitleText, viewModelErrorMessageRes);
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
  protected final boolean onFieldChange(int localFieldId, Object component, int fieldId) {
    // Nothing is registered, so no field change can mark a bit. Values inside the view model show
    // only after setViewModel() or invalidateAll().
    return false;
  }
  @Override
  public final void setViewModel(SignupConfirmationViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }

  @Override
  public final void select(int indexId) {
    switch(indexId) {
      case 1: {
        SignupConfirmationViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          // Back posts the view model's ssoInfo, while next always posts TRUE to loadingEvent.
          viewModel.getSsoInfoEvent().setValue(viewModel.getSsoInfo());
        }
        break;
      }
      case 2: {
        SignupConfirmationViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.getLoadingEvent().setValue(Boolean.TRUE);
        }
        break;
      }
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  // 4 is the id of the viewModel variable.
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (variableId == 4) {
      setViewModel((SignupConfirmationViewModel) variable);
      return true;
    }
    return false;
  }
}
