/*
 * Binds the trim_search_bar layout, a LinearLayout holding one EditText, to a typed field. inflate
 * builds the tree and passes its root to bind, which fetches edtSearch and either builds the
 * binding or throws a NullPointerException naming that id.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class TrimSearchBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edtSearch;

    private TrimSearchBarBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrimSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrimSearchBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so that the returned view is this layout's root and not
        // the parent. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.trim_search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrimSearchBarBinding bind(@NonNull View rootView) {
        // id holds the id being looked up so the code after the labelled block can name it. With
        // only one view, it can only be R.id.edtSearch there.
        int id;
        missingId: {
            id = R.id.edtSearch;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast. The EditText is found only below the
            // root, never as the root itself.
            return new TrimSearchBarBinding((LinearLayout) rootView, edtSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
