/*
 * Binds the trim_lay_cut_video1 layout to typed fields. inflate builds the view tree from the
 * layout, optionally adds it to a parent, and hands the root to bind. bind looks up the thirteen
 * child ids in a fixed order. If all are found, it builds the binding around the LinearLayout
 * root; otherwise it throws a NullPointerException naming the first id it could not find. Callers
 * reach the tree through getRoot and each view through its public final field.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ahmedbadereldin.videotrimmer.customVideoViews.TileView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.alravan.pitha.R;
import com.alravan.pitha.trim.view.AVEVideoSliceSeekBar;

/**
 * The constructor is private, so instances come only from bind, and every field refers to a view
 * that was present under the root when it was bound.
 */
public final class TrimLayCutVideo1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final Button buttonply;

    @NonNull
    public final ImageView ivScreen;

    @NonNull
    public final TextView leftPointer;

    @NonNull
    public final LinearLayout llVideoformat;

    @NonNull
    public final TextView rightPointer;

    @NonNull
    public final RelativeLayout rlVideoplayer;

    /**
     * The layout must declare this exact seek bar class, or a subclass, at seek_bar. Any other
     * view type under that id fails with a ClassCastException in bind, not with the missing-view
     * error.
     */
    @NonNull
    public final AVEVideoSliceSeekBar seekBar;

    @NonNull
    public final TileView timeLineView;

    @NonNull
    public final Toolbar toolbarTrimMain;

    @NonNull
    public final TextView trimPointer;

    @NonNull
    public final LinearLayout trimbut;

    @NonNull
    public final PlayerView videoView;

    private TrimLayCutVideo1Binding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
            @NonNull Button buttonply, @NonNull ImageView ivScreen, @NonNull TextView leftPointer,
            @NonNull LinearLayout llVideoformat, @NonNull TextView rightPointer,
            @NonNull RelativeLayout rlVideoplayer, @NonNull AVEVideoSliceSeekBar seekBar,
            @NonNull TileView timeLineView, @NonNull Toolbar toolbarTrimMain,
            @NonNull TextView trimPointer, @NonNull LinearLayout trimbut,
            @NonNull PlayerView videoView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.buttonply = buttonply;
        this.ivScreen = ivScreen;
        this.leftPointer = leftPointer;
        this.llVideoformat = llVideoformat;
        this.rightPointer = rightPointer;
        this.rlVideoplayer = rlVideoplayer;
        this.seekBar = seekBar;
        this.timeLineView = timeLineView;
        this.toolbarTrimMain = toolbarTrimMain;
        this.trimPointer = trimPointer;
        this.trimbut = trimbut;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrimLayCutVideo1Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no LayoutParams from a container. The false flag keeps
        // addView from being called on that null parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrimLayCutVideo1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, because inflate would then return
        // the parent rather than this layout's root. The parent only supplies the root's
        // LayoutParams, and attaching happens below.
        View root = inflater.inflate(R.layout.trim_lay_cut_video1, parent, false);
        // A true flag requires a non-null parent for the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind accepts any already-inflated tree, whether from inflate or from the caller, but its
     * root must be a LinearLayout because of the cast at the end.
     */
    @NonNull
    public static TrimLayCutVideo1Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it holds exactly the id that came
            // back null. For example, if btnBack is present and buttonply is not, id ends as
            // R.id.buttonply.
            id = R.id.btnBack;
            // findChildViewById searches below the root, not the root itself, so a view matches
            // only as a descendant.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.buttonply;
            Button buttonply = ViewBindings.findChildViewById(rootView, id);
            if (buttonply == null) {
                break missingId;
            }

            id = R.id.ivScreen;
            ImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
            if (ivScreen == null) {
                break missingId;
            }

            id = R.id.left_pointer;
            TextView leftPointer = ViewBindings.findChildViewById(rootView, id);
            if (leftPointer == null) {
                break missingId;
            }

            id = R.id.ll_videoformat;
            LinearLayout llVideoformat = ViewBindings.findChildViewById(rootView, id);
            if (llVideoformat == null) {
                break missingId;
            }

            id = R.id.right_pointer;
            TextView rightPointer = ViewBindings.findChildViewById(rootView, id);
            if (rightPointer == null) {
                break missingId;
            }

            id = R.id.rl_videoplayer;
            RelativeLayout rlVideoplayer = ViewBindings.findChildViewById(rootView, id);
            if (rlVideoplayer == null) {
                break missingId;
            }

            id = R.id.seek_bar;
            AVEVideoSliceSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.timeLineView;
            TileView timeLineView = ViewBindings.findChildViewById(rootView, id);
            if (timeLineView == null) {
                break missingId;
            }

            id = R.id.toolbar_trim_main;
            Toolbar toolbarTrimMain = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTrimMain == null) {
                break missingId;
            }

            id = R.id.trim_pointer;
            TextView trimPointer = ViewBindings.findChildViewById(rootView, id);
            if (trimPointer == null) {
                break missingId;
            }

            id = R.id.trimbut;
            LinearLayout trimbut = ViewBindings.findChildViewById(rootView, id);
            if (trimbut == null) {
                break missingId;
            }

            id = R.id.videoView;
            PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // This point is reached only when all thirteen lookups succeed. When several views are
            // missing, the order of the checks above decides which one is reported.
            return new TrimLayCutVideo1Binding((LinearLayout) rootView, btnBack, buttonply, ivScreen,
                    leftPointer, llVideoformat, rightPointer, rlVideoplayer, seekBar, timeLineView,
                    toolbarTrimMain, trimPointer, trimbut, videoView);
        }
        // getResourceName gives the full package:type/entry name, so a missing left_pointer yields
        // a name ending in id/left_pointer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
