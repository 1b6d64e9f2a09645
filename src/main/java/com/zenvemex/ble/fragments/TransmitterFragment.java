/*
 * Displays a fixed layout: onCreateView inflates fragment_transmitter without attaching it to the
 * container, stores it in view and returns it, with no other behavior.
 */
package com.zenvemex.ble.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvemex.ble.blescanner.R;

public class TransmitterFragment extends Fragment {

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_transmitter, container, false);
        return view;
    }
}
