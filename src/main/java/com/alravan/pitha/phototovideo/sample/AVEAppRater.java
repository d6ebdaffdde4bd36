package com.alravan.pitha.phototovideo.sample;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Window;

/**
 * The "rate us" prompt the previews show on back. It keeps its state in the "app_rater"
 * preferences the previews read to decide whether to show it again (a day after launch_date_time,
 * while total_launch_count <= 1, never_count <= 1 and rate_count <= 2): each showing counts in
 * total_launch_count, so a prompt closed with back does not come again; "remind me" and "rate now"
 * start that count over, "never" raises never_count, "rate now" raises rate_count (so it comes at
 * most once more) and opens the store page.
 */
public class AVEAppRater {

    private static final String PREFS = "app_rater";

    /**
     * Shows layout as a dialog; never, remindMe and rateNow are the ids of its three buttons.
     */
    public static void app_launched(final Context context, int layout, int never, int remindMe, int rateNow) {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS, 0);
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        // Written only on the first call; later calls keep the first time.
        if (prefs.getLong("first_launch_date_time", 0) == 0)
            editor.putLong("first_launch_date_time", now);
        editor.putLong("launch_date_time", now);
        // The count rises before the dialog appears, so every showing counts, even one closed with
        // back.
        editor.putInt("total_launch_count", prefs.getInt("total_launch_count", 0) + 1);
        editor.apply();

        final Dialog dialog = new Dialog(context);
        // Must come before setContentView; the window feature cannot be requested after content is
        // set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);

        dialog.findViewById(never).setOnClickListener(v -> {
            // Defaults to 1, so the first "never" stores 2, which is already past the never_count
            // <= 1 limit.
            prefs.edit().putInt("never_count", prefs.getInt("never_count", 1) + 1).apply();
            dialog.dismiss();
        });
        dialog.findViewById(remindMe).setOnClickListener(v -> {
            // Set back to 1 so the next check still passes total_launch_count <= 1.
            prefs.edit().putInt("total_launch_count", 1).apply();
            dialog.dismiss();
        });
        dialog.findViewById(rateNow).setOnClickListener(v -> {
            // Defaults to 1: the first "rate now" stores 2, which is still within rate_count <= 2,
            // and the second stores 3, which is not.
            prefs.edit().putInt("rate_count", prefs.getInt("rate_count", 1) + 1)
                    .putInt("total_launch_count", 1).apply();
            dialog.dismiss();
            String id = context.getPackageName();
            try {
                // The market scheme opens the store app; if nothing handles it, the web page of
                // the store is opened instead.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
            }
        });
        dialog.show();
    }
}
