/*
 * Binds the view_input_dialog layout, a RelativeLayout with one EditText and two ImageViews, to
 * typed fields. inflate builds the tree and hands its root to bind, which looks up
 * et_bubble_input, iv_action_done and iv_show_count in that order. When all three exist, the
 * private constructor stores them; otherwise a NullPointerException names the first absent id.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class ViewInputDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etBubbleInput;

    @NonNull
    public final ImageView ivActionDone;

    @NonNull
    public final ImageView ivShowCount;

    /**
     * The constructor is reachable only from bind, which has already checked each of the three
     * views for null.
     */
    private ViewInputDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etBubbleInput, @NonNull ImageView ivActionDone,
            @NonNull ImageView ivShowCount) {
        this.rootView = rootView;
        this.etBubbleInput = etBubbleInput;
        this.ivActionDone = ivActionDone;
        this.ivShowCount = ivShowCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not turned into LayoutParams until
        // the view is added to some container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInputDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_input_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInputDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // If both image views are missing, only iv_action_done is reported, because it is
            // checked first.
            id = R.id.et_bubble_input;
            EditText etBubbleInput = ViewBindings.findChildViewById(rootView, id);
            if (etBubbleInput == null) {
                break missingId;
            }

            id = R.id.iv_action_done;
            ImageView ivActionDone = ViewBindings.findChildViewById(rootView, id);
            if (ivActionDone == null) {
                break missingId;
            }

            id = R.id.iv_show_count;
            ImageView ivShowCount = ViewBindings.findChildViewById(rootView, id);
            if (ivShowCount == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout.
            return new ViewInputDialogBinding((RelativeLayout) rootView, etBubbleInput, ivActionDone,
                    ivShowCount);
        }
        // Resolves the last id tried into its resource name, so the exception message says which
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
