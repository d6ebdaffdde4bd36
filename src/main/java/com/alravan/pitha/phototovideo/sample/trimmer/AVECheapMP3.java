/*
 * readFile loads the whole file into mData and skips an ID3v2 tag if one is present. It then walks
 * the bytes, recording each frame that has a valid header and fits in the file as an offset and
 * length in mFrames, and steps one byte at a time past anything else. The first valid header fixes
 * the sample rate and samples per frame reported to callers. WriteFile copies a clamped range of
 * those recorded frames byte for byte, so the trimmed audio is never decoded or re-encoded.
 * processFinish is static, so it is shared by every instance.
 */
package com.alravan.pitha.phototovideo.sample.trimmer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * MPEG audio layer III file: finds each frame from its header (after any ID3v2 tag) and writes a
 * range of whole frames to a new file.
 */
public class AVECheapMP3 extends AVECheapSoundFile {

    /** Set once WriteFile has written its frames. */
    public static boolean processFinish;

    /**
     * Kilobits per second by 4-bit bitrate index: V1 for MPEG 1 and V2 for MPEG 2 and 2.5, layer
     * III.
     */
    private static final int[] BITRATES_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] BITRATES_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    /**
     * MPEG 1 rates; frameLength halves them for MPEG 2 and quarters them for MPEG 2.5.
     */
    private static final int[] SAMPLE_RATES_V1 = {44100, 48000, 32000};

    private byte[] mData;
    /**
     * Each entry is {byte offset in mData, frame length}, in file order.
     */
    private final List<int[]> mFrames = new ArrayList<>();
    private int mSampleRate;
    private int mSamplesPerFrame;

    void readFile(File inputFile, ProgressListener progressListener) throws IOException {
        // The whole file is held in memory, and its length is cast to int.
        mData = new byte[(int) inputFile.length()];
        try (InputStream in = new FileInputStream(inputFile)) {
            int read = 0;
            while (read < mData.length) {
                int n = in.read(mData, read, mData.length - read);
                // If the stream ends early, the rest of mData stays zero.
                if (n < 0) {
                    break;
                }
                read += n;
            }
        }
        int pos = 0;
        if (mData.length > 10 && mData[0] == 'I' && mData[1] == 'D' && mData[2] == '3') {
            // ID3v2 size: four 7-bit bytes, plus the 10-byte header.
            pos = 10 + ((mData[6] & 0x7f) << 21 | (mData[7] & 0x7f) << 14 | (mData[8] & 0x7f) << 7 | (mData[9] & 0x7f));
        }
        // At least four bytes must remain; frameLength reads the first three of them.
        while (pos + 4 <= mData.length) {
            int frameLength = frameLength(pos);
            // Resynchronises one byte further on when no whole frame starts here.
            if (frameLength <= 0 || pos + frameLength > mData.length) {
                pos++;
                continue;
            }
            mFrames.add(new int[]{pos, frameLength});
            pos += frameLength;
            // Reports the fraction scanned so far; a false answer stops the scan and keeps the
            // frames found up to then.
            if (!progressListener.reportProgress((double) pos / mData.length)) {
                break;
            }
        }
        // An empty frame list is an error even when the listener stopped the scan.
        if (mFrames.isEmpty()) {
            throw new IOException("No MP3 frames in " + inputFile);
        }
    }

    /** Length of the layer III frame starting at pos, or 0 if no valid header is there. */
    private int frameLength(int pos) {
        int b1 = mData[pos] & 0xff, b2 = mData[pos + 1] & 0xff, b3 = mData[pos + 2] & 0xff;
        // A header starts with 11 set bits: all of the first byte and the top three of the second.
        if (b1 != 0xff || (b2 & 0xe0) != 0xe0) {
            return 0;
        }
        int version = (b2 >> 3) & 3; // 0 = MPEG 2.5, 2 = MPEG 2, 3 = MPEG 1
        int layer = (b2 >> 1) & 3; // 1 = layer III
        int bitrateIndex = (b3 >> 4) & 15;
        int sampleRateIndex = (b3 >> 2) & 3;
        // Rejects the reserved version, any layer but III, the free and invalid bitrate indexes,
        // and the reserved sample-rate index.
        if (version == 1 || layer != 1 || bitrateIndex == 0 || bitrateIndex == 15 || sampleRateIndex == 3) {
            return 0;
        }
        int padding = (b3 >> 1) & 1;
        // For example, MPEG 2 with index 0 gives 44100 >> 1 = 22050.
        int sampleRate = SAMPLE_RATES_V1[sampleRateIndex] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
        int bitrate = (version == 3 ? BITRATES_V1 : BITRATES_V2)[bitrateIndex] * 1000;
        int samplesPerFrame = version == 3 ? 1152 : 576;
        // Only the first valid frame sets these, even if later frames differ.
        if (mSampleRate == 0) {
            mSampleRate = sampleRate;
            mSamplesPerFrame = samplesPerFrame;
        }
        // For example, MPEG 1 at 128 kbps and 44100 Hz gives 144 * 128000 / 44100 = 417 bytes, or
        // 418 with padding.
        return samplesPerFrame / 8 * bitrate / sampleRate + padding;
    }

    @Override
    public int getSampleRate() {
        return mSampleRate;
    }

    @Override
    public int getSamplesPerFrame() {
        return mSamplesPerFrame;
    }

    @Override
    public void WriteFile(File outputFile, int startFrame, int numFrames) throws IOException {
        // Cleared at the start so it reads true only after this write has finished.
        processFinish = false;
        int start = Math.max(0, Math.min(startFrame, mFrames.size()));
        // Clamped to the recorded frames, e.g. with 100 frames, start 90 and 20 frames give 90 to
        // 100; a negative count writes nothing.
        int end = Math.max(start, Math.min(startFrame + numFrames, mFrames.size()));
        try (OutputStream out = new FileOutputStream(outputFile)) {
            for (int i = start; i < end; i++) {
                // Raw frame bytes are copied unchanged, so the ID3 tag and any bytes between
                // frames are left out.
                out.write(mData, mFrames.get(i)[0], mFrames.get(i)[1]);
            }
        }
        processFinish = true;
    }
}
