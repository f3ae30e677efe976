/*
 * Gives typed access to the more-apps layout: three app entries, each a ConstraintLayout plus a
 * CardView, and a TextView, all under a root ConstraintLayout. inflate builds the tree from
 * R.layout.layout_more_apps and passes it to bind. bind looks up the seven children in a fixed
 * order and returns a binding only when all of them are found. Unlike the filter and preset
 * bindings, the root is not a public field here; it is reachable only through getRoot.
 */
package com.dl.aicutphoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dl.aicutphoto.R;

public final class LayoutMoreAppsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardAppIcon1;

    @NonNull
    public final CardView cardAppIcon2;

    @NonNull
    public final CardView cardAppIcon3;

    @NonNull
    public final ConstraintLayout clApp1;

    @NonNull
    public final ConstraintLayout clApp2;

    @NonNull
    public final ConstraintLayout clApp3;

    @NonNull
    public final TextView tvMoreApp;

    private LayoutMoreAppsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardAppIcon1,
            @NonNull CardView cardAppIcon2, @NonNull CardView cardAppIcon3,
            @NonNull ConstraintLayout clApp1, @NonNull ConstraintLayout clApp2,
            @NonNull ConstraintLayout clApp3, @NonNull TextView tvMoreApp) {
        this.rootView = rootView;
        this.cardAppIcon1 = cardAppIcon1;
        this.cardAppIcon2 = cardAppIcon2;
        this.cardAppIcon3 = cardAppIcon3;
        this.clApp1 = clApp1;
        this.clApp2 = clApp2;
        this.clApp3 = clApp3;
        this.tvMoreApp = tvMoreApp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMoreAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and adds the view afterwards, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_more_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMoreAppsBinding bind(@NonNull View rootView) {

        // Holds the id of the current lookup, so after a break it identifies the view that was
        // missing.
        int id;
        missingId: {
            // Lookups run in field order: cards 1 to 3, then rows 1 to 3, then the text. The first
            // null breaks out, so only the earliest missing id is reported even when several are
            // absent.
            id = R.id.cardAppIcon1;
            CardView cardAppIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (cardAppIcon1 == null) {
                break missingId;
            }

            id = R.id.cardAppIcon2;
            CardView cardAppIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (cardAppIcon2 == null) {
                break missingId;
            }

            id = R.id.cardAppIcon3;
            CardView cardAppIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (cardAppIcon3 == null) {
                break missingId;
            }

            id = R.id.clApp1;
            // Each row is looked up by its own id under the root, independently of the matching
            // card; a row being present does not imply its card is, or the reverse.
            ConstraintLayout clApp1 = ViewBindings.findChildViewById(rootView, id);
            if (clApp1 == null) {
                break missingId;
            }

            id = R.id.clApp2;
            ConstraintLayout clApp2 = ViewBindings.findChildViewById(rootView, id);
            if (clApp2 == null) {
                break missingId;
            }

            id = R.id.clApp3;
            ConstraintLayout clApp3 = ViewBindings.findChildViewById(rootView, id);
            if (clApp3 == null) {
                break missingId;
            }

            id = R.id.tvMoreApp;
            TextView tvMoreApp = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreApp == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a ConstraintLayout throws
            // ClassCastException after all seven lookups have succeeded.
            return new LayoutMoreAppsBinding((ConstraintLayout) rootView, cardAppIcon1, cardAppIcon2, cardAppIcon3,
                    clApp1, clApp2, clApp3, tvMoreApp);
        }
        // Reached only after a break. The message carries the resource name of the first id that
        // was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
