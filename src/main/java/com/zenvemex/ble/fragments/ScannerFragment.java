/*
 * Displays a fixed layout: onCreateView inflates fragment_scanner without attaching it to the
 * container, keeps it in view and returns it, with no other behavior.
 */
package com.zenvemex.ble.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvemex.ble.blescanner.R;

public class ScannerFragment extends Fragment {

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_scanner, container, false);
        return view;
    }
}
