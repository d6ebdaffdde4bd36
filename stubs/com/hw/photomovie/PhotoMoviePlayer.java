package com.hw.photomovie;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.hw.photomovie.render.MovieRenderer;

/**
 * Stand-in for PhotoMovie's PhotoMoviePlayer: a timer that plays the movie into its renderer
 * (25 frames a second, looping if asked) with the music in a MediaPlayer kept in step.
 */
public class PhotoMoviePlayer {

    private static final int FRAME_INTERVAL = 40;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MovieRenderer<?> mMovieRenderer;
    private PhotoMovie mPhotoMovie;
    private OnPreparedListener mOnPreparedListener;
    private MediaPlayer mMusicPlayer;
    private boolean mLoop;
    private boolean mPlaying;
    private int mElapsedTime;
    private long mStartUptime;

    private final Runnable mFrameRunnable = new Runnable() {
        @Override
        public void run() {
            mElapsedTime = (int) (SystemClock.uptimeMillis() - mStartUptime);
            if (mElapsedTime >= mPhotoMovie.getDuration()) {
                if (!mLoop) {
                    mMovieRenderer.drawFrame(mPhotoMovie.getDuration() - 1);
                    pause();
                    return;
                }
                mStartUptime = SystemClock.uptimeMillis();
                mElapsedTime = 0;
                if (mMusicPlayer != null) {
                    mMusicPlayer.seekTo(0);
                    mMusicPlayer.start();
                }
            }
            mMovieRenderer.drawFrame(mElapsedTime);
            mHandler.postDelayed(this, FRAME_INTERVAL);
        }
    };

    public PhotoMoviePlayer(Context context) {
    }

    public void setMovieRenderer(MovieRenderer<?> movieRenderer) {
        mMovieRenderer = movieRenderer;
    }

    public void setDataSource(PhotoMovie photoMovie) {
        stop();
        mPhotoMovie = photoMovie;
        mMovieRenderer.setPhotoMovie(photoMovie);
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        mOnPreparedListener = onPreparedListener;
    }

    /** Plays the audio file at musicPath with the movie; null plays none. */
    public void setMusic(String musicPath) {
        if (mMusicPlayer != null) {
            mMusicPlayer.release();
            mMusicPlayer = null;
        }
        if (musicPath == null) {
            return;
        }
        try {
            mMusicPlayer = new MediaPlayer();
            mMusicPlayer.setDataSource(musicPath);
            mMusicPlayer.prepare();
            if (mPlaying) {
                mMusicPlayer.seekTo(mElapsedTime);
                mMusicPlayer.start();
            }
        } catch (Exception e) {
            mMusicPlayer.release();
            mMusicPlayer = null;
        }
    }

    /** Checks on a worker thread that every photo can be decoded, then reports on the main thread. */
    public void prepare() {
        final PhotoMovie photoMovie = mPhotoMovie;
        new Thread(new Runnable() {
            @Override
            public void run() {
                int total = photoMovie.getPhotoSource().size();
                int prepared = 0;
                for (int i = 0; i < total; i++) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(photoMovie.getPhotoSource().get(i), options);
                    if (options.outWidth > 0 && options.outHeight > 0) {
                        prepared++;
                    }
                }
                final int preparedCount = prepared;
                final int totalCount = total;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (photoMovie != mPhotoMovie) {
                            return;
                        }
                        if (totalCount > 0 && preparedCount == totalCount) {
                            mOnPreparedListener.onPrepared(PhotoMoviePlayer.this, preparedCount, totalCount);
                        } else {
                            mOnPreparedListener.onError(PhotoMoviePlayer.this);
                        }
                    }
                });
            }
        }).start();
    }

    public void start() {
        if (mPlaying) {
            return;
        }
        mPlaying = true;
        mStartUptime = SystemClock.uptimeMillis() - mElapsedTime;
        if (mMusicPlayer != null) {
            mMusicPlayer.seekTo(mElapsedTime);
            mMusicPlayer.start();
        }
        mHandler.post(mFrameRunnable);
    }

    public void pause() {
        mPlaying = false;
        mHandler.removeCallbacks(mFrameRunnable);
        if (mMusicPlayer != null && mMusicPlayer.isPlaying()) {
            mMusicPlayer.pause();
        }
    }

    public void stop() {
        pause();
        mElapsedTime = 0;
    }

    public void release() {
        stop();
        setMusic(null);
        mMovieRenderer.release();
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /**
     * The library's listener also has onPreparing, which reports progress while the photos load.
     * This stub has no such callback and reports only the result of prepare: zero photos, or any
     * photo whose bounds cannot be read, gives onError.
     */
    public interface OnPreparedListener {
        void onPrepared(PhotoMoviePlayer player, int prepared, int total);

        void onError(PhotoMoviePlayer player);
    }
}
