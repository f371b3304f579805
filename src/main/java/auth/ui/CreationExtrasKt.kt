/*
 * Gives a fragment its activity's default view-model creation extras, throwing when detached.
 */
package auth.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

val Fragment.requireCreationExtras: CreationExtras
    get() {
        return requireActivity().defaultViewModelCreationExtras
    }
