/*
 * View binding for dialog_custom_ratio. inflate builds the view tree and hands it to bind, which
 * looks up two edit texts and three text views by id and keeps them in final fields beside the
 * LinearLayout root. bind stops at the first id it cannot find and throws a NullPointerException
 * naming it, so a returned binding never holds a null view.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dl.aicutphoto.R;

public final class DialogCustomRatioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtHeight;

  @NonNull
  public final EditText edtWidth;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvOk;

  private DialogCustomRatioBinding(@NonNull LinearLayout rootView, @NonNull EditText edtHeight, @NonNull EditText edtWidth, @NonNull TextView tvCancel, @NonNull TextView tvError, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.edtHeight = edtHeight;
    this.edtWidth = edtWidth;
    this.tvCancel = tvCancel;
    this.tvError = tvError;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is done
    // by hand below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_custom_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomRatioBinding bind(@NonNull View rootView) {
    // id keeps the last id tried so that, after a break, the error can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.edtHeight;
      // The result is cast to EditText by type inference, so a view of another class with this id
      // throws ClassCastException here rather than breaking out.
      EditText edtHeight = ViewBindings.findChildViewById(rootView, id);
      if (edtHeight == null) {
        break missingId;
      }

      id = R.id.edtWidth;
      EditText edtWidth = ViewBindings.findChildViewById(rootView, id);
      if (edtWidth == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root must be a LinearLayout, else this cast throws ClassCastException.
      return new DialogCustomRatioBinding((LinearLayout) rootView, edtHeight, edtWidth, tvCancel, tvError, tvOk);
    }
    // getResourceName gives the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
