package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.filter;

import android.content.Context;

import com.daasuu.mp4compose.filter.GlFilter;

/**
 * The glitch and colour filter of the editor: holds the state that EditorActivity gives it for the
 * current frame, for the preview (GPUPlayerView) and the export (Mp4Composer).
 * Stand-in for the GPU shader: drawing frames with these settings is a renderer and is not
 * rebuilt here, so the settings are kept but not applied to the pixels.
 * type: the FilterTypes glitch (0 = none, 100 = the VHS_2 flash); filterType: the colour filter
 * (0 = none, FilterTypesName.Filternames); wave: 20 records of 6 floats from the *Glitch
 * generators; offset, offset2, random1: the animation phase; scaleX, scaleY: the fit of the source
 * into the target frame. The setters are called from the UI thread and from the composer's thread.
 */
public class GlitchGpuFilter extends GlFilter {

    /**
     * Each field is volatile because the setters are called from the UI thread while the
     * composer's thread reads them. A frame may still see a mix of old and new values.
     */
    private volatile int type = 0;
    private volatile int filterType = 0;
    /**
     * 120 floats hold 20 records of 6 floats each. setWave stores the caller's array itself, not a
     * copy.
     */
    private volatile float[] wave = new float[120];
    private volatile float offset = 0f;
    private volatile float offset2 = 0f;
    private volatile float random1 = 0f;
    /**
     * A scale of 1 on both axes means the source is not scaled.
     */
    private volatile float scaleX = 1f;
    private volatile float scaleY = 1f;

    public GlitchGpuFilter(Context context) {
        super();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setWave(float[] wave) {
        this.wave = wave;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public void setOffset2(float offset2) {
        this.offset2 = offset2;
    }

    public void setRandom1(float random1) {
        this.random1 = random1;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }
}
