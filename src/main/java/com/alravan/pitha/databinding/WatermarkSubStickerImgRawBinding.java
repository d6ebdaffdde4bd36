/*
 * Binds the watermark_sub_sticker_img_raw layout, whose LinearLayout root holds a single required
 * ImageView. inflate builds the tree and hands it to bind, which looks up the ImageView and throws
 * if it is absent, so a returned binding always has both fields set.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;

public final class WatermarkSubStickerImgRawBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivpipTiny;

    private WatermarkSubStickerImgRawBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivpipTiny) {
        this.rootView = rootView;
        this.ivpipTiny = ivpipTiny;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WatermarkSubStickerImgRawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WatermarkSubStickerImgRawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root rather than the parent. When
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.watermark_sub_sticker_img_raw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WatermarkSubStickerImgRawBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If the ImageView is not found, control breaks out of this block with id still set. The
        // code after the block then reports that ID's resource name in a NullPointerException.
        missingId: {
            id = R.id.ivpip_tiny;
            ImageView ivpipTiny = ViewBindings.findChildViewById(rootView, id);
            if (ivpipTiny == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout; otherwise this cast throws
            // ClassCastException.
            return new WatermarkSubStickerImgRawBinding((LinearLayout) rootView, ivpipTiny);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
