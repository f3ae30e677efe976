/*
 * Shows three rating images and forwards a tap on one to the fragment that hosts it. It is meant
 * to live as a child of RateFragment or RateBottomSheetFragment, which replace it with
 * SecondFragment once a rating is chosen.
 */
package com.vellevio.ratemodule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class FirstFragment extends Fragment implements View.OnClickListener {

    public static FirstFragment newInstance() {
        return new FirstFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached here, after onCreateView has inflated fragment_first, so the
        // image views exist.
        view.findViewById(R.id.imgBad).setOnClickListener(this);
        view.findViewById(R.id.imgGood).setOnClickListener(this);
        view.findViewById(R.id.imgExcellent).setOnClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_first, container, false);
    }

    @Override
    public void onClick(View view) {
        // getParentFragment is null when the fragment is not nested. In that case, and for any
        // other host type, the tap is ignored.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof RateFragment) {
            // The view id picks the rating; ids other than the three images are ignored.
            if (view.getId() == R.id.imgBad) {
                ((RateFragment) parentFragment).onBadClick();
            } else if (view.getId() == R.id.imgGood) {
                ((RateFragment) parentFragment).onGoodClick();
            } else if (view.getId() == R.id.imgExcellent) {
                ((RateFragment) parentFragment).onExcellentClick();
            }
        } else if (parentFragment instanceof RateBottomSheetFragment) {
            // Same mapping for the bottom-sheet host, whose handlers have the same names but share
            // no declared type with RateFragment.
            if (view.getId() == R.id.imgBad) {
                ((RateBottomSheetFragment) parentFragment).onBadClick();
            } else if (view.getId() == R.id.imgGood) {
                ((RateBottomSheetFragment) parentFragment).onGoodClick();
            } else if (view.getId() == R.id.imgExcellent) {
                ((RateBottomSheetFragment) parentFragment).onExcellentClick();
            }
        }
    }
}
