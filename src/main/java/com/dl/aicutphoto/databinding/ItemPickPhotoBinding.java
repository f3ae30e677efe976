package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dl.aicutphoto.R;

/**
 * A view binding for the item_pick_photo.xml layout file. Instances of generated view
 * binding classes implement the {@link ViewBinding} interface, and generally are
 * created via a {@code bind(...)} static method. The bindings are useful to reference
 * the root view of the layout, as well as views with IDs. For more information, see
 * <a href="http://d.android.com/tools/data-binding">Data Binding</a>.
 */
public final class ItemPickPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemPickPhotoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pick_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickPhotoBinding bind(@NonNull View rootView) {
    return new ItemPickPhotoBinding((FrameLayout) rootView);
  }
}
