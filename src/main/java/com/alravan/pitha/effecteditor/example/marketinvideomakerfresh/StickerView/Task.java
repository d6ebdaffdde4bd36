/*
 * Renders each layout in a list of layout resource IDs to a 100 by 100 PNG in external storage,
 * working on a background thread. For each index the background thread publishes progress and
 * waits on a shared lock. onProgressUpdate runs on the UI thread: it inflates, measures and lays
 * out that layout, stores it in currentView and notifies the lock. The background thread then
 * draws currentView into a bitmap and writes it as File_ followed by the index and .png.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.StickerView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class Task extends AsyncTask<Void, Integer, Void> {

    private View currentView;
    private LayoutInflater inflater;
    private ArrayList<Integer> layoutIds;

    private Object lock = new Object();

    public Task(Context context, ArrayList<Integer> layoutIds) {
        inflater = LayoutInflater.from(context);
        this.layoutIds = layoutIds;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Void doInBackground(Void... voids) {
        for (int i = 0; i < layoutIds.size(); i++) {
            Bitmap bmp = Bitmap.createBitmap(100,  100, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bmp);

            // wait until the view has been inflated on the UI thread
            synchronized (lock) {
                // publishProgress is called while lock is held, so the UI-thread handler cannot
                // enter its synchronized block until wait releases the lock. This keeps its
                // notifyAll from firing before this thread is waiting.
                publishProgress(i);

                try {
                    lock.wait();
                } catch (InterruptedException e) {
                }
            }

            // currentView was assigned on the UI thread inside the lock, and reacquiring the lock
            // on wake makes that assignment visible here.
            currentView.draw(canvas);
            FileOutputStream fout = null;

            try {
                File filePath = Environment.getExternalStorageDirectory();
                File file = new File(filePath, "File_" + i + ".png");
                fout = new FileOutputStream(file);

                // The quality value of 100 is ignored because PNG is lossless.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fout);
                fout.flush();
                fout.close();

            } catch (Exception e) {
            } finally {

                if (bmp != null) {
                    // Recycled after each index so the pixels of only one bitmap are held at a
                    // time.
                    bmp.recycle();
                }
            }
        }

        return null;
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        synchronized (lock) {

            currentView = inflater.inflate(layoutIds.get(values[0]), null);
            // Forces an exact 100 by 100 measure and layout so the view matches the bitmap size
            // before it is drawn.
            currentView.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
            currentView.layout(0, 0, 100, 100);

            lock.notifyAll();
        }
    }
}
