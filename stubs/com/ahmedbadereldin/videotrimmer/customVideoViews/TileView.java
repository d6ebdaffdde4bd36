// Replacement of Video-Trimmer's TileView (com.ahmedbadereldin.videotrimmer): a strip of the video's
// frames, taken with MediaMetadataRetriever at evenly spaced times and scaled to the view's height.
package com.ahmedbadereldin.videotrimmer.customVideoViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TileView extends View {

    private Uri videoUri;
    private List<Bitmap> frames = new ArrayList<>();
    private int frameWidth;

    public TileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideo(Uri uri) {
        videoUri = uri;
        loadFrames();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        loadFrames();
    }

    private void loadFrames() {
        final Uri uri = videoUri;
        final int viewWidth = getWidth(), viewHeight = getHeight();
        if (uri == null || viewWidth == 0 || viewHeight == 0) return;
        new Thread(() -> {
            List<Bitmap> strip = new ArrayList<>();
            int tileWidth = viewHeight;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // the screens give a plain path, read as a path as Android's setDataSource(Context, Uri) does
                retriever.setDataSource(uri.getPath());
                long durationUs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000;
                Bitmap first = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (first != null) tileWidth = Math.max(1, first.getWidth() * viewHeight / first.getHeight());
                int count = (viewWidth + tileWidth - 1) / tileWidth;
                for (int i = 0; i < count; i++) {
                    Bitmap frame = i == 0 ? first
                            : retriever.getFrameAtTime(i * durationUs / count, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    strip.add(frame == null ? null : Bitmap.createScaledBitmap(frame, tileWidth, viewHeight, true));
                }
            } catch (RuntimeException e) {
                // an unreadable video leaves the strip empty
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            final int width = tileWidth;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (uri != videoUri || viewWidth != getWidth() || viewHeight != getHeight()) return;
                frames = strip;
                frameWidth = width;
                invalidate();
            });
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < frames.size(); i++) {
            if (frames.get(i) != null) canvas.drawBitmap(frames.get(i), i * frameWidth, 0, null);
        }
    }
}
