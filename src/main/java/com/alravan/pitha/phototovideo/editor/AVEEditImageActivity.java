/*
 * Edits one photo of the slideshow and writes it back. onCreate decodes the path in the
 * image_for_edit extra into the PhotoEditorView, builds a PhotoEditor on it, and wires the buttons
 * and the tool and filter rows, all rows being ListAdapter subclasses. A tool pick goes through
 * onToolSelected to the brush sheet, text dialog, eraser, filter strip or emoji sheet. mEdited and
 * the editor's undo cache together decide whether back asks before leaving. saveImage writes a PNG
 * and, only on success, overwrites the entry at the image_pos index of AVEDemoActivity.photos and
 * finishes.
 */
package com.alravan.pitha.phototovideo.editor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alravan.pitha.R;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.phototovideo.sample.AVEDemoActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.PhotoFilter;
import ja.burhanrashid52.photoeditor.ViewType;

/**
 * Edits one photo of the slideshow with PhotoEditor: brush, text, eraser, filters and emoji, undo
 * and redo, rotate, or a new picture from the gallery or camera. Saving writes the edited photo to
 * the temporary folder and puts it in AVEDemoActivity.photos at image_pos.
 */
public class AVEEditImageActivity extends AppCompatActivity implements OnPhotoEditorListener {

