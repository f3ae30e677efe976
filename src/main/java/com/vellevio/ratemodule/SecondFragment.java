/*
 * Second page of the rating flow, showing one message and one action chosen by the feel passed to
 * newInstance. The feel is kept as an int in the fragment arguments, and isBadFeel reads it back
 * each time it is needed. A tap on the action starts a mail draft or a store page. It then tells
 * the host activity that the user answered, but only if the host implements
 * OnFeedbackCompletedListener.
 */
package com.vellevio.ratemodule;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Second step of the rating flow. A bad feel is asked for feedback by mail; a good or excellent
 * one is asked to rate the app in the store. Either answer completes the flow for the host.
 */
public class SecondFragment extends Fragment {
    /**
     * The key under which newInstance stores the feel and isBadFeel reads it.
     */
    private static final String FEEL_KEY = "feel";

    /**
     * Implemented by the activity that shows the rating flow; called once the user has answered.
     */
    public interface OnFeedbackCompletedListener {
        void onCompleted();
    }

    /**
     * Build the fragment through this method. On re-creation the system brings back the arguments
     * Bundle, which is where the feel is kept.
     */
    public static SecondFragment newInstance(int feel) {
        SecondFragment fragment = new SecondFragment();
        Bundle args = new Bundle();
        args.putInt(FEEL_KEY, feel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * requireArguments throws if the fragment has no arguments. Any stored value other than BAD's
     * value takes the store branch.
     */
    private boolean isBadFeel() {
        return requireArguments().getInt(FEEL_KEY) == Feel.BAD.getValue();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_second, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tvMessage)).setText(isBadFeel() ? R.string.rate_feedback_message : R.string.rate_store_message);
        TextView action = view.findViewById(R.id.tvAction);
        action.setText(isBadFeel() ? R.string.send_email : R.string.rate_now);
        // The listener is told after the mail or store intent has been started, whichever branch
        // ran. If startActivity throws, onCompleted is never reached.
        action.setOnClickListener(v -> {
            if (isBadFeel()) {
                sendFeedback();
            } else {
                rateInStore();
            }
            // instanceof is false both for a host without the interface and for a null activity
            // once the fragment is detached. Such a host is not notified.
            if (getActivity() instanceof OnFeedbackCompletedListener) {
                ((OnFeedbackCompletedListener) getActivity()).onCompleted();
            }
        });
    }

    private void sendFeedback() {
        // ACTION_SENDTO with a mailto Uri offers only apps that handle mailto. The app name is
        // Uri-encoded so that spaces or symbols cannot break the subject query.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.email_address)
                + "?subject=" + Uri.encode(getString(R.string.app_name))));
        startActivity(Intent.createChooser(intent, getString(R.string.send_email)));
    }

    /**
     * The market scheme opens a store app directly. If no app handles it, the Play web page is
     * tried instead.
     */
    private void rateInStore() {
        String packageName = requireContext().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // This is outside the try. If neither a store app nor a browser can take it, the
            // exception leaves the click handler before the listener call.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
