/*
 * Binds the views of the watermark_seek layout to typed fields, exposing the root LinearLayout and
 * eight required child views as final fields. Callers either use inflate to build a new view tree
 * or pass an existing tree to bind. In both cases bind looks up every child by ID in a fixed
 * order, and it throws as soon as one is missing, so a binding object never exists with a null
 * field.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;
import com.alravan.pitha.watermark.add.AVEColorSeekBar;

public final class WatermarkSeekBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel3d;

    @NonNull
    public final AVEColorSeekBar colorbgSlider;

    @NonNull
    public final TextView done3d;

    @NonNull
    public final RelativeLayout rlbgclr;

    @NonNull
    public final SeekBar seekBarheight;

    @NonNull
    public final SeekBar seekBarwidth;

    @NonNull
    public final ImageView showimg;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Reached only from bind after every lookup has succeeded, so each field it stores is
     * non-null.
     */
    private WatermarkSeekBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel3d,
            @NonNull AVEColorSeekBar colorbgSlider, @NonNull TextView done3d,
            @NonNull RelativeLayout rlbgclr, @NonNull SeekBar seekBarheight,
            @NonNull SeekBar seekBarwidth, @NonNull ImageView showimg,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.cancel3d = cancel3d;
        this.colorbgSlider = colorbgSlider;
        this.done3d = done3d;
        this.rlbgclr = rlbgclr;
        this.seekBarheight = seekBarheight;
        this.seekBarwidth = seekBarwidth;
        this.showimg = showimg;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WatermarkSeekBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WatermarkSeekBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and passes parent only so the root gets matching layout params.
        // The addView below does the attaching. Passing true here would make inflate return the
        // parent instead of the layout root, and bind could not cast that.
        View root = inflater.inflate(R.layout.watermark_seek, parent, false);
        if (attachToParent) {
            // parent is nullable in the signature but must be non-null whenever attachToParent is
            // true, or this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WatermarkSeekBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its ID in id before searching. A break out of this labeled block
        // therefore leaves id naming the first view that was not found.
        missingId: {
            id = R.id.cancel3d;
            TextView cancel3d = ViewBindings.findChildViewById(rootView, id);
            if (cancel3d == null) {
                break missingId;
            }

            id = R.id.colorbgSlider;
            AVEColorSeekBar colorbgSlider = ViewBindings.findChildViewById(rootView, id);
            if (colorbgSlider == null) {
                break missingId;
            }

            id = R.id.done3d;
            TextView done3d = ViewBindings.findChildViewById(rootView, id);
            if (done3d == null) {
                break missingId;
            }

            id = R.id.rlbgclr;
            RelativeLayout rlbgclr = ViewBindings.findChildViewById(rootView, id);
            if (rlbgclr == null) {
                break missingId;
            }

            id = R.id.seekBarheight;
            SeekBar seekBarheight = ViewBindings.findChildViewById(rootView, id);
            if (seekBarheight == null) {
                break missingId;
            }

            id = R.id.seekBarwidth;
            SeekBar seekBarwidth = ViewBindings.findChildViewById(rootView, id);
            if (seekBarwidth == null) {
                break missingId;
            }

            id = R.id.showimg;
            ImageView showimg = ViewBindings.findChildViewById(rootView, id);
            if (showimg == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed in is not a LinearLayout.
            return new WatermarkSeekBinding((LinearLayout) rootView, cancel3d, colorbgSlider,
                    done3d, rlbgclr, seekBarheight, seekBarwidth, showimg, toolbarTitle);
        }
        // Turns the failing numeric ID into its full resource name for the message.
        // getResourceName itself throws if the resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
