/*
 * Binds the private-profile edit screen to its view model: the email and phone number text, the
 * phone and email verification states, and six buttons whose presses become view-model calls or
 * events. Four LiveData sources, tied to local field slots 0 to 3, only set dirty bits through
 * onFieldChange(). bindViewModel() sets bit 4 and the first pass sets bit 5, and executeBindings()
 * reads just the sources whose bits are set and updates the matching views. All six click
 * listeners share onPositionClicked(), which picks the action by source id.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import animation.ViewBindingsKt;
import app.review.Resource;
import app.ui.click.PositionClickListener;

import com.gardarel.js.R;
import com.gardarel.models.User;
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileViewModel;
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileViewModel.ProfileEvent;

public final class PrivateInfoEditBindingImpl extends PrivateInfoEditBinding implements PositionClickListener.PositionCallback {
    /**
     * Slots 9 to 23 of the mapped view array hold views found by id. Of these, only slots 11, 12,
     * 15, 16, 20 and 21 are passed to the base binding.
     */
    public static final SparseIntArray sparseIds = new SparseIntArray();
    /**
     * Each listener carries a source id that onPositionClicked() switches on: 1 resend, 2 account,
     * 3 phone, 4 verification, 5 password, 6 email.
     */
    public final PositionClickListener accountClickListener;
    public final PositionClickListener emailClickListener;
    /**
     * Starts with every bit set; the constructor replaces this with bit 5 alone before its first
     * requestRebind().
     */
    public long dirtyFlags = -1;
    public final PositionClickListener passwordClickListener;
    public final PositionClickListener phoneClickListener;
    public final PositionClickListener resendClickListener;
    public final PositionClickListener verificationClickListener;

    static {
        sparseIds.put(R.id.imgEmailIcon, 9);
        sparseIds.put(R.id.tvEmailTitle, 10);
        sparseIds.put(R.id.tvEmailVerificationStatus, 11);
        sparseIds.put(R.id.imgEmailVerified, 12);
        sparseIds.put(R.id.imgPhoneIcon, 13);
        sparseIds.put(R.id.tvPhoneTitle, 14);
        sparseIds.put(R.id.tvPhoneVerificationStatus, 15);
        sparseIds.put(R.id.imgPhoneVerified, 16);
        sparseIds.put(R.id.barrierButtonsTop, 17);
        sparseIds.put(R.id.imgVerificationIcon, 18);
        sparseIds.put(R.id.tvAccountVerificationTitle, 19);
        sparseIds.put(R.id.tvAccountVerificationStatus, 20);
        sparseIds.put(R.id.imgAccountVerified, 21);
        sparseIds.put(R.id.imgPasswordIcon, 22);
        sparseIds.put(R.id.tvPasswordTitle, 23);
    }

    public PrivateInfoEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings() fills 24 slots. Slots 0 to 8 are the views that get bindings, for example
        // slot 0 the swipe-refresh root and slot 1 the email text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sparseIds));
    }

    // The layout's views are looked up once and handed to the base binding.
    private PrivateInfoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // Array slots go to the base constructor in its parameter order, so slot 4 becomes
        // accountButton and slot 2 becomes resendButton.
        super(bindingComponent, root, (Button) objArr[4], (Button) objArr[7], (Button) objArr[5], (Button) objArr[8], (Button) objArr[2], (Button) objArr[6], (ImageView) objArr[21], (ImageView) objArr[12], (ImageView) objArr[16], (SwipeRefreshLayout) objArr[0], (TextView) objArr[20], (TextView) objArr[1], (TextView) objArr[11], (TextView) objArr[3], (TextView) objArr[15]);
        // These tags served only to locate the bound views during mapping, so they are cleared.
        this.accountButton.setTag(null);
        this.passwordButton.setTag(null);
        this.verificationButton.setTag(null);
        this.emailButton.setTag(null);
        this.resendButton.setTag(null);
        this.phoneButton.setTag(null);
        this.swipeRefresh.setTag(null);
        this.emailText.setTag(null);
        this.phoneNumberText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so code holding only the
        // root view can get the binding back.
        root.setTag(R.id.dataBinding, this);
        // These source ids must match the cases in onPositionClicked(). Swapping two ids swaps the
        // actions of those buttons.
        this.emailClickListener = new PositionClickListener(this, 6);
        this.phoneClickListener = new PositionClickListener(this, 3);
        this.accountClickListener = new PositionClickListener(this, 2);
        this.passwordClickListener = new PositionClickListener(this, 5);
        this.verificationClickListener = new PositionClickListener(this, 4);
        this.resendClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Bit 5 alone gives a full first pass, because every mask in executeBindings()
            // includes 32. It is also the only bit that attaches the click listeners.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings() has cleared the flags.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resetting to bit 5 makes the next pass re-read all four sources and re-attach all
            // six listeners.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 4 is the id of the viewModel variable.
        if (variableId == 4) {
            bindViewModel((EditPrivateProfileViewModel) variable);
            return true;
        }
        // Any other variable id belongs to another layout and reports false.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int index) {
        switch (localFieldId) {
            case 0:
                // Only index 0 counts as an email change. Other indexes report false and leave
                // dirtyFlags unchanged.
                if (index != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            // Cases 1 to 3 delegate to handlers that set bits 1, 2 and 3, matching the slots
            // registered in executeBindings().
            case 1:
                return onPhoneNumberChanged(index);
            case 2:
                return onPhoneVerifiedChanged(index);
            case 3:
                return onEmailVerifiedChanged(index);
            default:
                return false;
        }
    }

    /**
     * Sets bit 2, which mask 52 turns into re-reading phoneVerified and updating phoneButton
     * visibility.
     */
    public final boolean onPhoneVerifiedChanged(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Sets bit 3, which mask 56 turns into re-reading emailVerified and updating resendButton
     * visibility.
     */
    public final boolean onEmailVerifiedChanged(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Sets bit 1, which mask 50 turns into re-reading the phone number text.
     */
    public final boolean onPhoneNumberChanged(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void bindViewModel(EditPrivateProfileViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 4 makes the next executeBindings() re-read all four fields from the new view model.
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        // Variable id 4 matches the id that setVariable() accepts.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void onPositionClicked(int sourceId) {
        // Every case first checks that a view model is bound, and does nothing when none is.
        EditPrivateProfileViewModel viewModel;
        EditPrivateProfileViewModel editPrivateProfileViewModel;
        User user = null;
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    // Resend (id 1) reads the current user from the repository's LiveData and
                    // requests email verification with that user's email. A missing resource, user
                    // or email ends the press without any action.
                    Resource<User> resource = viewModel.getUserRepository().getUserLiveData().getValue();
                    if (resource != null) {
                        User currentUser = resource.getData();
                        if (currentUser != null) {
                            String email = currentUser.getEmail();
                            if (email != null) {
                                viewModel.requestEmailVerification(email);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Ids 2 and 3 both post ChangePhoneClicked to the events LiveData.
            case 2:
                viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    viewModel.getEvents().setValue(ProfileEvent.ChangePhoneClicked.INSTANCE);
                    return;
                }
                return;
            case 3:
                editPrivateProfileViewModel = this.viewModel;
                if ((editPrivateProfileViewModel != null ? 1 : 0) != 0) {
                    editPrivateProfileViewModel.getEvents().setValue(ProfileEvent.ChangePhoneClicked.INSTANCE);
                    return;
                }
                return;
            case 4:
                viewModel = this.viewModel;
                if ((viewModel != null ? 1 : 0) != 0) {
                    // Verification (id 4) posts LaunchPersonaVerificationFlow even when no
                    // resource or user is loaded; in that case the event carries null.
                    Resource<User> resource2 = viewModel.getUserRepository().getUserLiveData().getValue();
                    if (resource2 != null) {
                        user = resource2.getData();
                    }
                    viewModel.getEvents().setValue(new ProfileEvent.LaunchPersonaVerificationFlow(user));
                    return;
                }
                return;
            // Id 5 posts ChangePasswordClicked, and id 6 posts CoordinatorNavigation.
            case 5:
                editPrivateProfileViewModel = this.viewModel;
                if ((editPrivateProfileViewModel != null ? 1 : 0) != 0) {
                    editPrivateProfileViewModel.getEvents().setValue(ProfileEvent.ChangePasswordClicked.INSTANCE);
                    return;
                }
                return;
            case 6:
                editPrivateProfileViewModel = this.viewModel;
                if ((editPrivateProfileViewModel != null ? 1 : 0) != 0) {
                    editPrivateProfileViewModel.getEvents().setValue(ProfileEvent.CoordinatorNavigation.INSTANCE);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed under one lock, so a bit that a callback sets during
            // this pass is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditPrivateProfileViewModel viewModel = this.viewModel;
        String emailViewModelGet = null;
        String phoneNumberViewModelGet = null;
        boolean phoneVerified = false;
        boolean emailVerified = false;
        // Bits 0-3 mark the observed fields, bit 4 the view model and bit 5 the first binding pass.
        if ((dirtyFlags & 63) != 0) {
            // Mask 49 is bits 5, 4 and 0. The email text is re-read on the first pass, for a new
            // view model, or when the email LiveData emits.
            if ((dirtyFlags & 49) != 0) {
                MediatorLiveData<String> mutableLiveData;
                if (viewModel != null) {
                    mutableLiveData = viewModel.getEmail();
                } else {
                    mutableLiveData = null;
                }
                // The slot passed here is the local field id that onFieldChange maps to this
                // field's bit. It is registered even with null when no view model is bound.
                updateLiveDataRegistration(0, mutableLiveData);
                if (mutableLiveData != null) {
                    emailViewModelGet = mutableLiveData.getValue();
                }
            }
            // Mask 50 swaps bit 0 for bit 1, the phone number slot.
            if ((dirtyFlags & 50) != 0) {
                MediatorLiveData<String> mutableLiveData;
                if (viewModel != null) {
                    mutableLiveData = viewModel.getPhoneNumber();
                } else {
                    mutableLiveData = null;
                }
                updateLiveDataRegistration(1, mutableLiveData);
                if (mutableLiveData != null) {
                    phoneNumberViewModelGet = mutableLiveData.getValue();
                }
            }
            // Example: phoneVerified emits true, bit 2 is set, and dirtyFlags is 4. Here 4 & 52 is
            // nonzero, but 4 & 49, 4 & 50, 4 & 56 and 4 & 32 are all zero. Only this block and the
            // phoneButton visibility update run.
            if ((dirtyFlags & 52) != 0) {
                MediatorLiveData<Boolean> mutableLiveData2;
                if (viewModel != null) {
                    mutableLiveData2 = viewModel.getPhoneVerified();
                } else {
                    mutableLiveData2 = null;
                }
                updateLiveDataRegistration(2, mutableLiveData2);
                // safeUnbox() maps a missing LiveData or a null value to false.
                phoneVerified = safeUnbox(mutableLiveData2 != null ? mutableLiveData2.getValue() : null);
            }
            if ((dirtyFlags & 56) != 0) {
                MediatorLiveData<Boolean> mutableLiveData;
                if (viewModel != null) {
                    mutableLiveData = viewModel.getEmailVerified();
                } else {
                    mutableLiveData = null;
                }
                updateLiveDataRegistration(3, mutableLiveData);
                Boolean emailVerifiedViewModelGet = null;
                if (mutableLiveData != null) {
                    emailVerifiedViewModelGet = mutableLiveData.getValue();
                }
                emailVerified = safeUnbox(emailVerifiedViewModelGet);
            }
        }
        // Listeners are attached only when bit 5 is set. A new view model, bit 4 alone, keeps the
        // existing listeners, because they read this.viewModel at press time.
        if ((dirtyFlags & 32) != 0) {
            Button button = this.accountButton;
            PositionClickListener positionClickListener = this.accountClickListener;
            button.setOnClickListener(positionClickListener);
            button = this.passwordButton;
            positionClickListener = this.passwordClickListener;
            button.setOnClickListener(positionClickListener);
            button = this.verificationButton;
            positionClickListener = this.verificationClickListener;
            button.setOnClickListener(positionClickListener);
            button = this.emailButton;
            positionClickListener = this.emailClickListener;
            button.setOnClickListener(positionClickListener);
            positionClickListener = this.resendClickListener;
            button = this.resendButton;
            button.setOnClickListener(positionClickListener);
            positionClickListener = this.phoneClickListener;
            button = this.phoneButton;
            button.setOnClickListener(positionClickListener);
        }
        if ((dirtyFlags & 56) != 0) {
            // Resend button visibility follows emailVerified, and the phone button's visibility
            // follows phoneVerified below.
            ViewBindingsKt.setButtonVisible(this.resendButton, emailVerified);
        }
        if ((dirtyFlags & 52) != 0) {
            ViewBindingsKt.setButtonVisible(this.phoneButton, phoneVerified);
        }
        // With no view model bound, both texts are set to null.
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.emailText, emailViewModelGet);
        }
        if ((dirtyFlags & 50) != 0) {
            TextViewBindingAdapter.setText(this.phoneNumberText, phoneNumberViewModelGet);
        }
    }
}
