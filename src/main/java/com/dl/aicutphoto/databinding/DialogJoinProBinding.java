/*
 * View binding for dialog_join_pro. bind finds three text views and two views typed as plain View
 * under the LinearLayout root and stores them in final fields; inflate creates the tree first and
 * passes it to bind. A missing id ends bind with a NullPointerException naming it by resource
 * name.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dl.aicutphoto.R;

public final class DialogJoinProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnJoinPro;

  @NonNull
  public final TextView btnUnlock;

  @NonNull
  public final TextView tvOr;

  /**
   * Typed as View, so any widget with this id satisfies bind without a narrower cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private DialogJoinProBinding(@NonNull LinearLayout rootView, @NonNull TextView btnJoinPro, @NonNull TextView btnUnlock, @NonNull TextView tvOr, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.btnJoinPro = btnJoinPro;
    this.btnUnlock = btnUnlock;
    this.tvOr = tvOr;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinProBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here whatever the caller asked; a true attachToParent is honored by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_join_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinProBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; because of the fixed order, the first missing view in
    // that order is the one reported.
    int id;
    missingId: {
      id = R.id.btnJoinPro;
      TextView btnJoinPro = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinPro == null) {
        break missingId;
      }

      id = R.id.btnUnlock;
      TextView btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new DialogJoinProBinding((LinearLayout) rootView, btnJoinPro, btnUnlock, tvOr, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers catching this see the message "Missing required view with ID: " followed by the
    // resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
