/*
 * Serves as the app's home screen. Each tool button checks storage access, opens
 * ChooseVideoActivity for a result and records the chosen tool in ACTIVITY. When the picker
 * returns RESULT_OK, onActivityResult reads its "uri" extra, and callVideo uses ACTIVITY to start
 * the matching tool screen with that value as "VideoPath". The video editor and My Creation
 * buttons skip the picker and open their screens directly; the editor first copies the music and
 * fonts asset folders into app storage. A popup menu offers share, rate, more apps and privacy
 * actions, and a shared clickCount logs a marker on every third counted tap.
 */
package com.alravan.pitha;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.alravan.pitha.addremoveaudio.AVEMainAudioAddRemove;
import com.alravan.pitha.compressor.AVEMainCompressor;
import com.alravan.pitha.cropper.AVEMainCropper;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.activity.ChooseVideo_For_Editor_Activity;
import com.alravan.pitha.fastmotion.AVEMainFastMotion1;
import com.alravan.pitha.mycreation.AVEMyCreation;
import com.alravan.pitha.photoextractor.AVEMainPhotoExtractor;
import com.alravan.pitha.reverse.view.AVEVideoReverseActivity;
import com.alravan.pitha.slowmotion.AVEMainSlowMotion;
import com.alravan.pitha.trim.view.AVEVideoCutActivity;
import com.alravan.pitha.videotogif.AVEMainVideoToGIF;
import com.alravan.pitha.videotomp3.AVEMainVideoToMp3;
import com.alravan.pitha.watermark.AVEMainWaterMark;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The activity registers itself as the popup's item listener in showPopup, so onMenuItemClick
 * handles every entry of the option menu.
 */
public class AVEMainActivity1 extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener{

    ImageView moreOptionImage, myCreationImage;
    Button cropButton, watermarkButton, compressButton, extractButton, audioButton, videoToMp3Button, videoToGifButton, slowMotionButton, fastMotionButton, trimButton, reverseButton, videoEditorButton;

    /**
     * Each button overwrites this with its own request code just before asking for permission. The
     * value only tags the system dialog, because onRequestPermissionsResult forwards to super and
     * nothing here resumes the action once the user answers.
     */
    private int PERMISSION_ALL;
    /**
     * Sent as the request code of every picker launch and compared in onActivityResult, so only
     * results from ChooseVideoActivity reach callVideo.
     */
    private static int VIDEO_RESULT_FROM_GALLERY = 6560;
    private Intent launchIntent;
    /**
     * Shared between the click handlers and callVideo. A button sets it after starting the picker,
     * and the later result is routed by whatever value it holds then. At 0, the initial value,
     * callVideo starts nothing.
     */
    private int ACTIVITY = 0;

    /**
     * Holds the last "uri" extra returned by the picker; it is written in onActivityResult just
     * before callVideo reads it.
     */
    private String videoPath;
    /**
     * Static and public, so it lives beyond this instance; onCreate sets it to true on every
     * creation.
     */
    public static boolean SDKVER;

    /**
     * Starts at 2, so the first counted tap makes it 3 and logs the marker; after that the marker
     * fires at 6, 9 and so on, counting taps from all buttons together.
     */
    int clickCount = 2;
    String adsLogTag = "adsLog";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The banner view is looked up here and passed with this activity to AdAdmob, so the
        // layout must be set first.
        new AdAdmob(this).BannerAd(this.findViewById(R.id.banner), this);

