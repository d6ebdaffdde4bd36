package com.alravan.pitha.mycreation;

import android.net.Uri;

//MyCreation: the merge tab's listener, which AVEMyCreation implements (no Merge tab is shown)
public class Tab13Merge {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
