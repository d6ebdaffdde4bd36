/*
 * Holds typed references to the views of the R.layout.activity_editor tree, so editor code can
 * reach each one as a field instead of searching the tree by id. There are two ways in: one of the
 * two inflate overloads, or bind on a root that is already inflated. Both end in bind, which looks
 * up each child by id, stops at the first one missing, and passes the full set to the private
 * constructor. The constructor only stores references, so a binding never changes after it is
 * built and shares its view objects with the live tree. A missing id makes bind throw a
 * NullPointerException naming that id, and a view of the wrong class makes a cast fail, so this
 * class and the layout must be kept in step.
 */
package com.alravan.pitha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alravan.pitha.R;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.DefaultTimeline.Default_TimelineView;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.EffectTimeline.Effect_TimelineView;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.MusicTimeline.Music_TimelineView;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.StickerTimeline.Sticker_TimelineView;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.TrimTimeline.Trim_TimelineView;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.playerview.GPUPlayerView;

/**
 * Implements ViewBinding so that code written against that interface can get the root through
 * getRoot. Everything else is reached through the public final fields. Instances exist only
 * through inflate or bind, because the constructor is private.
 */
public final class ActivityEditorBinding implements ViewBinding {
    /**
     * The top-level view of the layout, returned by getRoot. bind fills it by casting the view it
     * was given, so it is the same object as wholeLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView addNewMusic;

    @NonNull
    public final ImageView addNewSticker;

    @NonNull
    public final ImageView addTextSticker;

    @NonNull
    public final ImageView backMain;

    @NonNull
    public final LinearLayout bottommenu;

    @NonNull
    public final ImageView btnFilter;

    @NonNull
    public final ImageView btnMusic;

    @NonNull
    public final ImageView btnRatio;

    @NonNull
    public final ImageView btnSticker;

    @NonNull
    public final ImageView btnText;

    @NonNull
    public final ImageView btnTrim;

    @NonNull
    public final ImageView btnVfx;

    @NonNull
    public final ImageView btnVideoVolume;

    @NonNull
    public final RecyclerView categoryStickerRv;

    /**
     * This field and constraintLayout2 and constraintLayout3 are found among the descendants of
     * the root, so none of them is the root itself, even though they share its class. The root is
     * held separately as rootView and wholeLayout.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final TextView currentTime;

    /**
     * Typed as the app's own Default_TimelineView. bind assigns whatever view carries
     * R.id.default_timeline to this type, so the layout must declare that class or a subclass of
     * it, or the assignment throws ClassCastException.
     */
    @NonNull
    public final Default_TimelineView defaultTimeline;

    /**
     * The one field typed as Button; the other clickable-looking fields are ImageViews. If the
     * layout changes this element's class, this field's type must change with it.
     */
    @NonNull
    public final Button doneMain;

    @NonNull
    public final LinearLayout durationLayout;

    @NonNull
    public final TextView effectCurrentTime;

    @NonNull
    public final ImageView effectDone;

    @NonNull
    public final TextView effectEndTime;

    @NonNull
    public final RecyclerView effectRv;

    @NonNull
    public final Effect_TimelineView effectTimeline;

    @NonNull
    public final ImageView effectUndo;

    @NonNull
    public final LinearLayout effectVideoDuration;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final LinearLayout filterBg;

    @NonNull
    public final ImageView filterOptionDone;

    @NonNull
    public final ConstraintLayout filterOptions;

    @NonNull
    public final RecyclerView filterRecyclerview;

    @NonNull
    public final RecyclerView fontStyleRv;

    @NonNull
    public final ConstraintLayout glitchCons;

    /**
     * Holds the HorizontalScrollView found under R.id.horizontalScrollView. Its id uses camel
     * case, unlike most snake_case ids here, and the field name is built from the id exactly as
     * written.
     */
    @NonNull
    public final HorizontalScrollView horizontalScrollView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageViewMusic;

    @NonNull
    public final TextView longPress;

    @NonNull
    public final LinearLayout musicBg;

    @NonNull
    public final TextView musicCurrentTimeTv;

    @NonNull
    public final ImageView musicDelete;

    @NonNull
    public final RelativeLayout musicDoneLayout;

    @NonNull
    public final TextView musicDurationTv;

    @NonNull
    public final ImageView musicOptionDone;

    @NonNull
    public final ConstraintLayout musicOptions;

    /**
     * Typed as Music_TimelineView. As with the other timeline fields, the view in the layout must
     * be this class or a subclass, because bind's typed assignment casts it.
     */
    @NonNull
    public final Music_TimelineView musicTimeline;

    @NonNull
    public final ImageView musicVolume;

    @NonNull
    public final RelativeLayout musicVolumeDoneLayout;

    @NonNull
    public final ImageView musicVolumeOptionDone;

    @NonNull
    public final ConstraintLayout musicVolumeOptions;

    /**
     * Found under the camel-case id R.id.musicVolumeSeek rather than a snake_case one. If the id
     * is renamed in the layout, the R.id reference in bind and this field's name both follow the
     * new id.
     */
    @NonNull
    public final SeekBar musicVolumeSeek;

    @NonNull
    public final TextView musicVolumeTextview;

