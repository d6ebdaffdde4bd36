/*
 * Binds the trim_lay_select_video layout, whose root is a RelativeLayout, to four typed children:
 * a ListView, two RelativeLayouts and a Toolbar. inflate builds the tree and passes its root to
 * bind. bind looks the children up in order and either constructs the binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class TrimLaySelectVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListView VideogridView;

    @NonNull
    public final RelativeLayout banner;

    @NonNull
    public final RelativeLayout banner1;

    @NonNull
    public final Toolbar toolbarVideoSelect;

    private TrimLaySelectVideoBinding(@NonNull RelativeLayout rootView,
            @NonNull ListView VideogridView, @NonNull RelativeLayout banner,
            @NonNull RelativeLayout banner1, @NonNull Toolbar toolbarVideoSelect) {
        this.rootView = rootView;
        this.VideogridView = VideogridView;
        this.banner = banner;
        this.banner1 = banner1;
        this.toolbarVideoSelect = toolbarVideoSelect;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrimLaySelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrimLaySelectVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams, so the view returned here is this layout's
        // RelativeLayout rather than the parent. Attaching is done separately when the flag asks
        // for it.
        View root = inflater.inflate(R.layout.trim_lay_select_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view passed in must be a RelativeLayout. Otherwise the cast in the return throws a
     * ClassCastException, even after all four lookups succeed.
     */
    @NonNull
    public static TrimLaySelectVideoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.VideogridView;
            ListView VideogridView = ViewBindings.findChildViewById(rootView, id);
            if (VideogridView == null) {
                break missingId;
            }

            id = R.id.banner;
            RelativeLayout banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            // banner1 is checked separately from banner, so both ids must resolve. A layout that
            // has only banner fails here and names banner1.
            id = R.id.banner1;
            RelativeLayout banner1 = ViewBindings.findChildViewById(rootView, id);
            if (banner1 == null) {
                break missingId;
            }

            id = R.id.toolbar_video_select;
            Toolbar toolbarVideoSelect = ViewBindings.findChildViewById(rootView, id);
            if (toolbarVideoSelect == null) {
                break missingId;
            }

            return new TrimLaySelectVideoBinding((RelativeLayout) rootView, VideogridView, banner,
                    banner1, toolbarVideoSelect);
        }
        // For example, if only toolbar_video_select is absent, the three earlier lookups pass and
        // this resolves that id's name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