        // Asks for the READ_MEDIA_* permissions at once on every creation. Both listener callbacks
        // are empty, so the outcome neither blocks nor enables anything on this screen.
        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_AUDIO
                ).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {}
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {}
                }).check();



        // Only this legacy permission is checked by the buttons. hasPermissions treats it as
        // granted on API 33 and above, where the media permissions requested above apply instead.
        final String STORAGE_PERMISSION[] = {Manifest.permission.READ_EXTERNAL_STORAGE};


        myCreationImage = findViewById(R.id.my_creation);
        moreOptionImage = findViewById(R.id.more_option);
        cropButton = findViewById(R.id.crop_btn);
        watermarkButton = findViewById(R.id.watermark_btn);
        compressButton = findViewById(R.id.compress_btn);
        extractButton = findViewById(R.id.extract_btn);
        audioButton = findViewById(R.id.audio_btn);
        videoToGifButton = findViewById(R.id.video_to_gif_btn);
        videoToMp3Button = findViewById(R.id.video_to_mp3_btn);
        slowMotionButton = findViewById(R.id.slowmotion_btn);
        fastMotionButton = findViewById(R.id.fastmotion_btn);
        trimButton = findViewById(R.id.trim_btn);
        reverseButton = findViewById(R.id.reverse_btn);


        // My Creation opens directly when access is held; it needs no picker, so it leaves
        // ACTIVITY unchanged.
        myCreationImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PERMISSION_ALL = 1414;
                if (!hasPermissions(AVEMainActivity1.this, STORAGE_PERMISSION)) {
                    ActivityCompat.requestPermissions(AVEMainActivity1.this, STORAGE_PERMISSION, PERMISSION_ALL);
                } else {
                    startActivity(new Intent(AVEMainActivity1.this, AVEMyCreation.class));
                }
            }
        });

        moreOptionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v);
            }
        });

        // Unlike the other tool buttons, crop increments clickCount before the permission check,
        // so a tap that only brings up the permission dialog still counts toward the marker.
        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;

                PERMISSION_ALL = 111;
                if (!hasPermissions(AVEMainActivity1.this, STORAGE_PERMISSION)) {
                    ActivityCompat.requestPermissions(AVEMainActivity1.this, STORAGE_PERMISSION, PERMISSION_ALL);
                } else {
                    startActivityForResult(new Intent(AVEMainActivity1.this, ChooseVideoActivity.class), VIDEO_RESULT_FROM_GALLERY);

                    // With clickCount at 2 at first, the first crop tap makes it 3, and 3 % 3 == 0
                    // logs the marker.
                    if (clickCount % 3 == 0) {
                        Log.d("CheckAdsLogs","showFullScreen");
                    }

                    // ACTIVITY is set after startActivityForResult returns, but the result is only
                    // delivered later, so callVideo still sees 1 and opens the cropper.
                    ACTIVITY = 1;
                }
            }
        });


        watermarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PERMISSION_ALL = 222;
                if (!hasPermissions(AVEMainActivity1.this, STORAGE_PERMISSION)) {
                    ActivityCompat.requestPermissions(AVEMainActivity1.this, STORAGE_PERMISSION, PERMISSION_ALL);
                } else {
                    startActivityForResult(new Intent(AVEMainActivity1.this, ChooseVideoActivity.class), VIDEO_RESULT_FROM_GALLERY);

                    // Here, and in the later tool buttons, the counter only moves after access is
                    // confirmed and the picker is launched.
                    clickCount++;
                    if (clickCount % 3 == 0) {
                        Log.d("CheckAdsLogs","showFullScreen");
                    }

                    ACTIVITY = 2;
                }
            }
        });

        compressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PERMISSION_ALL = 333;
                if (!hasPermissions(AVEMainActivity1.this, STORAGE_PERMISSION)) {
                    ActivityCompat.requestPermissions(AVEMainActivity1.this, STORAGE_PERMISSION, PERMISSION_ALL);
                } else {

                    startActivityForResult(new Intent(AVEMainActivity1.this, ChooseVideoActivity.class), VIDEO_RESULT_FROM_GALLERY);

                    clickCount++;
                    if (clickCount % 3 == 0) {
                        Log.d("CheckAdsLogs","showFullScreen");
                    }

                    ACTIVITY = 3;
                }
            }
        });

        extractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PERMISSION_ALL = 444;
                if (!hasPermissions(AVEMainActivity1.this, STORAGE_PERMISSION)) {
                    ActivityCompat.requestPermissions(AVEMainActivity1.this, STORAGE_PERMISSION, PERMISSION_ALL);
                } else {

                    startActivityForResult(new Intent(AVEMainActivity1.this, ChooseVideoActivity.class), VIDEO_RESULT_FROM_GALLERY);

                    clickCount++;
                    if (clickCount % 3 == 0) {
                        Log.d("CheckAdsLogs","showFullScreen");
                    }

                    ACTIVITY = 4;
                }
            }
        });


        // Code 5 is skipped: the audio tool uses 6, matching case 6 in callVideo.
        audioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PERMISSION_ALL = 666;
                if (!hasPermissions(AVEMainActivity1.this, STORAGE_PERMISSION)) {
                    ActivityCompat.requestPermissions(AVEMainActivity1.this, STORAGE_PERMISSION, PERMISSION_ALL);
                } else {

                    startActivityForResult(new Intent(AVEMainActivity1.this, ChooseVideoActivity.class), VIDEO_RESULT_FROM_GALLERY);

                    clickCount++;
                    if (clickCount % 3 == 0) {
                        Log.d("CheckAdsLogs","showFullScreen");
                    }

                    ACTIVITY = 6;
                }
            }
        });


        videoToGifButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PERMISSION_ALL = 777;
                if (!hasPermissions(AVEMainActivity1.this, STORAGE_PERMISSION)) {
                    ActivityCompat.requestPermissions(AVEMainActivity1.this, STORAGE_PERMISSION, PERMISSION_ALL);
                } else {

                    startActivityForResult(new Intent(AVEMainActivity1.this, ChooseVideoActivity.class), VIDEO_RESULT_FROM_GALLERY);

                    clickCount++;
                    if (clickCount % 3 == 0) {
                        Log.d("CheckAdsLogs","showFullScreen");
                    }

                    ACTIVITY = 7;
                }
            }
        });


        // Sets ACTIVITY to 8, which makes callVideo check for an audio track before opening the
        // MP3 tool.
        videoToMp3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PERMISSION_ALL = 888;
                if (!hasPermissions(AVEMainActivity1.this, STORAGE_PERMISSION)) {
                    ActivityCompat.requestPermissions(AVEMainActivity1.this, STORAGE_PERMISSION, PERMISSION_ALL);
                } else {

                    startActivityForResult(new Intent(AVEMainActivity1.this, ChooseVideoActivity.class), VIDEO_RESULT_FROM_GALLERY);

                    clickCount++;
                    if (clickCount % 3 == 0) {
                        Log.d("CheckAdsLogs","showFullScreen");
                    }

                    ACTIVITY = 8;
                }
            }
        });



        slowMotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PERMISSION_ALL = 999;
                if (!hasPermissions(AVEMainActivity1.this, STORAGE_PERMISSION)) {
                    ActivityCompat.requestPermissions(AVEMainActivity1.this, STORAGE_PERMISSION, PERMISSION_ALL);
                } else {

                    startActivityForResult(new Intent(AVEMainActivity1.this, ChooseVideoActivity.class), VIDEO_RESULT_FROM_GALLERY);

                    clickCount++;
                    if (clickCount % 3 == 0) {
                        Log.d("CheckAdsLogs","showFullScreen");
                    }

                    ACTIVITY = 9;
                }
            }
        });

        fastMotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PERMISSION_ALL = 1010;
                if (!hasPermissions(AVEMainActivity1.this, STORAGE_PERMISSION)) {
                    ActivityCompat.requestPermissions(AVEMainActivity1.this, STORAGE_PERMISSION, PERMISSION_ALL);
                } else {

                    startActivityForResult(new Intent(AVEMainActivity1.this, ChooseVideoActivity.class), VIDEO_RESULT_FROM_GALLERY);

                    clickCount++;
                    if (clickCount % 3 == 0) {
                        Log.d("CheckAdsLogs","showFullScreen");
                    }

                    ACTIVITY = 10;
                }
            }
        });


        trimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PERMISSION_ALL = 1111;
                if (!hasPermissions(AVEMainActivity1.this, STORAGE_PERMISSION)) {
                    ActivityCompat.requestPermissions(AVEMainActivity1.this, STORAGE_PERMISSION, PERMISSION_ALL);
                } else {

                    startActivityForResult(new Intent(AVEMainActivity1.this, ChooseVideoActivity.class), VIDEO_RESULT_FROM_GALLERY);

                    clickCount++;
                    if (clickCount % 3 == 0) {
                        Log.d("CheckAdsLogs","showFullScreen");
                    }

                    ACTIVITY = 11;
                }
            }
        });


        // Reverse uses 15 rather than the next free number; callVideo's case 15 has to stay in
        // step with it.
        reverseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PERMISSION_ALL = 1515;
                if (!hasPermissions(AVEMainActivity1.this, STORAGE_PERMISSION)) {
                    ActivityCompat.requestPermissions(AVEMainActivity1.this, STORAGE_PERMISSION, PERMISSION_ALL);
                } else {

                    startActivityForResult(new Intent(AVEMainActivity1.this, ChooseVideoActivity.class), VIDEO_RESULT_FROM_GALLERY);

                    clickCount++;
                    if (clickCount % 3 == 0) {
                        Log.d("CheckAdsLogs","showFullScreen");
                    }

                    ACTIVITY = 15;
                }
            }
        });


        // Resolves the "QuickVideoEditor/PhotoToVideo" folder through StorageUtils and logs how
        // many entries it holds.
        File dir = null;
        StorageUtils storageUtils = new StorageUtils(AVEMainActivity1.this);
        dir = storageUtils.getPackageStorageDir("QuickVideoEditor" + "/PhotoToVideo");

        File[] audioList = null;
        audioList = dir.listFiles();
        try {
            // If listFiles returned null, for example because the folder does not exist, reading
            // length throws and the catch below only logs the message.
            Log.e("length", "" + audioList.length);
        }catch (Exception e){
            Log.e("error", e.getMessage() + " a");
        }
        SDKVER = true;

        // This button is looked up after the storage listing, separate from the other buttons.
        videoEditorButton = findViewById(R.id.video_editor);
        videoEditorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses 0 as its request code; like the others, a granted permission still needs a
                // second tap to open the editor.
                PERMISSION_ALL = 0;
                if (!hasPermissions(AVEMainActivity1.this, STORAGE_PERMISSION)) {
                    ActivityCompat.requestPermissions(AVEMainActivity1.this, STORAGE_PERMISSION, PERMISSION_ALL);
                } else {

                    // Both asset folders are copied again on every tap, replacing files already
                    // under files/resources, and this runs on the UI thread before the editor
                    // starts.
                    copyFolder("music");
                    copyFolder("fonts");
                    Intent intent = new Intent(AVEMainActivity1.this, ChooseVideo_For_Editor_Activity.class);
                    startActivity(intent);

                    clickCount++;
                    if (clickCount % 3 == 0) {
                        Log.d("CheckAdsLogs","showFullScreen");
                    }

                }

            }
        });


    }




    /**
     * Turns the picker's returned string into a launch of one tool screen. Every branch passes the
     * same string under the "VideoPath" key, so each tool reads it from that key. A value not
     * listed in the switch does nothing.
     */
    public void callVideo(String uri) {
        switch (ACTIVITY){

            case 1:
                launchIntent = new Intent(AVEMainActivity1.this, AVEMainCropper.class);
                launchIntent.putExtra("VideoPath", uri);
                startActivity(launchIntent);
                break;
            case 2:
                launchIntent = new Intent(AVEMainActivity1.this, AVEMainWaterMark.class);
                launchIntent.putExtra("VideoPath", uri);
                startActivity(launchIntent);
                break;
            case 3:
                launchIntent = new Intent(AVEMainActivity1.this, AVEMainCompressor.class);
                launchIntent.putExtra("VideoPath", uri);
                startActivity(launchIntent);
                break;
            case 4:
                launchIntent = new Intent(AVEMainActivity1.this, AVEMainPhotoExtractor.class);
                launchIntent.putExtra("VideoPath", uri);
                startActivity(launchIntent);
                break;

            case 6:
                launchIntent = new Intent(AVEMainActivity1.this, AVEMainAudioAddRemove.class);
                launchIntent.putExtra("VideoPath", uri);
                startActivity(launchIntent);
                break;

            case 7:

                launchIntent = new Intent(AVEMainActivity1.this, AVEMainVideoToGIF.class);
                launchIntent.putExtra("VideoPath", uri);
                startActivity(launchIntent);
                break;
            case 8:
                // Only the MP3 tool is gated. A video with no audio track, or one whose metadata
                // cannot be read, gets a toast and no launch.
                if(!isVideoHaveAudioTrack(uri)){
                    Toast.makeText(AVEMainActivity1.this, "Video dont have any audio to extract", Toast.LENGTH_SHORT).show();
                    return;
                }
                launchIntent = new Intent(AVEMainActivity1.this, AVEMainVideoToMp3.class);
                launchIntent.putExtra("VideoPath", uri);
                startActivity(launchIntent);
                break;
            case 9:
                launchIntent = new Intent(AVEMainActivity1.this, AVEMainSlowMotion.class);
                launchIntent.putExtra("VideoPath", uri);
                startActivity(launchIntent);
                break;

            case 10:
                launchIntent = new Intent(AVEMainActivity1.this, AVEMainFastMotion1.class);
                launchIntent.putExtra("VideoPath", uri);
                startActivity(launchIntent);
                break;
            case 11:
                launchIntent =  new Intent(AVEMainActivity1.this, AVEVideoCutActivity.class);
                launchIntent.putExtra("VideoPath", uri);
                startActivity(launchIntent);
                break;
            // Cases 12 and 13 reuse the same pattern for AVEChooseVideoActivity and, again, the
            // cropper.
            case 12:
                launchIntent =  new Intent(AVEMainActivity1.this, AVEChooseVideoActivity.class);
                launchIntent.putExtra("VideoPath", uri);
                startActivity(launchIntent);
                break;
            case 13:
                launchIntent =  new Intent(AVEMainActivity1.this, AVEMainCropper.class);
                launchIntent.putExtra("VideoPath", uri);
                startActivity(launchIntent);
                break;

            case 15:
                launchIntent =  new Intent(AVEMainActivity1.this, AVEVideoReverseActivity.class);
                launchIntent.putExtra("VideoPath", uri);
                startActivity(launchIntent);
                break;

        }
    }



    /**
     * Grants everything on API 33 (TIRAMISU) and above, so the storage dialog is only ever
     * requested on older devices. A null context or null array also yields true. Otherwise it
     * returns false at the first permission not granted, so an empty array counts as granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return true;
            }
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Only forwards to the base class; the specific request codes set by the buttons are never
     * inspected here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result from any other request is ignored, so ACTIVITY keeps its
        // value until the next successful pick.
        if (requestCode == VIDEO_RESULT_FROM_GALLERY && resultCode == Activity.RESULT_OK) {
            // The picker is expected to put the chosen video as a string extra named "uri"; that
            // same string is what each tool later receives as "VideoPath".
            videoPath = data.getStringExtra("uri");
            callVideo(videoPath);

        }
    }


    /**
     * Treats a video as having audio only when the retriever reports the has-audio key as exactly
     * "yes". A null value, any other text or any exception while opening the source gives false.
     */
    private boolean isVideoHaveAudioTrack(String path){
        try{
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            String hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
            if(hasAudio == null){
                return false;
            }
            if(hasAudio.equals("yes")){
                return true;
            }
        }catch (Exception e){

        }
        return false;
    }



    /**
     * The listener is set before inflating, and the menu is filled from R.menu.option_menu before
     * show, so the popup appears with all its entries active.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);

        MenuInflater inflater = popup.getMenuInflater();

        popup.setOnMenuItemClickListener(this);
        inflater.inflate(R.menu.option_menu, popup.getMenu());

        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()){
            // Builds a plain-text share containing the app name and a store link built from this
            // package name. It opens through a chooser, and any exception is swallowed, so the tap
            // may do nothing.
            case R.id.menu_share:
                try {
                    String app_name = getString(R.string.app_name);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, app_name);
                    String app_url = " - https://play.google.com/store/apps/details?id=" + getPackageName();
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Download " + getString(R.string.app_name) + " app from " + " " + app_url);
                    Intent chooserIntent = Intent.createChooser(shareIntent, "Share Application");
                    startActivity(chooserIntent);
                } catch(Exception e) {
                }
                return true;

            case R.id.menu_rate_us:
                // The market scheme needs an app that handles store links; without one the tap
                // does nothing.
                Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                try {
                    startActivity(rate);
                } catch (ActivityNotFoundException e) {
                }
                return true;

            // Unlike the rate entry, this launch is not wrapped in a try, so a device with no
            // handler for the URL throws ActivityNotFoundException.
            case R.id.menu_more_apps:
                String name =  getString(R.string.developer_id);
                Intent more = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id="+name));
                startActivity(more);
                return true;

            case R.id.menu_privacy_policy:
                Intent privacy = new Intent(this, AVEPrivacyPolicy.class);
                startActivity(privacy);
                return true;
        }
        // Reached only for item ids not matched above; their handling is left to the activity's
        // base options logic.
        return super.onOptionsItemSelected(item);
    }

    // Copies every file of the given asset folder into files/resources/<folder>
    public void copyFolder(String folder) {
        // The folder name is relative to the APK's assets root, for example "music" or "fonts".
        AssetManager assetManager = getAssets();
        String[] files = null;

        try {
            files = assetManager.list(folder);
        } catch (IOException e) {
            //IO error
            Log.e("ERROR", "Failed to get asset file list.", e);
        }

        // Each asset is copied under the same file name, and the target directory is checked and
        // created on every pass. If mkdirs fails, every file is skipped without copying.
        for (String filename : files) {
            Log.d("AssetsFiles",filename + "");
            InputStream in;
            OutputStream out = null;

            File newFiles = new File(getFilesDir().getAbsolutePath() + "/resources/" + folder);
            if(!newFiles.exists()) {
                if (!newFiles.mkdirs()) {
                    //can't create dir
                    continue;
                }
            }

            try {
                in = assetManager.open(folder + "/" + filename);


                // FileOutputStream truncates an existing file, so each call overwrites earlier
                // copies instead of appending.
                out = new FileOutputStream(getFilesDir().getAbsolutePath() + "/resources/" + folder + "/"+filename);

                copyFile(in, out);
                in.close();
                out.flush();
                out.close();
            } catch(IOException e) {
                // A failed open or copy skips just that file; the loop goes on with the rest, and
                // a partly written file can remain.
                continue;
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1 at end of stream, writing only the bytes
     * actually read, so the last partial chunk is not padded. It closes neither stream; copyFolder
     * closes both afterward.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException
    {

        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }



    /**
     * Resolves a document URI to a file path in two queries. The first reads column 0 of the first
     * row and keeps the text after the last colon, so "video:1234" becomes "1234". The second
     * finds that _ID among external MediaStore videos and returns its DATA column.
     */
    public String getPath(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        String document_id = cursor.getString(0);
        document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
        cursor.close();

        cursor = getContentResolver().query(
                android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null, android.provider.MediaStore.Video.Media._ID + " = ? ", new String[]{document_id}, null);
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
        cursor.close();

        return path;
    }



    /**
     * finishAffinity closes this activity together with the activities below it in the task that
     * share its affinity, so Back leaves the app instead of returning to an earlier screen.
     */
    @Override
    public void onBackPressed() {
        finishAffinity();
    }


}