    /**
     * Request codes that let onActivityResult tell a gallery pick from a camera shot.
     */
    private static final int REQUEST_GALLERY = 1;
    private static final int REQUEST_CAMERA = 2;
    /**
     * TOOLS and TOOL_ICONS are read by the same index, and onToolSelected switches on that index,
     * so reordering one means reordering the other and the switch cases too.
     */
    private static final String[] TOOLS = {"Brush", "Text", "Eraser", "Filter", "Emoji"};
    private static final int[] TOOL_ICONS = {android.R.drawable.ic_menu_edit, android.R.drawable.ic_menu_sort_alphabetically,
            android.R.drawable.ic_menu_delete, android.R.drawable.ic_menu_gallery, android.R.drawable.ic_menu_add};
    /**
     * Order of the filter strip; a row's label is the enum name with underscores turned into
     * spaces, e.g. GRAY_SCALE shows as "GRAY SCALE".
     */
    private static final PhotoFilter[] FILTERS = {PhotoFilter.NONE, PhotoFilter.AUTO_FIX, PhotoFilter.BRIGHTNESS,
            PhotoFilter.CONTRAST, PhotoFilter.DOCUMENTARY, PhotoFilter.DUE_TONE, PhotoFilter.FILL_LIGHT,
            PhotoFilter.FISH_EYE, PhotoFilter.GRAIN, PhotoFilter.GRAY_SCALE, PhotoFilter.LOMISH,
            PhotoFilter.NEGATIVE, PhotoFilter.POSTERIZE, PhotoFilter.SATURATE, PhotoFilter.SEPIA,
            PhotoFilter.SHARPEN, PhotoFilter.TEMPERATURE, PhotoFilter.TINT, PhotoFilter.VIGNETTE,
            PhotoFilter.CROSS_PROCESS, PhotoFilter.BLACK_WHITE, PhotoFilter.FLIP_HORIZONTAL,
            PhotoFilter.FLIP_VERTICAL, PhotoFilter.ROTATE};
    /**
     * Swatches shared by the brush sheet and the text dialog through colorAdapter.
     */
    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE,
            Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY, 0xFFFF9800, 0xFF795548, 0xFF9C27B0};
    /**
     * Each entry is passed unchanged to PhotoEditor.addEmoji; the sheet lays them out in a
     * five-column grid.
     */
    private static final String[] EMOJI = {"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE0E",
            "\uD83D\uDE18", "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE22", "\uD83D\uDE21", "\uD83D\uDE31",
            "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F", "\u2764\uFE0F", "\uD83D\uDC94", "\u2B50",
            "\uD83C\uDF1F", "\uD83D\uDD25", "\uD83C\uDF89", "\uD83C\uDF82", "\uD83C\uDF88", "\uD83C\uDF39",
            "\uD83C\uDF3B", "\u2600\uFE0F", "\uD83C\uDF19", "\u2601\uFE0F", "\u26C4", "\uD83D\uDC36",
            "\uD83D\uDC31", "\uD83E\uDD8B", "\uD83C\uDF55", "\u2615", "\u26BD", "\uD83C\uDFB5", "\uD83D\uDCF7", "\u2708\uFE0F"};

    private PhotoEditor mPhotoEditor;
    private PhotoEditorView mPhotoEditorView;
    private RecyclerView mRvFilters;
    private TextView mTxtCurrentTool;
    /**
     * Index into AVEDemoActivity.photos that a successful save overwrites; it is 0 when the intent
     * carries no image_pos.
     */
    private int mImagePos;
    /**
     * Set by the filter, rotate and replace-picture actions, so that onBackPressed asks before
     * leaving after them as well as when the editor's cache is not empty.
     */
    private boolean mEdited;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_activity_edit_image);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mImagePos = getIntent().getIntExtra("image_pos", 0);

        mPhotoEditorView = findViewById(R.id.photoEditorView);
        mTxtCurrentTool = findViewById(R.id.txtCurrentTool);
        mRvFilters = findViewById(R.id.rvFilterView);
        // The source bitmap is set before the editor is built and before the filter thumbnail
        // below is taken from this same drawable.
        mPhotoEditorView.getSource().setImageBitmap(decode(getIntent().getStringExtra("image_for_edit")));
        mPhotoEditor = new PhotoEditor.Builder(this, mPhotoEditorView).setPinchTextScalable(true).build();
        mPhotoEditor.setOnPhotoEditorListener(this);

        findViewById(R.id.imgUndo).setOnClickListener(v -> mPhotoEditor.undo());
        findViewById(R.id.imgRedo).setOnClickListener(v -> mPhotoEditor.redo());
        findViewById(R.id.imgRotate).setOnClickListener(v -> rotate());
        findViewById(R.id.imgGallery).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_GALLERY);
        });
        // The camera intent is given no output Uri, so onActivityResult reads the picture from the
        // result's "data" extra.
        findViewById(R.id.imgCamera).setOnClickListener(v -> startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), REQUEST_CAMERA));
        findViewById(R.id.imgSave).setOnClickListener(v -> saveImage());
        // Both close controls go through onBackPressed, so they get the same unsaved-changes
        // prompt.
        findViewById(R.id.imgClose).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        RecyclerView rvTools = findViewById(R.id.rvConstraintTools);
        rvTools.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Tool row: a row's icon and name come from TOOL_ICONS and TOOLS at its position, and a
        // click hands that position to onToolSelected.
        rvTools.setAdapter(new ListAdapter(TOOLS.length, R.layout.movie_row_editing_tools) {
            @Override
            void bind(View view, int position) {
                ((ImageView) view.findViewById(R.id.imgToolIcon)).setImageResource(TOOL_ICONS[position]);
                ((TextView) view.findViewById(R.id.txtTool)).setText(TOOLS[position]);
            }

            @Override
            void onClick(int position) {
                onToolSelected(position);
            }
        });

        // The thumbnail is taken once, from the photo as first loaded, and squashed to 100 by 100
        // whatever its aspect; every filter row shows this one bitmap, and later rotations or
        // replaced pictures do not update it. The cast relies on the BitmapDrawable that
        // setImageBitmap above put in the source.
        final Bitmap thumbnail = Bitmap.createScaledBitmap(((BitmapDrawable) mPhotoEditorView.getSource().getDrawable()).getBitmap(), 100, 100, true);
        mRvFilters.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvFilters.setAdapter(new ListAdapter(FILTERS.length, R.layout.movie_row_filter_view) {
            @Override
            void bind(View view, int position) {
                ((ImageView) view.findViewById(R.id.imgFilterView)).setImageBitmap(thumbnail);
                ((TextView) view.findViewById(R.id.txtFilterName)).setText(FILTERS[position].name().replace('_', ' '));
            }

            @Override
            void onClick(int position) {
                // Applies the filter to the whole photo and marks it edited so back asks before
                // leaving.
                mPhotoEditor.setFilterEffect(FILTERS[position]);
                mEdited = true;
            }
        });
        // The strip starts hidden; only the Filter tool shows it, and back hides it again.
        mRvFilters.setVisibility(View.GONE);
    }

    /** Decodes the photo at no more than twice the screen width. */
    private Bitmap decode(String path) {
        // Two passes: the first, with inJustDecodeBounds, only reads the size into outWidth; the
        // loop then picks a power-of-two inSampleSize; the second pass decodes the pixels at that
        // scale.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size while one more halving would still leave the width at least
        // twice the screen width. With a 1080-pixel screen (limit 2160) and a 9000-pixel photo:
        // 9000/2=4500 passes, 9000/4=2250 passes, 9000/8=1125 fails, so inSampleSize is 4 and the
        // photo decodes about 2250 wide; a 4000-pixel photo keeps inSampleSize 1 and decodes at
        // full width.
        while (options.outWidth / (options.inSampleSize * 2) >= 2 * getResources().getDisplayMetrics().widthPixels) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private void rotate() {
        // A 90-degree clockwise turn is baked into a new bitmap; a source that is not a
        // BitmapDrawable is left as it is and not marked edited.
        Drawable drawable = mPhotoEditorView.getSource().getDrawable();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            mPhotoEditorView.getSource().setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
            mEdited = true;
        }
    }

    private void onToolSelected(int position) {
        // The label names the chosen tool, and the strip is hidden first so that only the Filter
        // case brings it back.
        mTxtCurrentTool.setText(TOOLS[position]);
        mRvFilters.setVisibility(View.GONE);
        switch (position) {
            case 0:
                // Brush turns drawing mode on and opens its settings sheet; Eraser switches the
                // brush to erasing with no sheet.
                mPhotoEditor.setBrushDrawingMode(true);
                showBrushProperties();
                break;
            case 1:
                // A null rootView means a new text, starting empty and white.
                showTextDialog(null, "", Color.WHITE);
                break;
            case 2:
                mPhotoEditor.brushEraser();
                break;
            case 3:
                mRvFilters.setVisibility(View.VISIBLE);
                break;
            case 4:
                showEmojiSheet();
                break;
        }
    }

    /** Brush colour, opacity and size sheet. */
    private void showBrushProperties() {
        final BottomSheetDialog sheet = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.movie_fragment_bottom_properties_dialog, null);
        sheet.setContentView(view);
        RecyclerView rvColors = view.findViewById(R.id.rvColors);
        rvColors.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvColors.setAdapter(colorAdapter(color -> mPhotoEditor.setBrushColor(color)));
        SeekBar sbOpacity = view.findViewById(R.id.sbOpacity);
        SeekBar sbSize = view.findViewById(R.id.sbSize);
        // Both bars run from 0 to 100; opacity opens at 100 every time whatever was set before,
        // while size opens at the editor's current brush size cut to an int.
        sbOpacity.setMax(100);
        sbOpacity.setProgress(100);
        sbSize.setMax(100);
        sbSize.setProgress((int) mPhotoEditor.getBrushSize());
        // One listener serves both bars and tells them apart by identity: the opacity bar goes to
        // setOpacity, the other to setBrushSize. It is attached after the starting values are set,
        // so setting them does not call into the editor.
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar == sbOpacity) {
                    mPhotoEditor.setOpacity(progress);
                } else {
                    mPhotoEditor.setBrushSize(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        sbOpacity.setOnSeekBarChangeListener(listener);
        sbSize.setOnSeekBarChangeListener(listener);
        sheet.show();
    }

    /** Text entry with a colour row; adds the text, or replaces it when rootView is an existing text. */
    private void showTextDialog(final View rootView, String text, int color) {
        final Dialog dialog = new Dialog(this);
        View view = getLayoutInflater().inflate(R.layout.movie_add_text_dialog, null);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        final EditText editText = view.findViewById(R.id.add_text_edit_text);
        // One-element array so the swatch lambda can change the colour that the Done handler later
        // reads; a captured local must be effectively final.
        final int[] textColor = {color};
        editText.setText(text);
        editText.setTextColor(color);
        RecyclerView rvColors = view.findViewById(R.id.add_text_color_picker_recycler_view);
        rvColors.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvColors.setAdapter(colorAdapter(c -> {
            textColor[0] = c;
            editText.setTextColor(c);
        }));
        view.findViewById(R.id.add_text_done_tv).setOnClickListener(v -> {
            String newText = editText.getText().toString();
            // Empty text closes the dialog with nothing added or changed; an existing text that is
            // cleared keeps its old content.
            if (!newText.isEmpty()) {
                if (rootView == null) {
                    mPhotoEditor.addText(newText, textColor[0]);
                } else {
                    mPhotoEditor.editText(rootView, newText, textColor[0]);
                }
                mTxtCurrentTool.setText(TOOLS[1]);
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    private void showEmojiSheet() {
        final BottomSheetDialog sheet = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.movie_fragment_bottom_sticker_emoji_dialog, null);
        sheet.setContentView(view);
        // All three close controls on the sheet only dismiss it.
        view.findViewById(R.id.txtClose).setOnClickListener(v -> sheet.dismiss());
        view.findViewById(R.id.txtDone).setOnClickListener(v -> sheet.dismiss());
        view.findViewById(R.id.close_bottom).setOnClickListener(v -> sheet.dismiss());
        RecyclerView rvEmoji = view.findViewById(R.id.rvEmoji);
        rvEmoji.setLayoutManager(new GridLayoutManager(this, 5));
        rvEmoji.setAdapter(new ListAdapter(EMOJI.length, R.layout.movie_row_emoji) {
            @Override
            void bind(View view, int position) {
                ((TextView) view.findViewById(R.id.txtEmoji)).setText(EMOJI[position]);
            }

            @Override
            void onClick(int position) {
                // Each pick places one emoji and closes the sheet.
                mPhotoEditor.addEmoji(EMOJI[position]);
                sheet.dismiss();
            }
        });
        sheet.show();
    }

    /**
     * Turns a ColorListener into a row of COLORS swatches; a tap passes the swatch's colour to the
     * listener.
     */
    private ListAdapter colorAdapter(final ColorListener listener) {
        return new ListAdapter(COLORS.length, R.layout.movie_color_picker_item_list) {
            @Override
            void bind(View view, int position) {
                view.findViewById(R.id.color_picker_view).setBackgroundColor(COLORS[position]);
            }

            @Override
            void onClick(int position) {
                listener.onColorPicked(COLORS[position]);
            }
        };
    }

    /** Writes the edited photo to the temporary folder and puts it in the slideshow. */
    private void saveImage() {
        // The folder is created if missing, and each save gets a new name from the current time in
        // milliseconds, so an earlier edit of the same photo is not overwritten.
        File dir = new StorageUtils(this).getPackageStorageDir("/QuickVideoEditor/.Utils");
        dir.mkdirs();
        final File file = new File(dir, "edit" + System.currentTimeMillis() + ".png");
        // Only on success is the shared list updated and the screen closed; a failure shows a
        // message and leaves the user in the editor with the edits still on screen.
        mPhotoEditor.saveAsFile(file.getAbsolutePath(), new PhotoEditor.OnSaveListener() {
            @Override
            public void onSuccess(String imagePath) {
                // Replaces, not inserts: the slideshow keeps its length and the photo at mImagePos
                // now points to the new PNG.
                AVEDemoActivity.photos.set(mImagePos, imagePath);
                Toast.makeText(AVEEditImageActivity.this, "Image Saved Successfully", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(Exception exception) {
                Toast.makeText(AVEEditImageActivity.this, "Failed to save Image", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter strip, then asks when there are unsaved changes, and
        // only otherwise leaves.
        if (mRvFilters.getVisibility() == View.VISIBLE) {
            mRvFilters.setVisibility(View.GONE);
        } else if (mEdited || !mPhotoEditor.isCacheEmpty()) {
            // Save leaves only once saveImage succeeds; Discard finishes without saving; Cancel
            // stays.
            new AlertDialog.Builder(this)
                    .setMessage("Are you want to exit without saving image ?")
                    .setPositiveButton("Save", (dialog, which) -> saveImage())
                    .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                    .setNeutralButton("Discard", (dialog, which) -> finish())
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data change nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Added drawings, texts and emoji are cleared before either branch runs, so they go even
        // when neither branch then replaces the picture.
        mPhotoEditor.clearAllViews();
        if (requestCode == REQUEST_GALLERY && data.getData() != null) {
            mPhotoEditorView.getSource().setImageURI(data.getData());
            mEdited = true;
        } else if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            // The camera returns the picture as a Bitmap in the "data" extra of the result.
            mPhotoEditorView.getSource().setImageBitmap((Bitmap) data.getExtras().get("data"));
            mEdited = true;
        }
    }

    @Override
    public void onEditTextChangeListener(View rootView, String text, int colorCode) {
        // PhotoEditor calls this to edit a placed text; the dialog opens with its text and colour,
        // and Done replaces that view instead of adding a new one.
        showTextDialog(rootView, text, colorCode);
    }

    /**
     * The remaining editor events need no handling here.
     */
    @Override
    public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {
    }

    @Override
    public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {
    }

    @Override
    public void onStartViewChangeListener(ViewType viewType) {
    }

    @Override
    public void onStopViewChangeListener(ViewType viewType) {
    }

    @Override
    public void onTouchSourceImage(android.view.MotionEvent event) {
    }

    /**
     * Receives the COLORS entry of the tapped swatch.
     */
    private interface ColorListener {
        void onColorPicked(int color);
    }

    /** Rows of one layout, bound and clicked by position. */
    private abstract class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The row count is fixed at construction; subclasses fill each row in bind and react to
         * taps in onClick.
         */
        private final int mCount;
        private final int mLayout;

        ListAdapter(int count, int layout) {
            mCount = count;
            mLayout = layout;
        }

        abstract void bind(View view, int position);

        abstract void onClick(int position);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bind(holder.itemView, position);
            // The click reads getAdapterPosition when tapped rather than the position bound here,
            // so a recycled holder reports the row it shows now.
            holder.itemView.setOnClickListener(v -> onClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return mCount;
        }
    }
}
