package com.hw.photomovie.render;

import android.graphics.BitmapFactory;

/**
 * Stand-in for PhotoMovie's GLTextureMovieRender (GL drawing not rebuilt): shows each photo of the
 * movie on the GLTextureView, decoded at about the view's size.
 */
public class GLTextureMovieRender extends MovieRenderer<GLTextureView> {

    public GLTextureMovieRender(GLTextureView textureView) {
        setPainter(textureView);
    }

    @Override
    public void drawFrame(int elapsedTime) {
        drawMovieFrame(elapsedTime);
    }

    @Override
    protected void drawPhoto(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int target = Math.max(1, Math.max(mPainter.getWidth(), mPainter.getHeight()));
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= target) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        mPainter.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }

    @Override
    public void release() {
        mPainter.setImageBitmap(null);
    }
}
