/*
 * Connects the edit-profile flow layout to its activity and view model. LiveData changes and
 * variable setters only set bits in dirtyFlags and request a rebind. executeBindings() later reads
 * just the flagged sources and updates the back button's label, visibility, enabled state and
 * click listener. The binding is also the button's click callback and forwards presses to the view
 * model's advance(). Every read and write of dirtyFlags takes the instance lock.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.MediatorLiveData;

import animation.ViewBindingsKt;
import app.ui.click.PositionClickListener;

import com.gardarel.js.R;
import com.gardarel.profile.edit.flow.EditProfileFlowActivity;
import com.gardarel.profile.edit.flow.ProfileEditFlowViewModel;

public final class EditProfileFlowBindingImpl extends EditProfileFlowBinding implements PositionClickListener.PositionCallback {
    /**
     * Maps the navigation container's view id to slot 2 of the array that mapBindings() fills,
     * which the private constructor then reads.
     */
    public static final SparseIntArray sparseIds = new SparseIntArray();
    public long dirtyFlags = -1;
    /**
     * One listener with source id 1 serves every back-button press, and onPositionClicked() does
     * not look at the id.
     */
    public final PositionClickListener nextClickListener;

    static {
        sparseIds.put(R.id.navContainerView, 2);
    }

    public EditProfileFlowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings() collects 3 views: slot 0 is the ConstraintLayout root, slot 1 the button,
        // and slot 2 the navigation container found through sparseIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sparseIds));
    }

    // The layout's views are looked up once and handed to the base binding.
    private EditProfileFlowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, (FragmentContainerView) objArr[2], (Button) objArr[1]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // The tags that located the root and the button are cleared once both references are held.
        this.backButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.nextClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Bit 5 alone gives a full first pass, because every mask tested in executeBindings()
            // includes 32.
            this.dirtyFlags = 32;
        }
        // Schedules the first executeBindings() rather than running it inline.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit still waits for executeBindings() to clear it.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets to the first-pass state, so the next pass re-reads every source and
            // re-attaches the listener.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 1 is the id of the activity variable and 4 that of the flow view model.
        if (variableId == 1) {
            bindActivity((EditProfileFlowActivity) variable);
        } else if (variableId == 4) {
            bindFlowViewModel((ProfileEditFlowViewModel) variable);
        } else {
            // Unknown ids return false, so the caller can tell that the variable does not belong
            // to this layout.
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int index) {
        switch (localFieldId) {
            case 0:
                // Only index 0 counts as a change of the secondary LiveData. Other indexes report
                // false and leave the flags unchanged.
                if (index != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                // Slot 1 is the merged button label and slot 2 the primary LiveData, matching the
                // ids passed to updateLiveDataRegistration().
                return onFlowChangeLocal(index);
            case 2:
                return onFlowChangePrimary(index);
            default:
                return false;
        }
    }

    public final boolean onFlowChangePrimary(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onFlowChangeLocal(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void bindActivity(EditProfileFlowActivity Activity) {
        // Bit 4 makes the next executeBindings() re-read both activity LiveData values.
        this.flowActivity = Activity;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void bindFlowViewModel(ProfileEditFlowViewModel flowViewModel) {
        this.flowViewModel = flowViewModel;
        synchronized (this) {
            // Bit 3 makes the next executeBindings() re-read only the button label.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void onPositionClicked(int sourceId) {
        ProfileEditFlowViewModel flowViewModel = this.flowViewModel;
        // With no view model bound yet, a press does nothing.
        if ((flowViewModel != null ? 1 : 0) != 0) {
            flowViewModel.advance();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and zeroed under one lock, so a change that arrives
            // mid-pass sets a fresh bit for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileEditFlowViewModel flowViewModel = this.flowViewModel;
        EditProfileFlowActivity flowActivity = this.flowActivity;
        Integer flowViewModelMergedButtonLabelGet = null;
        // Bits 0-2 mark the observed fields, bit 3 the view model, bit 4 the activity and bit 5 the first binding pass.
        if ((42 & dirtyFlags) != 0) {
            // Mask 42 is bits 5, 3 and 1. The label is read only on the first pass, for a new view
            // model, or when the label LiveData itself emits.
            MediatorLiveData mergedButtonLabel;
            if (flowViewModel != null) {
                mergedButtonLabel = flowViewModel.getButtonLabel();
            } else {
                mergedButtonLabel = null;
            }
            // Slot 1 now observes the current view model's label, or nothing when none is bound,
            // so a replaced view model no longer sets bit 1.
            updateLiveDataRegistration(1, mergedButtonLabel);
            if (mergedButtonLabel != null) {
                // The label stays null when there is no view model or no value, and it is passed
                // to setTextResource() as null.
                flowViewModelMergedButtonLabelGet = (Integer) mergedButtonLabel.getValue();
            }
        }
        boolean flowActivitySecondaryLiveDataGet = false;
        boolean flowActivitySecondaryLiveDataGet2 = false;
        // Example: the secondary LiveData emits, and onFieldChange() sets bit 0, so dirtyFlags is
        // 1. Both 1 & 53 and 1 & 49 are nonzero, while 1 & 52 and 1 & 42 are zero. Only the
        // secondary value is re-read, and only setEnabled() runs below.
        if ((dirtyFlags & 53) != 0) {
            if ((dirtyFlags & 49) != 0) {
                MediatorLiveData<Boolean> secondaryLiveData;
                if (flowActivity != null) {
                    secondaryLiveData = flowActivity.getSecondaryLiveData();
                } else {
                    secondaryLiveData = null;
                }
                updateLiveDataRegistration(0, secondaryLiveData);
                // safeUnbox() turns a null value into false, so the button is disabled until the
                // LiveData holds a value.
                flowActivitySecondaryLiveDataGet = safeUnbox(secondaryLiveData != null ? secondaryLiveData.getValue() : null);
            }
            if ((dirtyFlags & 52) != 0) {
                MediatorLiveData<Boolean> primaryLiveData;
                if (flowActivity != null) {
                    primaryLiveData = flowActivity.getPrimaryLiveData();
                } else {
                    primaryLiveData = null;
                }
                updateLiveDataRegistration(2, primaryLiveData);
                // This local holds the primary LiveData's value, which drives the back button's
                // visibility below.
                flowActivitySecondaryLiveDataGet2 = safeUnbox(primaryLiveData != null ? primaryLiveData.getValue() : null);
            }
        }
        if ((42 & dirtyFlags) != 0) {
            ViewBindingsKt.setTextResource(this.backButton, flowViewModelMergedButtonLabelGet);
        }
        if ((dirtyFlags & 52) != 0) {
            ViewBindingsKt.setViewVisible(this.backButton, flowActivitySecondaryLiveDataGet2);
        }
        if ((49 & dirtyFlags) != 0) {
            this.backButton.setEnabled(flowActivitySecondaryLiveDataGet);
        }
        if ((dirtyFlags & 32) != 0) {
            // The listener is attached only on a full pass, because the listener object never
            // changes.
            this.backButton.setOnClickListener(this.nextClickListener);
        }
    }
}