    @NonNull
    public final RelativeLayout newMainStickerView;

    @NonNull
    public final ImageView playPauseMain;

    @NonNull
    public final TextView progressPercent;

    @NonNull
    public final SeekBar progressSeekbar;

    @NonNull
    public final TextView progressTxt;

    @NonNull
    public final LinearLayout progressView;

    @NonNull
    public final LinearLayout ratioBg;

    @NonNull
    public final ImageView ratioOptionDone;

    @NonNull
    public final ConstraintLayout ratioOptions;

    @NonNull
    public final RecyclerView ratioRecyclerview;

    @NonNull
    public final RelativeLayout ratioToolbar;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final RelativeLayout relativeLayout3;

    /**
     * The field name is derived from the resource id stciker_list_rv exactly as it is written.
     * Changing either the id or the field alone breaks the R.id reference in bind.
     */
    @NonNull
    public final RecyclerView stcikerListRv;

    @NonNull
    public final ConstraintLayout stickeLists;

    @NonNull
    public final LinearLayout stickerBg;

    @NonNull
    public final TextView stickerCurrentimeTv;

    @NonNull
    public final RelativeLayout stickerDoneLayout;

    @NonNull
    public final LinearLayout stickerDurationLayout;

    @NonNull
    public final TextView stickerDurationTv;

    @NonNull
    public final ImageView stickerListDone;

    @NonNull
    public final ImageView stickerOptionDone;

    @NonNull
    public final ConstraintLayout stickerOptions;

    /**
     * Typed as Sticker_TimelineView. The layout must declare that class or a subclass under
     * R.id.sticker_timeline, or bind fails on the cast.
     */
    @NonNull
    public final Sticker_TimelineView stickerTimeline;

    @NonNull
    public final LinearLayout textBg;

    @NonNull
    public final LinearLayout textColorOption;

    @NonNull
    public final ImageView textFontOptionDone;

    @NonNull
    public final ConstraintLayout textFontOptions;

    @NonNull
    public final RelativeLayout textFontToolbar;

    @NonNull
    public final LinearLayout trimBg;

    @NonNull
    public final RelativeLayout trimDoneLayout;

    @NonNull
    public final TextView trimEndDuration;

    @NonNull
    public final ImageView trimOptionDone;

    @NonNull
    public final ConstraintLayout trimOptions;

    /**
     * Typed as Trim_TimelineView. As with the other custom timeline fields, bind requires the
     * layout's view under R.id.trim_timeline to be an instance of this class.
     */
    @NonNull
    public final Trim_TimelineView trimTimeline;

    @NonNull
    public final TextView trimmedDuration;

    @NonNull
    public final TextView trimmedStartDuration;

    @NonNull
    public final LinearLayout vfxBg;

    @NonNull
    public final LinearLayout videoCurrentTime;

    /**
     * Typed as GPUPlayerView from the app's playerview package. bind casts the view found under
     * R.id.videoPreview to it, so a plain view in the layout would throw ClassCastException.
     */
    @NonNull
    public final GPUPlayerView videoPreview;

    @NonNull
    public final LinearLayout videoVolumeBg;

    @NonNull
    public final RelativeLayout videoVolumeDoneLayout;

    @NonNull
    public final ImageView videoVolumeOptionDone;

    @NonNull
    public final ConstraintLayout videoVolumeOptions;

    @NonNull
    public final SeekBar videoVolumeSeek;

    /**
     * A LinearLayout found under R.id.view. Despite its name, it is a descendant of the root and
     * not the root or a general View handle.
     */
    @NonNull
    public final LinearLayout view;

    @NonNull
    public final TextView volumeTextview;

