package com.alravan.pitha.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.alravan.pitha.R;
import com.alravan.pitha.Util;
import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.ReturnCode;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * What the compressor, MP3, reverse and slow motion screens do alike: run their FFmpeg command
 * under a progress dialog, and ask before discarding on back.
 */
public final class ToolScreens {

    /**
     * Only static helpers; there are no instances.
     */
    private ToolScreens() {
    }

    /**
     * Runs cmd under a progress dialog showing label and the percent done of outputMs (the
     * output's length). When it ends the dialog closes; on success the output is scanned (with
     * mimeTypes) and next is started, else the output is deleted and, unless the run was
     * cancelled, "Something went wrong!" is shown.
     */
    public static void runWithProgress(AppCompatActivity activity, String[] cmd, String label, float outputMs,
                                       String output, String[] mimeTypes, Intent next) {
        // Not cancelable, so back cannot close it mid-run; only the completion callback closes it.
        Dialog progressDialog = new Dialog(activity);
        progressDialog.setContentView(R.layout.progress_bg_check);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView progressText = progressDialog.findViewById(R.id.progress_text);
        progressText.setText(label);
        Glide.with(activity).load(R.raw.progress_loader).into((ImageView) progressDialog.findViewById(R.id.loading_progress));
        progressDialog.show();
        // One-element array so the log callback can raise it. Progress only climbs: a lower
        // percent from a later line leaves the text alone.
        float[] prog = {0};

        // FFmpegKit calls back off the main thread, so every view change goes through
        // runOnUiThread.
        FFmpegKit.executeAsync(cmd, session -> {
            ReturnCode returnCode = session.getReturnCode();
            activity.runOnUiThread(() -> {
                // Dismissed only while showing, so a dialog already gone is left alone.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                File file = new File(output);
                if (returnCode.isSuccess()) {
                    MediaScannerConnection.scanFile(activity, new String[]{output}, mimeTypes, null);
                    // CLEAR_TOP closes the screens above an existing instance of the result screen
                    // instead of stacking a new one.
                    next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(next);
                    // Returning here keeps the output file; only the failure path below deletes
                    // it.
                    return;
                }
                // A failed or cancelled run leaves no partial file behind.
                if (file.exists()) {
                    file.delete();
                }
                // A cancel is silent; only real failures get the toast.
                if (!returnCode.isCancel()) {
                    Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }, log -> {
            float percent = Util.calculateProgress(log.getMessage(), outputMs);
            if (prog[0] < percent) {
                prog[0] = percent;
                // The cast truncates, so 42.9 shows as "42 %".
                activity.runOnUiThread(() -> progressText.setText(label + " " + (int) prog[0] + " %"));
            }
        }, statistics -> {
        });
    }

    /**
     * "Do you want to discard changes?": Discard runs discard, Cancel closes the dialog.
     */
    public static void confirmDiscard(AppCompatActivity activity, Runnable discard) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Alert")
                .setMessage("Do you want to discard changes?")
                .setPositiveButton("Discard", (d, which) -> discard.run())
                .setNegativeButton("Cancel", (d, which) -> d.dismiss())
                .create();
        // The buttons exist only once the dialog is shown, so styling must come after show().
        dialog.show();
        Typeface typeface = ResourcesCompat.getFont(activity.getApplicationContext(), R.font.poppins_medium_0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(typeface);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.light_gray));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(typeface);
    }
}
