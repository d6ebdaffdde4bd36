package com.alravan.pitha.phototovideo.sample.trimmer;

import java.io.File;
import java.io.IOException;

/**
 * A sound file read as its compressed frames, so a range of frames can be written out again
 * without decoding. Only MP3 is read; create returns null for other extensions.
 */
public abstract class AVECheapSoundFile {

    public static AVECheapSoundFile create(String path, ProgressListener progressListener) throws IOException {
        // The extension check ignores case; for any other extension this returns null, so callers
        // must check for null.
        if (!path.toLowerCase().endsWith(".mp3")) {
            return null;
        }
        AVECheapMP3 soundFile = new AVECheapMP3();
        // Throws IOException on a read error or when no frames are found.
        soundFile.readFile(new File(path), progressListener);
        return soundFile;
    }

    public abstract int getSampleRate();

    public abstract int getSamplesPerFrame();

    /**
     * startFrame and numFrames count frames, not samples; multiply by getSamplesPerFrame to get
     * samples.
     */
    public abstract void WriteFile(File outputFile, int startFrame, int numFrames) throws IOException;

    /** Told the fraction read so far; returning false stops reading. */
    public interface ProgressListener {
        boolean reportProgress(double fractionComplete);
    }
}
