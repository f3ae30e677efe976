/*
 * Bottom-sheet dialog that runs the rating flow inside its own layout. On view creation it shows
 * the prompt, styles the sheet and places a FirstFragment in flContain. When that child reports a
 * choice, the matching handler builds a SecondFragment with the chosen Feel code and replaces the
 * first child.
 */
package com.vellevio.ratemodule;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RateBottomSheetFragment extends BottomSheetDialogFragment {
    private FirstFragment mFirstFragment;
    private SecondFragment mSecondFragment;

    public static RateBottomSheetFragment newInstance() {
        return new RateBottomSheetFragment();
    }

    /**
     * Uses the child manager so the swap happens inside this sheet's flContain. commit is
     * asynchronous, so the new child appears once the pending transaction runs.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.flContain, fragment);
        fragmentTransaction.commit();
    }

    public void onBadClick() {
        // Passes the enum's integer code, here 0, not the enum itself.
        mSecondFragment = SecondFragment.newInstance(Feel.BAD.getValue());
        replaceFragment(mSecondFragment);
    }

    public void onGoodClick() {
        mSecondFragment = SecondFragment.newInstance(Feel.GOOD.getValue());
        replaceFragment(mSecondFragment);
    }

    public void onExcellentClick() {
        mSecondFragment = SecondFragment.newInstance(Feel.EXCELLENT.getValue());
        replaceFragment(mSecondFragment);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tvAsk).setVisibility(View.VISIBLE);
        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);
        view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_bottom_sheet));

        mFirstFragment = FirstFragment.newInstance();
        replaceFragment(mFirstFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rate, container, false);
    }
}
