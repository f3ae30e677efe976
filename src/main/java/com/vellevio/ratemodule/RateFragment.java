/*
 * Embeddable fragment form of the same rating flow as RateBottomSheetFragment, using the same
 * fragment_rate layout but leaving tvAsk and the background as they are. It starts with
 * FirstFragment in flContain. When FirstFragment calls one of the click handlers, it is replaced
 * by a SecondFragment carrying the chosen Feel code.
 */
package com.vellevio.ratemodule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class RateFragment extends Fragment {
    private FirstFragment mFirstFragment;
    private SecondFragment mSecondFragment;
    
    public static RateFragment newInstance() {
        return new RateFragment();
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFirstFragment = FirstFragment.newInstance();
        // Runs after onCreateView, so flContain exists when the transaction is committed.
        replaceFragment(mFirstFragment);
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rate, container, false);
    }
    
    /**
     * Each call replaces whatever child is in flContain. The transaction is not added to the back
     * stack, so Back does not return to the previous child.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.flContain, fragment);
        fragmentTransaction.commit();
    }
    
    public void onBadClick() {
        // Built anew on every tap, so a new SecondFragment replaces any earlier one.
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
}
