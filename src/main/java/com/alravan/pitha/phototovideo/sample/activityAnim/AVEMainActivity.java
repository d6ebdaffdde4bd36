/*
 * Entry screen that prepares media and hands off to the demo screen. onCreate copies the bundled
 * music resource to music.mp3 in the package storage folder and starts AVESaveToInternal for
 * further assets. It then opens AVEDemoActivity and finishes itself. The start button records
 * AVEDemoActivity as the target and checks permissions through AVEUtils; a result with request
 * code 1010 repeats the copy and launches the target if the needed grants are present. Back asks
 * before exiting.
 */
package com.alravan.pitha.phototovideo.sample.activityAnim;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alravan.pitha.R;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.phototovideo.sample.AVEDemoActivity;
import com.alravan.pitha.phototovideo.sample.AVEDemoPresenter;
import com.alravan.pitha.phototovideo.sample.AVEUtils;
import com.alravan.pitha.phototovideo.sample.service.AVESaveToInternal;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AVEMainActivity extends AppCompatActivity {

    ImageView startButton, creationButton;
    int counter = 1;
    /**
     * Set only by the start button; the permission handler uses it to choose which grants are
     * required.
     */
    Class targetActivity;

    /**
     * Copies the raw music resource in 1 KB chunks, overwriting any existing music.mp3. If the
     * output cannot be opened, the input is closed and the method returns quietly. Read errors are
     * logged and leave a partial file, while errors from closing are thrown to the caller.
     */
    public void musicCopy() throws IOException {
        File rootDir = new StorageUtils(this).getPackageStorageDir('/' + getString(R.string.directory_name_without_slash) + '/');
        if (!rootDir.exists()) {
            // mkdirs also creates any missing parent folders.
            rootDir.mkdirs();
        }
        InputStream is = getResources().openRawResource(R.raw.music);
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(rootDir.getAbsolutePath() + "/music.mp3");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            is.close();
            return;
        }
        byte buff[] = new byte[1024];
        int read;
        try {
            // read returns -1 at end of stream, which ends the loop; a 2500 byte resource is
            // written as 1024, 1024 and 452 bytes.
            while ((read = is.read(buff)) > 0) {
                // The output was opened above; if that failed, the method already returned.
                os.write(buff, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            is.close();
            // Close runs in finally even after a read error.
            os.close();
        }
    }

    /**
     * Only starts the service; the copying itself runs there.
     */
    public void CopyAssets() {
        Intent intent = new Intent(AVEMainActivity.this, AVESaveToInternal.class);
        startService(intent);
    }

    public void onExitConfirmed(DialogInterface dialog, int which) {
        finish();
    }


    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Alert");
        builder.setMessage("Are You Sure Want to Exit?");
        builder.setPositiveButton("Yes", (dialog, which) -> onExitConfirmed(dialog, which));
        builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_activity_main);
        startButton = (ImageView) findViewById(R.id.iv_start);
        creationButton = (ImageView) findViewById(R.id.iv_mycreation);
        // System.gc() is only a hint that the runtime may ignore.
        System.gc();
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                targetActivity = AVEDemoActivity.class;
                AVEUtils.checkAllPermission(AVEMainActivity.this, requiredPermissions);
            }
        });
        getSharedPreferences("isFirstTime_prefs", MODE_PRIVATE);
        // Runs on every create without waiting for permissions; if musicCopy throws, CopyAssets is
        // skipped and the error is only logged.
        try {
            musicCopy();
            CopyAssets();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Opens the demo screen at once and finishes, so this screen does not stay on the back
        // stack.
        Intent in = new Intent(AVEMainActivity.this, AVEDemoActivity.class);
        startActivity(in);
        overridePendingTransition(R.anim.left_exit, R.anim.left_enter);
        finish();
    }

    /**
     * The grant checks below read indices 0, 1 and 2 as read storage, write storage and camera, in
     * this array's order.
     */
    String[] requiredPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1010 is handled; any other code does nothing here.
        switch (requestCode) {
            case 1010: {
                // With a target from the start button, only the two storage grants are needed;
                // otherwise camera must be granted too.
                if (targetActivity != null) {
                    // The flag is reset before a possible launch, even when the grants are
                    // refused.
                    AVEDemoPresenter.videoCreated = false;
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                            && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        try {
                            musicCopy();
                            CopyAssets();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent in = new Intent(AVEMainActivity.this, targetActivity);
                        startActivity(in);
                        overridePendingTransition(R.anim.left_exit, R.anim.left_enter);
                    } else {
                        Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                            && grantResults[1] == PackageManager.PERMISSION_GRANTED
                            && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                        try {
                            musicCopy();
                            CopyAssets();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent in = new Intent(AVEMainActivity.this, targetActivity);
                        startActivity(in);
                        overridePendingTransition(R.anim.left_exit, R.anim.left_enter);
                    } else {
                        Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The toast repeats on each resume for as long as the shared flag stays true.
        if (AVEDemoActivity.mWentWrong)
            Toast.makeText(this, "Selected images are corrupted, select again", Toast.LENGTH_SHORT).show();
    }
}
