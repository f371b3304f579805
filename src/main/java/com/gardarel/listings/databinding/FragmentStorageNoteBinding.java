/*
 * Binds the fragment_storage_note layout, which has one required TextView named note inside a
 * ConstraintLayout root. inflate builds the tree and bind checks for note before building the
 * object. A missing note makes bind throw a NullPointerException naming the id.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.listings.R;

public final class FragmentStorageNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView note;

  private FragmentStorageNoteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView note) {
    this.rootView = rootView;
    this.note = note;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorageNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorageNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params only; the addView below attaches the root and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_storage_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorageNoteBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // With a single lookup, the only id that can be reported is R.id.note.
    missingId: {
      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      // The root itself is cast rather than found; any top element other than a ConstraintLayout
      // throws ClassCastException.
      return new FragmentStorageNoteBinding((ConstraintLayout) rootView, note);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
