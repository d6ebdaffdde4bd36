package com.hw.photomovie.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.hw.photomovie.PhotoMovie;
import com.hw.photomovie.model.PhotoSource;
import com.hw.photomovie.render.MovieRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PhotoMovie's GLMovieRecorder (which draws the GL movie into MediaCodec): hands the
 * photos, how long each is shown, the output size, bit rate and frame rate, and the music to
 * ffmpeg (through FFmpegKit), which writes the H.264/AAC mp4. Transitions and filters are not drawn.
 * The listener is called on the main thread.
 */
public class GLMovieRecorder {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mWidth, mHeight, mBitRate, mFrameRate, mIFrameInterval;
    private String mOutputPath;
    private String mMusicPath;
    private MovieRenderer<?> mMovieRenderer;

    public GLMovieRecorder(Context context) {
    }

    public void configOutput(int width, int height, int bitRate, int frameRate, int iFrameInterval, String outputPath) {
        // H.264 in yuv420p needs even sizes.
        mWidth = width / 2 * 2;
        mHeight = height / 2 * 2;
        mBitRate = bitRate;
        mFrameRate = frameRate;
        mIFrameInterval = iFrameInterval;
        mOutputPath = outputPath;
    }

    public void setMusic(String audioPath) {
        mMusicPath = audioPath;
    }

    public void setDataSource(MovieRenderer<?> movieRenderer) {
        mMovieRenderer = movieRenderer;
    }

    public void startRecord(final OnRecordListener listener) {
        PhotoMovie photoMovie = mMovieRenderer.getPhotoMovie();
        PhotoSource photoSource = photoMovie.getPhotoSource();
        final int total = photoMovie.getDuration();
        String seconds = String.valueOf(photoMovie.getPhotoDuration() / 1000f);
        List<String> cmd = new ArrayList<>();
        StringBuilder filter = new StringBuilder();
        StringBuilder concat = new StringBuilder();
        for (int i = 0; i < photoSource.size(); i++) {
            cmd.add("-loop");
            cmd.add("1");
            cmd.add("-t");
            cmd.add(seconds);
            cmd.add("-i");
            cmd.add(photoSource.get(i));
            filter.append("[").append(i).append(":v]scale=").append(mWidth).append(':').append(mHeight)
                    .append(":force_original_aspect_ratio=decrease,pad=").append(mWidth).append(':').append(mHeight)
                    .append(":(ow-iw)/2:(oh-ih)/2,setsar=1,fps=").append(mFrameRate)
                    .append(",format=yuv420p[v").append(i).append("];");
            concat.append("[v").append(i).append("]");
        }
        filter.append(concat).append("concat=n=").append(photoSource.size()).append(":v=1:a=0[v]");
        if (mMusicPath != null) {
            cmd.add("-i");
            cmd.add(mMusicPath);
        }
        cmd.add("-filter_complex");
        cmd.add(filter.toString());
        cmd.add("-map");
        cmd.add("[v]");
        if (mMusicPath != null) {
            cmd.add("-map");
            cmd.add(photoSource.size() + ":a?");
            cmd.add("-c:a");
            cmd.add("aac");
        }
        // ffmpeg's -g counts frames, while the interval is taken in seconds, as MediaFormat's
        // I-frame interval is, so it is multiplied by the frame rate: 25 fps and 1 s give a key
        // frame every 25 frames. The -t cap is the movie length in seconds, so 3 photos of 2000 ms
        // give 6.0.
        String[] output = {"-c:v", "libx264", "-preset", "ultrafast", "-b:v", String.valueOf(mBitRate),
                "-r", String.valueOf(mFrameRate), "-g", String.valueOf(mFrameRate * mIFrameInterval),
                "-pix_fmt", "yuv420p", "-t", String.valueOf(total / 1000f), "-y", mOutputPath};
        for (String arg : output) {
            cmd.add(arg);
        }
        FFmpegKit.executeAsync(cmd.toArray(new String[0]),
                session -> {
                    final boolean success = session.getReturnCode().isSuccess();
                    mHandler.post(() -> listener.onRecordFinish(success));
                },
                null,
                statistics -> {
                    final int recorded = statistics.getTime();
                    mHandler.post(() -> listener.onRecordProgress(Math.min(recorded, total), total));
                });
    }

    public interface OnRecordListener {
        void onRecordFinish(boolean success);

        void onRecordProgress(int recordedDuration, int totalDuration);
    }
}
