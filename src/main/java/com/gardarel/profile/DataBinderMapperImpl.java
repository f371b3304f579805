/*
 * Resolves the profile screens' layout resource ids to their binding classes, and tag strings back
 * to layout ids. A static table maps each of eleven resource ids to a local index from 1 to 11.
 * getDataBinder looks up that index, checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the binding, throwing when the tag is missing or
 * different. Ids absent from the table yield null, and collectDependencies names the mappers of
 * three other modules.
 */
package com.gardarel.profile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardarel.js.R;

import java.util.ArrayList;
import java.util.List;

import app.binding3.PrivateInfoEditBindingImpl;
import app.binding3.EditProfileFlowBindingImpl;
import app.binding3.PasswordEditBindingImpl;
import app.binding3.ProfileEditBindingImpl;
import app.binding3.LoadingViewBinding;
import app.binding3.EpoxyRefreshBinding;
import app.binding3.ImageTitleItemBinding;
import app.binding3.VerifyCodeBinding;
import app.binding3.EpoxyRecyclerBinding;
import app.binding3.AvatarBinding;
import app.binding3.PhoneVerificationBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run from 1 to 11 with no gaps, one per case in getDataBinder. Adding a layout
   * needs a put here, a matching case there and a matching tag in getLayoutId, all kept in step.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(11);

  static {
    layoutIds.put(R.layout.activity_edit_private_profile, 1);
    layoutIds.put(R.layout.activity_edit_profile_flow, 2);
    layoutIds.put(R.layout.fragment_change_password, 3);
    layoutIds.put(R.layout.fragment_edit_public_profile, 4);
    layoutIds.put(R.layout.fragment_loading, 5);
    layoutIds.put(R.layout.fragment_profile, 6);
    layoutIds.put(R.layout.profile_account_verification_model, 7);
    layoutIds.put(R.layout.profile_code_verification_fragment, 8);
    layoutIds.put(R.layout.profile_govt_id_fragment, 9);
    layoutIds.put(R.layout.profile_header_model, 10);
    layoutIds.put(R.layout.profile_phone_entry_fragment, 11);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put reads 0. For example, a layout owned by another module fails the
    // check below and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Once the layout is known to be this module's, a missing tag is an error rather than a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          // This literal must match the tag that getLayoutId maps back to the same layout. Every
          // layout here uses the _0 variant.
          if("layout/activity_edit_private_profile_0".equals(tag)) {
            return new PrivateInfoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_private_profile is invalid. Received: " + tag);
        }
        case 2: {
          if("layout/activity_edit_profile_flow_0".equals(tag)) {
            return new EditProfileFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile_flow is invalid. Received: " + tag);
        }
        case 3: {
          if("layout/fragment_change_password_0".equals(tag)) {
            return new PasswordEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case 4: {
          if("layout/fragment_edit_public_profile_0".equals(tag)) {
            return new ProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_public_profile is invalid. Received: " + tag);
        }
        case 5: {
          if("layout/fragment_loading_0".equals(tag)) {
            return new LoadingViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
        }
        case 6: {
          if("layout/fragment_profile_0".equals(tag)) {
            // Binding class names here do not follow the layout names. For example,
            // fragment_profile builds EpoxyRefreshBinding and profile_govt_id_fragment builds
            // EpoxyRecyclerBinding, so read this switch rather than inferring from names.
            return new EpoxyRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case 7: {
          if("layout/profile_account_verification_model_0".equals(tag)) {
            return new ImageTitleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_account_verification_model is invalid. Received: " + tag);
        }
        case 8: {
          if("layout/profile_code_verification_fragment_0".equals(tag)) {
            return new VerifyCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_code_verification_fragment is invalid. Received: " + tag);
        }
        case 9: {
          if("layout/profile_govt_id_fragment_0".equals(tag)) {
            return new EpoxyRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_govt_id_fragment is invalid. Received: " + tag);
        }
        case 10: {
          if("layout/profile_header_model_0".equals(tag)) {
            return new AvatarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_header_model is invalid. Received: " + tag);
        }
        case 11: {
          if("layout/profile_phone_entry_fragment_0".equals(tag)) {
            return new PhoneVerificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_phone_entry_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning before the lookup keeps views[0] in range when the array is empty.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No branch here builds a binding from several roots,
      // so every path through this method ends in null or an exception.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Lists the same three dependency mappers as the listings module, in a new list built on each
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.gardarel.repositories.DataBinderMapperImpl());
    result.add(new com.gardarel.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag makes the String switch throw NullPointerException. Any other tag must match one
    // case exactly, including case and the _0 suffix.
    switch(tag) {
      case "layout/activity_edit_private_profile_0":
        return R.layout.activity_edit_private_profile;
      case "layout/activity_edit_profile_flow_0":
        return R.layout.activity_edit_profile_flow;
      case "layout/fragment_change_password_0":
        return R.layout.fragment_change_password;
      case "layout/fragment_edit_public_profile_0":
        return R.layout.fragment_edit_public_profile;
      case "layout/fragment_loading_0":
        return R.layout.fragment_loading;
      case "layout/fragment_profile_0":
        return R.layout.fragment_profile;
      case "layout/profile_account_verification_model_0":
        return R.layout.profile_account_verification_model;
      case "layout/profile_code_verification_fragment_0":
        return R.layout.profile_code_verification_fragment;
      case "layout/profile_govt_id_fragment_0":
        return R.layout.profile_govt_id_fragment;
      case "layout/profile_header_model_0":
        return R.layout.profile_header_model;
      case "layout/profile_phone_entry_fragment_0":
        return R.layout.profile_phone_entry_fragment;
    }
    // Android resource ids are never 0, so callers can read a 0 result as meaning the tag is not
    // one of this module's.
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // No variable names are kept for this module's ids.
    return null;
  }
}
