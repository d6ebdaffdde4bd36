/*
 * Binds one trim_row_video layout, a LinearLayout with two TextViews and an ImageView, to typed
 * fields. inflate builds the tree, optionally adds it to a parent, and calls bind. bind looks up
 * duration, file_name and image_preview in that order and builds the binding only when all three
 * exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class TrimRowVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final ImageView imagePreview;

    private TrimRowVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView duration,
            @NonNull TextView fileName, @NonNull ImageView imagePreview) {
        this.rootView = rootView;
        this.duration = duration;
        this.fileName = fileName;
        this.imagePreview = imagePreview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrimRowVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Given a parent and false, the row takes its LayoutParams from the parent but stays detached,
     * leaving attachment to the caller.
     */
    @NonNull
    public static TrimRowVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.trim_row_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind can be given a row view that was inflated earlier. Each call repeats the lookups and
     * returns a new binding object.
     */
    @NonNull
    public static TrimRowVideoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.file_name;
            TextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.image_preview;
            ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
            if (imagePreview == null) {
                break missingId;
            }

            // The cast requires the row's root to be a LinearLayout.
            return new TrimRowVideoBinding((LinearLayout) rootView, duration, fileName,
                    imagePreview);
        }
        // If duration exists but file_name does not, id still holds R.id.file_name from the second
        // step, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