    /**
     * bind sets this by casting rootView, not by looking up an id, so it is the same instance that
     * getRoot returns. Either reference reaches the top-level ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout wholeLayout;

    /**
     * Private, so bind is the only caller. The parameters are in the same order as the fields, and
     * many neighbouring ones share a type, such as the runs of ImageView and LinearLayout.
     * Swapping two same-typed arguments at the call in bind would still compile but would wire the
     * fields to the wrong views, so the order must match exactly.
     */
    private ActivityEditorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addNewMusic,
            @NonNull ImageView addNewSticker, @NonNull ImageView addTextSticker,
            @NonNull ImageView backMain, @NonNull LinearLayout bottommenu,
            @NonNull ImageView btnFilter, @NonNull ImageView btnMusic, @NonNull ImageView btnRatio,
            @NonNull ImageView btnSticker, @NonNull ImageView btnText, @NonNull ImageView btnTrim,
            @NonNull ImageView btnVfx, @NonNull ImageView btnVideoVolume,
            @NonNull RecyclerView categoryStickerRv, @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull ConstraintLayout constraintLayout3, @NonNull TextView currentTime,
            @NonNull Default_TimelineView defaultTimeline, @NonNull Button doneMain,
            @NonNull LinearLayout durationLayout, @NonNull TextView effectCurrentTime,
            @NonNull ImageView effectDone, @NonNull TextView effectEndTime,
            @NonNull RecyclerView effectRv, @NonNull Effect_TimelineView effectTimeline,
            @NonNull ImageView effectUndo, @NonNull LinearLayout effectVideoDuration,
            @NonNull TextView endTime, @NonNull LinearLayout filterBg,
            @NonNull ImageView filterOptionDone, @NonNull ConstraintLayout filterOptions,
            @NonNull RecyclerView filterRecyclerview, @NonNull RecyclerView fontStyleRv,
            @NonNull ConstraintLayout glitchCons,
            @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView imageView2,
            @NonNull ImageView imageViewMusic, @NonNull TextView longPress,
            @NonNull LinearLayout musicBg, @NonNull TextView musicCurrentTimeTv,
            @NonNull ImageView musicDelete, @NonNull RelativeLayout musicDoneLayout,
            @NonNull TextView musicDurationTv, @NonNull ImageView musicOptionDone,
            @NonNull ConstraintLayout musicOptions, @NonNull Music_TimelineView musicTimeline,
            @NonNull ImageView musicVolume, @NonNull RelativeLayout musicVolumeDoneLayout,
            @NonNull ImageView musicVolumeOptionDone, @NonNull ConstraintLayout musicVolumeOptions,
            @NonNull SeekBar musicVolumeSeek, @NonNull TextView musicVolumeTextview,
            @NonNull RelativeLayout newMainStickerView, @NonNull ImageView playPauseMain,
            @NonNull TextView progressPercent, @NonNull SeekBar progressSeekbar,
            @NonNull TextView progressTxt, @NonNull LinearLayout progressView,
            @NonNull LinearLayout ratioBg, @NonNull ImageView ratioOptionDone,
            @NonNull ConstraintLayout ratioOptions, @NonNull RecyclerView ratioRecyclerview,
            @NonNull RelativeLayout ratioToolbar, @NonNull RelativeLayout relativeLayout,
            @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
            @NonNull RecyclerView stcikerListRv, @NonNull ConstraintLayout stickeLists,
            @NonNull LinearLayout stickerBg, @NonNull TextView stickerCurrentimeTv,
            @NonNull RelativeLayout stickerDoneLayout,
            @NonNull LinearLayout stickerDurationLayout, @NonNull TextView stickerDurationTv,
            @NonNull ImageView stickerListDone, @NonNull ImageView stickerOptionDone,
            @NonNull ConstraintLayout stickerOptions,
            @NonNull Sticker_TimelineView stickerTimeline, @NonNull LinearLayout textBg,
            @NonNull LinearLayout textColorOption, @NonNull ImageView textFontOptionDone,
            @NonNull ConstraintLayout textFontOptions, @NonNull RelativeLayout textFontToolbar,
            @NonNull LinearLayout trimBg, @NonNull RelativeLayout trimDoneLayout,
            @NonNull TextView trimEndDuration, @NonNull ImageView trimOptionDone,
            @NonNull ConstraintLayout trimOptions, @NonNull Trim_TimelineView trimTimeline,
            @NonNull TextView trimmedDuration, @NonNull TextView trimmedStartDuration,
            @NonNull LinearLayout vfxBg, @NonNull LinearLayout videoCurrentTime,
            @NonNull GPUPlayerView videoPreview, @NonNull LinearLayout videoVolumeBg,
            @NonNull RelativeLayout videoVolumeDoneLayout,
            @NonNull ImageView videoVolumeOptionDone,
            @NonNull ConstraintLayout videoVolumeOptions, @NonNull SeekBar videoVolumeSeek,
            @NonNull LinearLayout view, @NonNull TextView volumeTextview,
            @NonNull ConstraintLayout wholeLayout) {
        // rootView is stored apart from wholeLayout, although bind passes the same object for
        // both. getRoot reads this private copy.
        this.rootView = rootView;
        this.addNewMusic = addNewMusic;
        this.addNewSticker = addNewSticker;
        this.addTextSticker = addTextSticker;
        this.backMain = backMain;
        this.bottommenu = bottommenu;
        this.btnFilter = btnFilter;
        this.btnMusic = btnMusic;
        this.btnRatio = btnRatio;
        this.btnSticker = btnSticker;
        this.btnText = btnText;
        this.btnTrim = btnTrim;
        this.btnVfx = btnVfx;
        this.btnVideoVolume = btnVideoVolume;
        this.categoryStickerRv = categoryStickerRv;
        this.constraintLayout = constraintLayout;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.currentTime = currentTime;
        this.defaultTimeline = defaultTimeline;
        this.doneMain = doneMain;
        this.durationLayout = durationLayout;
        this.effectCurrentTime = effectCurrentTime;
        this.effectDone = effectDone;
        this.effectEndTime = effectEndTime;
        this.effectRv = effectRv;
        this.effectTimeline = effectTimeline;
        this.effectUndo = effectUndo;
        this.effectVideoDuration = effectVideoDuration;
        this.endTime = endTime;
        this.filterBg = filterBg;
        this.filterOptionDone = filterOptionDone;
        this.filterOptions = filterOptions;
        this.filterRecyclerview = filterRecyclerview;
        this.fontStyleRv = fontStyleRv;
        this.glitchCons = glitchCons;
        this.horizontalScrollView = horizontalScrollView;
        this.imageView2 = imageView2;
        this.imageViewMusic = imageViewMusic;
        this.longPress = longPress;
        this.musicBg = musicBg;
        this.musicCurrentTimeTv = musicCurrentTimeTv;
        this.musicDelete = musicDelete;
        this.musicDoneLayout = musicDoneLayout;
        this.musicDurationTv = musicDurationTv;
        this.musicOptionDone = musicOptionDone;
        this.musicOptions = musicOptions;
        this.musicTimeline = musicTimeline;
        this.musicVolume = musicVolume;
        this.musicVolumeDoneLayout = musicVolumeDoneLayout;
        this.musicVolumeOptionDone = musicVolumeOptionDone;
        this.musicVolumeOptions = musicVolumeOptions;
        this.musicVolumeSeek = musicVolumeSeek;
        this.musicVolumeTextview = musicVolumeTextview;
        this.newMainStickerView = newMainStickerView;
        this.playPauseMain = playPauseMain;
        this.progressPercent = progressPercent;
        this.progressSeekbar = progressSeekbar;
        this.progressTxt = progressTxt;
        this.progressView = progressView;
        this.ratioBg = ratioBg;
        this.ratioOptionDone = ratioOptionDone;
        this.ratioOptions = ratioOptions;
        this.ratioRecyclerview = ratioRecyclerview;
        this.ratioToolbar = ratioToolbar;
        this.relativeLayout = relativeLayout;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.stcikerListRv = stcikerListRv;
        this.stickeLists = stickeLists;
        this.stickerBg = stickerBg;
        this.stickerCurrentimeTv = stickerCurrentimeTv;
        this.stickerDoneLayout = stickerDoneLayout;
        this.stickerDurationLayout = stickerDurationLayout;
        this.stickerDurationTv = stickerDurationTv;
        this.stickerListDone = stickerListDone;
        this.stickerOptionDone = stickerOptionDone;
        this.stickerOptions = stickerOptions;
        this.stickerTimeline = stickerTimeline;
        this.textBg = textBg;
        this.textColorOption = textColorOption;
        this.textFontOptionDone = textFontOptionDone;
        this.textFontOptions = textFontOptions;
        this.textFontToolbar = textFontToolbar;
        this.trimBg = trimBg;
        this.trimDoneLayout = trimDoneLayout;
        this.trimEndDuration = trimEndDuration;
        this.trimOptionDone = trimOptionDone;
        this.trimOptions = trimOptions;
        this.trimTimeline = trimTimeline;
        this.trimmedDuration = trimmedDuration;
        this.trimmedStartDuration = trimmedStartDuration;
        this.vfxBg = vfxBg;
        this.videoCurrentTime = videoCurrentTime;
        this.videoPreview = videoPreview;
        this.videoVolumeBg = videoVolumeBg;
        this.videoVolumeDoneLayout = videoVolumeDoneLayout;
        this.videoVolumeOptionDone = videoVolumeOptionDone;
        this.videoVolumeOptions = videoVolumeOptions;
        this.videoVolumeSeek = videoVolumeSeek;
        this.view = view;
        this.volumeTextview = volumeTextview;
        this.wholeLayout = wholeLayout;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get the
     * concrete root class without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach the result, so the caller must place the
     * returned root in a window or container itself. Because LayoutInflater is given no parent
     * here, no LayoutParams are built for the root from its layout_ attributes.
     */
    @NonNull
    public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument overload with a null parent and attachToParent false,
        // which is the only combination that accepts a null parent.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent,
     * parent.addView throws a NullPointerException after inflation. With a parent, the root is
     * built with LayoutParams suited to that parent's class.
     */
    @NonNull
    public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to LayoutInflater, even when the caller asked to attach. This makes
        // inflate return the root view itself rather than the parent, so bind below always
        // receives the layout's own root. The parent is still passed so the inflater can build
        // LayoutParams for the root.
        View root = inflater.inflate(R.layout.activity_editor, parent, false);
        // Attaching happens by hand and before bind. If bind then throws for a missing id, the
        // root has already been added to parent and stays there.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths finish through bind, so a freshly inflated tree is checked by the
        // same id lookups as a tree passed in from outside.
        return bind(root);
    }

    /**
     * Accepts an existing tree inflated from this layout. rootView must be a ConstraintLayout
     * whose descendants carry every id listed below, each with a compatible class. A missing id
     * gives a NullPointerException, and a wrong class gives a ClassCastException from the cast.
     */
    @NonNull
    public static ActivityEditorBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one stops the
        // lookup and its resource name is reported.
        int id;
        // A labeled block acts as a single exit for failure: any break skips the return and falls
        // through to the throw after the block. This keeps the success path as one straight
        // sequence of lookups.
        missingId: {
            // id is set before each lookup, not after, so that when a break leaves the block the
            // variable still holds the id whose lookup failed. The throw below reads that value.
            id = R.id.add_new_music;
            // ViewBindings.findChildViewById loops over the root's direct children and calls
            // findViewById on each, returning the first match. As a result, the root itself never
            // matches. If two descendants share an id, the one under the earlier child wins. If
            // rootView is not a ViewGroup, every lookup returns null, so this first one fails and
            // the message names add_new_music.
            ImageView addNewMusic = ViewBindings.findChildViewById(rootView, id);
            // Example: if the layout lacks R.id.add_new_music, the lookup returns null and break
            // leaves the block with id still set to it. No later lookup runs, so any other missing
            // views are not reported until this one is present.
            if (addNewMusic == null) {
                break missingId;
            }

            id = R.id.add_new_sticker;
            ImageView addNewSticker = ViewBindings.findChildViewById(rootView, id);
            if (addNewSticker == null) {
                break missingId;
            }

            id = R.id.add_text_sticker;
            ImageView addTextSticker = ViewBindings.findChildViewById(rootView, id);
            if (addTextSticker == null) {
                break missingId;
            }

            id = R.id.back_main;
            ImageView backMain = ViewBindings.findChildViewById(rootView, id);
            if (backMain == null) {
                break missingId;
            }

            id = R.id.bottommenu;
            LinearLayout bottommenu = ViewBindings.findChildViewById(rootView, id);
            if (bottommenu == null) {
                break missingId;
            }

            id = R.id.btn_filter;
            ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.btn_music;
            ImageView btnMusic = ViewBindings.findChildViewById(rootView, id);
            if (btnMusic == null) {
                break missingId;
            }

            id = R.id.btn_ratio;
            ImageView btnRatio = ViewBindings.findChildViewById(rootView, id);
            if (btnRatio == null) {
                break missingId;
            }

            id = R.id.btn_sticker;
            ImageView btnSticker = ViewBindings.findChildViewById(rootView, id);
            if (btnSticker == null) {
                break missingId;
            }

            id = R.id.btn_text;
            ImageView btnText = ViewBindings.findChildViewById(rootView, id);
            if (btnText == null) {
                break missingId;
            }

            id = R.id.btn_trim;
            ImageView btnTrim = ViewBindings.findChildViewById(rootView, id);
            if (btnTrim == null) {
                break missingId;
            }

            id = R.id.btn_vfx;
            ImageView btnVfx = ViewBindings.findChildViewById(rootView, id);
            if (btnVfx == null) {
                break missingId;
            }

            id = R.id.btn_video_volume;
            ImageView btnVideoVolume = ViewBindings.findChildViewById(rootView, id);
            if (btnVideoVolume == null) {
                break missingId;
            }

            id = R.id.category_sticker_rv;
            RecyclerView categoryStickerRv = ViewBindings.findChildViewById(rootView, id);
            if (categoryStickerRv == null) {
                break missingId;
            }

            // The result is a descendant ConstraintLayout, not the root. The lookup only searches
            // below the root's children, even though the id happens to be named after the root's
            // class.
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.currentTime;
            TextView currentTime = ViewBindings.findChildViewById(rootView, id);
            if (currentTime == null) {
                break missingId;
            }

            // The generic lookup is assigned to Default_TimelineView, which casts it. If the
            // layout holds some other view class under default_timeline, a ClassCastException is
            // thrown here instead of the NullPointerException the null check would give.
            id = R.id.default_timeline;
            Default_TimelineView defaultTimeline = ViewBindings.findChildViewById(rootView, id);
            if (defaultTimeline == null) {
                break missingId;
            }

            id = R.id.done_main;
            Button doneMain = ViewBindings.findChildViewById(rootView, id);
            if (doneMain == null) {
                break missingId;
            }

            id = R.id.duration_layout;
            LinearLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
            if (durationLayout == null) {
                break missingId;
            }

            id = R.id.effect_currentTime;
            TextView effectCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (effectCurrentTime == null) {
                break missingId;
            }

            id = R.id.effect_done;
            ImageView effectDone = ViewBindings.findChildViewById(rootView, id);
            if (effectDone == null) {
                break missingId;
            }

            id = R.id.effect_endTime;
            TextView effectEndTime = ViewBindings.findChildViewById(rootView, id);
            if (effectEndTime == null) {
                break missingId;
            }

            id = R.id.effect_rv;
            RecyclerView effectRv = ViewBindings.findChildViewById(rootView, id);
            if (effectRv == null) {
                break missingId;
            }

            // Like the other timeline lookups, this both checks that the view is present and,
            // through the typed assignment, that it is an Effect_TimelineView. The two checks fail
            // with different exception types.
            id = R.id.effect_timeline;
            Effect_TimelineView effectTimeline = ViewBindings.findChildViewById(rootView, id);
            if (effectTimeline == null) {
                break missingId;
            }

            id = R.id.effect_undo;
            ImageView effectUndo = ViewBindings.findChildViewById(rootView, id);
            if (effectUndo == null) {
                break missingId;
            }

            id = R.id.effect_video_duration;
            LinearLayout effectVideoDuration = ViewBindings.findChildViewById(rootView, id);
            if (effectVideoDuration == null) {
                break missingId;
            }

            id = R.id.endTime;
            TextView endTime = ViewBindings.findChildViewById(rootView, id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.filter_bg;
            LinearLayout filterBg = ViewBindings.findChildViewById(rootView, id);
            if (filterBg == null) {
                break missingId;
            }

            id = R.id.filter_option_done;
            ImageView filterOptionDone = ViewBindings.findChildViewById(rootView, id);
            if (filterOptionDone == null) {
                break missingId;
            }

            id = R.id.filter_options;
            ConstraintLayout filterOptions = ViewBindings.findChildViewById(rootView, id);
            if (filterOptions == null) {
                break missingId;
            }

            id = R.id.filter_recyclerview;
            RecyclerView filterRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (filterRecyclerview == null) {
                break missingId;
            }

            id = R.id.font_style_rv;
            RecyclerView fontStyleRv = ViewBindings.findChildViewById(rootView, id);
            if (fontStyleRv == null) {
                break missingId;
            }

            id = R.id.glitch_cons;
            ConstraintLayout glitchCons = ViewBindings.findChildViewById(rootView, id);
            if (glitchCons == null) {
                break missingId;
            }

            // The lookups run in the alphabetical order of the field names, not the order of views
            // in the layout. So when several views are missing, the one whose name sorts first is
            // reported.
            id = R.id.horizontalScrollView;
            HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScrollView == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageViewMusic;
            ImageView imageViewMusic = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMusic == null) {
                break missingId;
            }

            id = R.id.long_press;
            TextView longPress = ViewBindings.findChildViewById(rootView, id);
            if (longPress == null) {
                break missingId;
            }

            id = R.id.music_bg;
            LinearLayout musicBg = ViewBindings.findChildViewById(rootView, id);
            if (musicBg == null) {
                break missingId;
            }

            id = R.id.music_currentTime_tv;
            TextView musicCurrentTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (musicCurrentTimeTv == null) {
                break missingId;
            }

            id = R.id.music_delete;
            ImageView musicDelete = ViewBindings.findChildViewById(rootView, id);
            if (musicDelete == null) {
                break missingId;
            }

            id = R.id.music_done_layout;
            RelativeLayout musicDoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (musicDoneLayout == null) {
                break missingId;
            }

            id = R.id.music_duration_tv;
            TextView musicDurationTv = ViewBindings.findChildViewById(rootView, id);
            if (musicDurationTv == null) {
                break missingId;
            }

            id = R.id.music_option_done;
            ImageView musicOptionDone = ViewBindings.findChildViewById(rootView, id);
            if (musicOptionDone == null) {
                break missingId;
            }

            id = R.id.music_options;
            ConstraintLayout musicOptions = ViewBindings.findChildViewById(rootView, id);
            if (musicOptions == null) {
                break missingId;
            }

            // The typed assignment requires a Music_TimelineView or a subclass under
            // music_timeline. A plain View with this id would fail on the cast before the null
            // check runs.
            id = R.id.music_timeline;
            Music_TimelineView musicTimeline = ViewBindings.findChildViewById(rootView, id);
            if (musicTimeline == null) {
                break missingId;
            }

            id = R.id.music_volume;
            ImageView musicVolume = ViewBindings.findChildViewById(rootView, id);
            if (musicVolume == null) {
                break missingId;
            }

            id = R.id.music_volume_done_layout;
            RelativeLayout musicVolumeDoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (musicVolumeDoneLayout == null) {
                break missingId;
            }

            id = R.id.music_volume_option_done;
            ImageView musicVolumeOptionDone = ViewBindings.findChildViewById(rootView, id);
            if (musicVolumeOptionDone == null) {
                break missingId;
            }

            id = R.id.music_volume_options;
            ConstraintLayout musicVolumeOptions = ViewBindings.findChildViewById(rootView, id);
            if (musicVolumeOptions == null) {
                break missingId;
            }

            // Uses the camel-case id musicVolumeSeek. The value assigned to id here is what the
            // failure message would report if this SeekBar were missing.
            id = R.id.musicVolumeSeek;
            SeekBar musicVolumeSeek = ViewBindings.findChildViewById(rootView, id);
            if (musicVolumeSeek == null) {
                break missingId;
            }

            id = R.id.musicVolumeTextview;
            TextView musicVolumeTextview = ViewBindings.findChildViewById(rootView, id);
            if (musicVolumeTextview == null) {
                break missingId;
            }

            id = R.id.new_main_sticker_view;
            RelativeLayout newMainStickerView = ViewBindings.findChildViewById(rootView, id);
            if (newMainStickerView == null) {
                break missingId;
            }

            id = R.id.play_pause_main;
            ImageView playPauseMain = ViewBindings.findChildViewById(rootView, id);
            if (playPauseMain == null) {
                break missingId;
            }

            id = R.id.progress_percent;
            TextView progressPercent = ViewBindings.findChildViewById(rootView, id);
            if (progressPercent == null) {
                break missingId;
            }

            id = R.id.progress_seekbar;
            SeekBar progressSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (progressSeekbar == null) {
                break missingId;
            }

            id = R.id.progress_txt;
            TextView progressTxt = ViewBindings.findChildViewById(rootView, id);
            if (progressTxt == null) {
                break missingId;
            }

            id = R.id.progress_view;
            LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.ratio_bg;
            LinearLayout ratioBg = ViewBindings.findChildViewById(rootView, id);
            if (ratioBg == null) {
                break missingId;
            }

            id = R.id.ratio_option_done;
            ImageView ratioOptionDone = ViewBindings.findChildViewById(rootView, id);
            if (ratioOptionDone == null) {
                break missingId;
            }

            id = R.id.ratio_options;
            ConstraintLayout ratioOptions = ViewBindings.findChildViewById(rootView, id);
            if (ratioOptions == null) {
                break missingId;
            }

            id = R.id.ratio_recyclerview;
            RecyclerView ratioRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (ratioRecyclerview == null) {
                break missingId;
            }

            id = R.id.ratio_toolbar;
            RelativeLayout ratioToolbar = ViewBindings.findChildViewById(rootView, id);
            if (ratioToolbar == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.relativeLayout2;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = R.id.relativeLayout3;
            RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout3 == null) {
                break missingId;
            }

            // The resource is stciker_list_rv, spelled exactly as in the layout. A view with a
            // differently spelled id would not match, and the lookup would fail here.
            id = R.id.stciker_list_rv;
            RecyclerView stcikerListRv = ViewBindings.findChildViewById(rootView, id);
            if (stcikerListRv == null) {
                break missingId;
            }

            id = R.id.stickeLists;
            ConstraintLayout stickeLists = ViewBindings.findChildViewById(rootView, id);
            if (stickeLists == null) {
                break missingId;
            }

            id = R.id.sticker_bg;
            LinearLayout stickerBg = ViewBindings.findChildViewById(rootView, id);
            if (stickerBg == null) {
                break missingId;
            }

            id = R.id.sticker_currentime_tv;
            TextView stickerCurrentimeTv = ViewBindings.findChildViewById(rootView, id);
            if (stickerCurrentimeTv == null) {
                break missingId;
            }

            id = R.id.sticker_done_layout;
            RelativeLayout stickerDoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (stickerDoneLayout == null) {
                break missingId;
            }

            id = R.id.sticker_duration_layout;
            LinearLayout stickerDurationLayout = ViewBindings.findChildViewById(rootView, id);
            if (stickerDurationLayout == null) {
                break missingId;
            }

            id = R.id.sticker_duration_tv;
            TextView stickerDurationTv = ViewBindings.findChildViewById(rootView, id);
            if (stickerDurationTv == null) {
                break missingId;
            }

            id = R.id.sticker_list_done;
            ImageView stickerListDone = ViewBindings.findChildViewById(rootView, id);
            if (stickerListDone == null) {
                break missingId;
            }

            id = R.id.sticker_option_done;
            ImageView stickerOptionDone = ViewBindings.findChildViewById(rootView, id);
            if (stickerOptionDone == null) {
                break missingId;
            }

            id = R.id.sticker_options;
            ConstraintLayout stickerOptions = ViewBindings.findChildViewById(rootView, id);
            if (stickerOptions == null) {
                break missingId;
            }

            // Requires a Sticker_TimelineView under sticker_timeline. As with the other custom
            // view classes, a mismatch surfaces as a ClassCastException rather than through the
            // missingId path.
            id = R.id.sticker_timeline;
            Sticker_TimelineView stickerTimeline = ViewBindings.findChildViewById(rootView, id);
            if (stickerTimeline == null) {
                break missingId;
            }

            id = R.id.text_bg;
            LinearLayout textBg = ViewBindings.findChildViewById(rootView, id);
            if (textBg == null) {
                break missingId;
            }

            id = R.id.text_color_option;
            LinearLayout textColorOption = ViewBindings.findChildViewById(rootView, id);
            if (textColorOption == null) {
                break missingId;
            }

            id = R.id.text_font_option_done;
            ImageView textFontOptionDone = ViewBindings.findChildViewById(rootView, id);
            if (textFontOptionDone == null) {
                break missingId;
            }

            id = R.id.text_font_options;
            ConstraintLayout textFontOptions = ViewBindings.findChildViewById(rootView, id);
            if (textFontOptions == null) {
                break missingId;
            }

            id = R.id.text_font_toolbar;
            RelativeLayout textFontToolbar = ViewBindings.findChildViewById(rootView, id);
            if (textFontToolbar == null) {
                break missingId;
            }

            id = R.id.trim_bg;
            LinearLayout trimBg = ViewBindings.findChildViewById(rootView, id);
            if (trimBg == null) {
                break missingId;
            }

            id = R.id.trim_done_layout;
            RelativeLayout trimDoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (trimDoneLayout == null) {
                break missingId;
            }

            id = R.id.trim_end_duration;
            TextView trimEndDuration = ViewBindings.findChildViewById(rootView, id);
            if (trimEndDuration == null) {
                break missingId;
            }

            id = R.id.trim_option_done;
            ImageView trimOptionDone = ViewBindings.findChildViewById(rootView, id);
            if (trimOptionDone == null) {
                break missingId;
            }

            id = R.id.trim_options;
            ConstraintLayout trimOptions = ViewBindings.findChildViewById(rootView, id);
            if (trimOptions == null) {
                break missingId;
            }

            // Requires a Trim_TimelineView under trim_timeline. Presence is checked by the null
            // test below, and the class by the typed assignment.
            id = R.id.trim_timeline;
            Trim_TimelineView trimTimeline = ViewBindings.findChildViewById(rootView, id);
            if (trimTimeline == null) {
                break missingId;
            }

            id = R.id.trimmed_duration;
            TextView trimmedDuration = ViewBindings.findChildViewById(rootView, id);
            if (trimmedDuration == null) {
                break missingId;
            }

            id = R.id.trimmed_start_duration;
            TextView trimmedStartDuration = ViewBindings.findChildViewById(rootView, id);
            if (trimmedStartDuration == null) {
                break missingId;
            }

            id = R.id.vfx_bg;
            LinearLayout vfxBg = ViewBindings.findChildViewById(rootView, id);
            if (vfxBg == null) {
                break missingId;
            }

            id = R.id.videoCurrentTime;
            LinearLayout videoCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (videoCurrentTime == null) {
                break missingId;
            }

            // The typed assignment requires a GPUPlayerView under videoPreview. A missing view
            // breaks to the throw with this id, while a view of another class throws
            // ClassCastException instead.
            id = R.id.videoPreview;
            GPUPlayerView videoPreview = ViewBindings.findChildViewById(rootView, id);
            if (videoPreview == null) {
                break missingId;
            }

            id = R.id.video_volume_bg;
            LinearLayout videoVolumeBg = ViewBindings.findChildViewById(rootView, id);
            if (videoVolumeBg == null) {
                break missingId;
            }

            id = R.id.video_volume_done_layout;
            RelativeLayout videoVolumeDoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoVolumeDoneLayout == null) {
                break missingId;
            }

            id = R.id.video_volume_option_done;
            ImageView videoVolumeOptionDone = ViewBindings.findChildViewById(rootView, id);
            if (videoVolumeOptionDone == null) {
                break missingId;
            }

            id = R.id.video_volume_options;
            ConstraintLayout videoVolumeOptions = ViewBindings.findChildViewById(rootView, id);
            if (videoVolumeOptions == null) {
                break missingId;
            }

            id = R.id.videoVolumeSeek;
            SeekBar videoVolumeSeek = ViewBindings.findChildViewById(rootView, id);
            if (videoVolumeSeek == null) {
                break missingId;
            }

            // Searches for the id named view and expects a LinearLayout, so this is not a
            // reference to the root or to any generic view.
            id = R.id.view;
            LinearLayout view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // This is the last id lookup. Once its null check passes, every local above is
            // non-null, which is what the constructor's @NonNull parameters rely on.
            id = R.id.volumeTextview;
            TextView volumeTextview = ViewBindings.findChildViewById(rootView, id);
            if (volumeTextview == null) {
                break missingId;
            }

            // The root is not looked up by id, because findChildViewById only searches below it.
            // It is cast directly instead, and a root of any other class throws ClassCastException
            // here, after all the lookups have passed.
            ConstraintLayout wholeLayout = (ConstraintLayout) rootView;

            // The arguments must be in exactly the constructor's parameter order, and the same
            // root cast is passed both first and last. That is what makes rootView and wholeLayout
            // one object.
            return new ActivityEditorBinding((ConstraintLayout) rootView, addNewMusic, addNewSticker,
                    addTextSticker, backMain, bottommenu, btnFilter, btnMusic, btnRatio,
                    btnSticker, btnText, btnTrim, btnVfx, btnVideoVolume, categoryStickerRv,
                    constraintLayout, constraintLayout2, constraintLayout3, currentTime,
                    defaultTimeline, doneMain, durationLayout, effectCurrentTime, effectDone,
                    effectEndTime, effectRv, effectTimeline, effectUndo, effectVideoDuration,
                    endTime, filterBg, filterOptionDone, filterOptions, filterRecyclerview,
                    fontStyleRv, glitchCons, horizontalScrollView, imageView2, imageViewMusic,
                    longPress, musicBg, musicCurrentTimeTv, musicDelete, musicDoneLayout,
                    musicDurationTv, musicOptionDone, musicOptions, musicTimeline, musicVolume,
                    musicVolumeDoneLayout, musicVolumeOptionDone, musicVolumeOptions,
                    musicVolumeSeek, musicVolumeTextview, newMainStickerView, playPauseMain,
                    progressPercent, progressSeekbar, progressTxt, progressView, ratioBg,
                    ratioOptionDone, ratioOptions, ratioRecyclerview, ratioToolbar, relativeLayout,
                    relativeLayout2, relativeLayout3, stcikerListRv, stickeLists, stickerBg,
                    stickerCurrentimeTv, stickerDoneLayout, stickerDurationLayout,
                    stickerDurationTv, stickerListDone, stickerOptionDone, stickerOptions,
                    stickerTimeline, textBg, textColorOption, textFontOptionDone, textFontOptions,
                    textFontToolbar, trimBg, trimDoneLayout, trimEndDuration, trimOptionDone,
                    trimOptions, trimTimeline, trimmedDuration, trimmedStartDuration, vfxBg,
                    videoCurrentTime, videoPreview, videoVolumeBg, videoVolumeDoneLayout,
                    videoVolumeOptionDone, videoVolumeOptions, videoVolumeSeek, view, volumeTextview,
                    wholeLayout);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName gives
        // the package:type/entry form, so a missing btn_music would end the message with the
        // package name followed by :id/btn_music.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
