package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.p0_2;

import app.bindings.Binding_utilsKt;
import app.ui.click.PositionClickListener;

import com.gardarel.js.R;
import com.gardarel.profile.edit.flow.EditProfileFlowActivity;
import com.gardarel.profile.edit.flow.ProfileEditFlowViewModel;

public final class EditProfileFlowBindingImpl extends EditProfileFlowBinding implements PositionClickListener.PositionCallback {
    public static final SparseIntArray sparseIds = new SparseIntArray();
    public long dirtyFlags = -1;
    public final PositionClickListener nextClickListener;

    static {
        sparseIds.put(R.AppIds.navContainerView, 2);
    }

    public EditProfileFlowBindingImpl(t5.d_2 bindingComponent, View root) {
        // 3 is one past the highest slot, 2, which sparseIds uses for navContainerView.
        this(bindingComponent, root, t5.h_2.g(root, 3, sparseIds));
    }

    // The layout's views are looked up once and handed to the base binding.
    private EditProfileFlowBindingImpl(t5.d_2 bindingComponent, View root, Object[] objArr) {
        // Slot 2 is the fragment container from sparseIds, slot 1 the button and slot 0 the
        // ConstraintLayout root.
        super(bindingComponent, root, (FragmentContainerView) objArr[2], (Button) objArr[1]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.backButton.setTag(null);
        root.setTag(R.AppIds.dataBinding, this);
        this.nextClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Bit 5 alone marks the first pass, the only one that attaches the click listener.
            this.dirtyFlags = 32;
        }
        j();
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean h(int localFieldId, int index, Object obj) {
        switch (localFieldId) {
            case 0:
                if (index != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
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
        // Bit 4 makes the next d() re-read both activity LiveData values.
        this.flowActivity = Activity;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        b(1);
        j();
    }

    @Override
    public final void bindFlowViewModel(ProfileEditFlowViewModel flowViewModel) {
        this.flowViewModel = flowViewModel;
        synchronized (this) {
            // Bit 3 makes the next d() re-read only the button label.
            this.dirtyFlags |= 8;
        }
        b(4);
        j();
    }

    @Override
    public final void onPositionClicked(int sourceId) {
        ProfileEditFlowViewModel flowViewModel = this.flowViewModel;
        if ((flowViewModel != null ? 1 : 0) != 0) {
            flowViewModel.onNextClicked();
        }
    }

    @Override
    public final void d() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileEditFlowViewModel flowViewModel = this.flowViewModel;
        EditProfileFlowActivity flowActivity = this.flowActivity;
        Integer flowViewModelMergedButtonLabelGet = null;
        // Bits 0-2 mark the observed fields, bit 3 the view model, bit 4 the activity and bit 5 the first binding pass.
        if ((42 & dirtyFlags) != 0) {
            p0_2 mergedButtonLabel;
            if (flowViewModel != null) {
                mergedButtonLabel = flowViewModel.mergedButtonLabel;
            } else {
                mergedButtonLabel = null;
            }
            m(1, mergedButtonLabel);
            if (mergedButtonLabel != null) {
                flowViewModelMergedButtonLabelGet = (Integer) mergedButtonLabel.d();
            }
        }
        boolean flowActivitySecondaryLiveDataGet = false;
        boolean flowActivitySecondaryLiveDataGet2 = false;
        // Both activity values combine bit 4, bit 5 and their own field bit: 49 for
        // secondaryLiveData and 52 for primaryLiveData.
        if ((dirtyFlags & 53) != 0) {
            if ((dirtyFlags & 49) != 0) {
                p0_2<Boolean> secondaryLiveData;
                if (flowActivity != null) {
                    secondaryLiveData = flowActivity.secondaryLiveData;
                } else {
                    secondaryLiveData = null;
                }
                m(0, secondaryLiveData);
                flowActivitySecondaryLiveDataGet = t5.h_2.k(secondaryLiveData != null ? secondaryLiveData.d() : null);
            }
            if ((dirtyFlags & 52) != 0) {
                p0_2<Boolean> primaryLiveData;
                if (flowActivity != null) {
                    primaryLiveData = flowActivity.primaryLiveData;
                } else {
                    primaryLiveData = null;
                }
                m(2, primaryLiveData);
                flowActivitySecondaryLiveDataGet2 = t5.h_2.k(primaryLiveData != null ? primaryLiveData.d() : null);
            }
        }
        if ((42 & dirtyFlags) != 0) {
            Binding_utilsKt.setTextResource(this.backButton, flowViewModelMergedButtonLabelGet);
        }
        if ((dirtyFlags & 52) != 0) {
            Binding_utilsKt.setViewVisible(this.backButton, flowActivitySecondaryLiveDataGet2);
        }
        if ((49 & dirtyFlags) != 0) {
            this.backButton.setEnabled(flowActivitySecondaryLiveDataGet);
        }
        if ((dirtyFlags & 32) != 0) {
            // Attached once; the click reads flowViewModel at that moment, so rebinding the view
            // model needs no re-attach.
            this.backButton.setOnClickListener(this.nextClickListener);
        }
    }
}
