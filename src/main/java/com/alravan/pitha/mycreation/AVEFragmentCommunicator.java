package com.alravan.pitha.mycreation;

import android.widget.Adapter;

/**
 * AVEFragmentCommunicator is an interface used to communicate data between a fragment and its hosting activity.
 * This interface provides a method for passing an adapter used to display items within the fragment.
 * Implement this interface in activities that host fragments needing to pass data through an adapter.
 */
public interface AVEFragmentCommunicator {
    /**
     * The argument is an android.widget Adapter, not a RecyclerView adapter, so the list adapters
     * in this package cannot be passed directly.
     */
    public void passDataToFragment(Adapter someValue);
}
