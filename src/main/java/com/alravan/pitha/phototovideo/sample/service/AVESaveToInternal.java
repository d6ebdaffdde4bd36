/*
 * Runs as a started service that copies the app's whole asset tree into its external files
 * directory, on a new background thread for each start command. doCopy walks the asset listing
 * recursively and writes each entry as a file. When that fails, it creates a directory and
 * recurses into it instead. An IOException that escapes doCopy is printed by the thread.
 */
package com.alravan.pitha.phototovideo.sample.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AVESaveToInternal extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onStartCommand runs on the main thread, so the copy is moved to a new thread on each
        // start.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AVESaveToInternal.this.doCopyAssets();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
        // START_REDELIVER_INTENT asks the system to restart the service and redeliver the last
        // intent if the service is killed, which runs the copy again.
        return START_REDELIVER_INTENT;
    }

    /**
     * Recurses into subdirectories. listFiles returns null for a path that is not a directory or
     * on an I/O error, and such paths are skipped.
     */
    public void walkdir(File dir) {
        File listFile[] = dir.listFiles();
        if (listFile != null) {
            for (int i = 0; i < listFile.length; i++) {

                if (listFile[i].isDirectory()) {
                    walkdir(listFile[i]);
                } else if (listFile[i].getName().endsWith(".mp3")) {
                }
            }
        }
    }

    /**
     * Close errors are printed rather than thrown, so closing one stream never prevents closing
     * the next.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable != null) {
            try {
                autoCloseable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void copyFile(InputStream inputStream, OutputStream outputStream) throws IOException {
        // Reads 1024-byte chunks until read returns -1, writing only the count actually read. A
        // 2500-byte asset is written as 1024, 1024 and 452 bytes.
        byte[] buffer = new byte[1024];
        while (true) {
            int read = inputStream.read(buffer);
            if (read != -1) {
                outputStream.write(buffer, 0, read);
            } else {
                return;
            }
        }
    }

    // Copies every asset under newFileName into oldFileName; entries that cannot be opened are treated as folders.
    private void doCopy(String newFileName, String oldFileName) throws IOException {
        AssetManager assets = getAssets();
        for (String name : assets.list(newFileName)) {
            String targetPath = oldFileName + File.separator + name;
            String oldPath = newFileName + File.separator + name;
            // At the root the prefix is empty, so the asset path is just the name rather than a
            // name with a leading separator.
            if (newFileName.equals("")) {
                oldPath = name;
            }
            try {
                copyAndClose(assets.open(oldPath), new FileOutputStream(targetPath));
            } catch (IOException e) {
                // The result of mkdir is ignored. If the directory already exists, the recursion
                // still writes into it.
                new File(targetPath).mkdir();
                doCopy(oldPath, targetPath);
            }
        }
    }

    /**
     * Both streams are closed, each one independently, once the copy has finished.
     */
    public void copyAndClose(InputStream inputStream, OutputStream outputStream) throws IOException {
        copyFile(inputStream, outputStream);
        closeQuietly(inputStream);
        closeQuietly(outputStream);
    }

    public void doCopyAssets() throws IOException {
        // getExternalFilesDir can return null when external storage is not available, and then
        // nothing is copied.
        File externalDir = getExternalFilesDir((String) null);
        if (externalDir == null) {
            return;
        }
        // An empty path lists the top-level assets.
        doCopy("", externalDir.getPath());

    }
}
