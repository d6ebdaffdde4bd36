/*
 * Lists audio files from the external media store in a searchable list and returns the chosen one
 * to the calling activity. onCreate checks that external storage is mounted read-write, builds a
 * SimpleCursorAdapter over the audio query and wires the toolbar buttons; if storage is
 * unavailable it shows an alert that finishes the activity. Typing in the search field triggers
 * afterTextChanged, which requeries with a title, artist or album LIKE filter and swaps the
 * adapter's cursor. Tapping a row moves the cursor to that row and, if its duration is positive,
 * finishes with RESULT_OK, the file path as the intent data and the title as the audioname extra,
 * while back finishes with RESULT_CANCELED.
 */
package com.alravan.pitha.addremoveaudio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.alravan.pitha.AdAdmob;
import com.alravan.pitha.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class AVESelectMusicActivity extends ListActivity implements TextWatcher {
    /**
     * The columns queried from the media store
     */
    private static final String[] INTERNAL_COLUMNS = new String[]{
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.IS_RINGTONE,
            MediaStore.Audio.Media.IS_ALARM,
            MediaStore.Audio.Media.IS_NOTIFICATION,
            MediaStore.Audio.Media.IS_MUSIC,
            "\"" + MediaStore.Audio.Media.INTERNAL_CONTENT_URI + "\""
    };
    /**
     * The order fixes the column indexes used elsewhere: DATA is 1, TITLE 2 and DURATION 6, which
     * the view binder and startRingdroidEditor rely on.
     */
    private static final String[] EXTERNAL_COLUMNS = new String[]{
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.IS_RINGTONE,
            MediaStore.Audio.Media.IS_ALARM,
            MediaStore.Audio.Media.IS_NOTIFICATION,
            MediaStore.Audio.Media.IS_MUSIC
    };
    /**
     * Scratch value for the duration being bound; a row whose duration string is null shows
     * whatever value the previous row left here.
     */
    public static int mills;
    private static final int REQUEST_CODE_EDIT = 1;
    ArrayList<String> extensions = new ArrayList<>();
    ImageView backButton, searchButton, closeButton, searchIconButton;
    TextView titleView;
    private Toolbar toolbar;
    private SimpleCursorAdapter mAdapter;
    private boolean mShowAll;
    private TextView mFilter;
    private TextView text;

    /**
     * Whole minutes then remaining seconds, each at least two digits: 125000 ms gives 02:05, and
     * minutes are not folded into hours, so 3725000 ms gives 62:05.
     */
    public static String formatTimeUnit(long millis) {
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    private Cursor getExternalAudioCursor(String selection, String[] selectionArgs) {
        // Unlike getInternalAudioCursor this is a plain ContentResolver query, so the activity
        // does not manage the cursor; refreshListView hands it to the adapter, whose changeCursor
        // closes the one it replaces.
        return getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                EXTERNAL_COLUMNS, selection, selectionArgs, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
    }

    private Cursor getInternalAudioCursor(String selection, String[] selectionArgs) {
        return managedQuery(MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
                INTERNAL_COLUMNS, selection, selectionArgs, MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
    }

    private void refreshListView() {
        // Without an adapter the first query failed, and a search would fail the same way.
        if (mAdapter == null) return;
        // The text is wrapped in % wildcards so it matches anywhere in a column, and the same
        // argument fills all three placeholders; typing song matches a title such as Lovesong or
        // any artist or album containing it.
        String filter = "%" + mFilter.getText().toString() + "%";
        Cursor c;

        c = getExternalAudioCursor(MediaStore.Audio.Media.TITLE + " LIKE ? OR " + MediaStore.Audio.Media.ARTIST
                + " LIKE ? OR " + MediaStore.Audio.Media.ALBUM + " LIKE ?", new String[]{filter, filter, filter});
        Log.e("data", "" + c.getCount());

        // changeCursor closes the previous cursor and rebinds the list; the empty-state text is
        // shown only when nothing matches.
        mAdapter.changeCursor(c);
        if ((c.getCount() == 0)) {
            text.setVisibility(View.VISIBLE);
        } else {
            text.setVisibility(View.GONE);
        }
    }

    private void showFinalAlert(CharSequence message) {
        // The alert cannot be dismissed by back or an outside touch, so its single button, which
        // finishes the activity, is the only way out.
        new AlertDialog.Builder(AVESelectMusicActivity.this)
                .setTitle(getResources().getText(R.string.alert_title_failure))
                .setMessage(message)
                .setPositiveButton(R.string.alert_ok_button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        onAlertOkClicked(dialog, which);
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void startRingdroidEditor() {
        // Reads the row the adapter cursor currently points at, so the caller must first move the
        // cursor to the tapped position as onItemClicked does.
        Cursor c = mAdapter.getCursor();

        int dataIndex = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
        int durationIndex = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
        String filename = c.getString(dataIndex);
        long duration = c.getLong(durationIndex);
        // A zero or negative duration is treated as unreadable media: a toast is shown and the
        // activity stays open for another choice.
        if (duration <= 0) {
            Toast.makeText(AVESelectMusicActivity.this, "file is corrupted, choose another", Toast.LENGTH_SHORT).show();
        } else {
            try {
                Intent it = new Intent();
                // The file system path from DATA becomes the result's data URI, and column 2,
                // TITLE, goes into the audioname extra, where + "" turns a null title into the
                // text null.
                it.setData(Uri.parse(filename));
                it.putExtra("audioname", c.getString(2) + "");
                setResult(RESULT_OK, it);
                finish();
            } catch (Exception e) {

            }
        }

    }

    @Override
    public void afterTextChanged(Editable arg0) {
        refreshListView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public String[] getSupportedExtensions() {
        // Rebuilds the extensions field on every call and returns its six entries in order: wav,
        // mp3, m4a, 3gpp, 3gp, amr.
        extensions = new ArrayList<>();
        if (true) {
            extensions.add("wav");
        }
        if (true) {
            extensions.add("mp3");
        }
        if (true) {
            extensions.add("m4a");
        }
        if (true) {
            extensions.add("3gpp");
            extensions.add("3gp");
        }
        if (true) {
            extensions.add("amr");
        }


        return extensions.toArray(new String[extensions.size()]);
    }

    public void hideSoftKeyboard() {
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

    }

    public void onSearchClicked(View view) {
        showSoftKeyboard(searchButton);
        // Search mode: the keyboard is shown, the window resizes for it, and the filter field and
        // close button replace the back button, title and search button.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mFilter.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        searchButton.setVisibility(View.GONE);

    }

    public void onCloseClicked(View view) {
        hideSoftKeyboard();
        // Clearing the text fires afterTextChanged, which requeries so the full list returns as
        // the search field is hidden.
        mFilter.setText("");
        mFilter.setVisibility(View.GONE);
        searchIconButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.VISIBLE);
    }

    public void onBackClicked(View view) {
        onBackPressed();
    }


    public void onItemClicked(AdapterView<?> adapterView, View view1, int pos, long id) {
        // The list position is used directly as the cursor row, since the adapter maps rows one to
        // one.
        mAdapter.getCursor().moveToPosition(pos);
        startRingdroidEditor();
    }


    public void onAlertOkClicked(DialogInterface dialog, int which) {
        finish();
    }

    protected void onActivityResult(
            int requestCode, int resultCode,
            Intent dataIntent) {
        // Results for other request codes are ignored; an edit result is passed straight through
        // to this activity's caller, a canceled one as RESULT_CANCELED.
        if (requestCode != REQUEST_CODE_EDIT) return;
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }


        setResult(RESULT_OK, dataIntent);
        finish();
    }

    public void onBackPressed() {
        // Back reports RESULT_CANCELED and drops the keep-screen-on flag set in onCreate.
        setResult(RESULT_CANCELED);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        finish();
    }

    /**
     * Called when the activity is first created.
     */
    @SuppressWarnings("ResourceType")
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);


        // The title feature must be requested before setContentView, which is why it comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mShowAll = false;


        // Read-only, shared or unmounted external storage each map to their own message; any of
        // them shows the blocking alert and skips building the list.
        String status = Environment.getExternalStorageState();
        int messageId = -1;
        if (status.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            messageId = R.string.sdcard_readonly;
        } else if (status.equals(Environment.MEDIA_SHARED)) {
            messageId = R.string.sdcard_shared;
        } else if (!status.equals(Environment.MEDIA_MOUNTED)) {
            messageId = R.string.no_sdcard;
        }

        if (messageId != -1) {
            showFinalAlert(getResources().getText(messageId));
            return;
        }

        // Keeps the screen on while the list is open; onBackPressed and onDestroy clear it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.mp3_select_music);
        new AdAdmob(this).BannerAd((RelativeLayout) findViewById(R.id.banner), this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);


        backButton = (ImageView) findViewById(R.id.btnBack);
        searchButton = findViewById(R.id.btnSearch);
        titleView = findViewById(R.id.textViewTitle);
        closeButton = findViewById(R.id.ic_close);
        searchIconButton = findViewById(R.id.ic_search);
        text = (TextView) findViewById(R.id.text);
        text.setVisibility(View.GONE);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSearchClicked(view);
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCloseClicked(view);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClicked(view);
            }
        });
        Cursor c = null;

        try {

            // The initial query has no selection, so every external audio row is listed in the
            // media store's default sort order.
            c = getContentResolver()
                    .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, EXTERNAL_COLUMNS, null, null,
                            MediaStore.Audio.Media.DEFAULT_SORT_ORDER);
            Log.e("data", "" + c.getCount());
            Log.e("size", "" + c.getCount());

            mAdapter = new SimpleCursorAdapter(this,
                    R.layout.mp3_row_music_select,
                    c,
                    new String[]{
                            MediaStore.Audio.Media.ARTIST,
                            MediaStore.Audio.Media.TITLE,
                            MediaStore.Audio.Media.SIZE,
                            MediaStore.Audio.Media.DURATION

                    },
                    new int[]{
                            R.id.row_artist,
                            R.id.row_title,
                            R.id.row_Size,
                            R.id.row_Duration
                    });

            // The binder handles only column 6, DURATION, turning the millisecond string into
            // Length : mm:ss; returning false for the others lets the adapter set artist, title
            // and size as plain text.
            mAdapter.setViewBinder(new SimpleCursorAdapter.ViewBinder() {

                @Override
                public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
                    if (columnIndex != 6) {
                        return false;
                    }

                    if (cursor.getString(columnIndex) != null)
                        mills = Integer.parseInt(cursor.getString(columnIndex));
                    TextView textView = (TextView) view;
                    String minute = formatTimeUnit(mills);
                    textView.setText("Length : " + minute);

                    return true;
                }
            });

            setListAdapter(mAdapter);
            getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    onItemClicked(adapterView, view, i, l);
                }
            });

        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException or SecurityException from the query is only logged,
            // leaving mAdapter null and the list empty.
            Log.e("error1", e.getMessage());
        } catch (SecurityException ex) {
            Log.e("error", ex.getMessage());
        }

        mFilter = (TextView) findViewById(R.id.search_filter);
        // The activity is its own TextWatcher, so every edit of the filter requeries the list.
        if (mFilter != null) {
            mFilter.addTextChangedListener(this);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mFilter.getWindowToken(), 0);


    }

    protected void onDestroy() {
        // Clears the flag again for the case where the activity is destroyed without going through
        // onBackPressed.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


    public void showSoftKeyboard(View view) {
        // Focus is requested first because showSoftInput acts on the view that currently has
        // focus.
        view.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, 0);
    }
}
