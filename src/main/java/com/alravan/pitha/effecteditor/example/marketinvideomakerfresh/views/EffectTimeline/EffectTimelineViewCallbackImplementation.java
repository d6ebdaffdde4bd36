/*
 * Links the effect timeline to a video player and an optional audio player. onSeekStart records
 * whether the video was playing and pauses both players. onSeekEnd seeks both players to the
 * chosen time and resumes them only if the video had been playing. setTiming shows the trimmed
 * length in a text view.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.EffectTimeline;

import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.concurrent.TimeUnit;

public class EffectTimelineViewCallbackImplementation implements Effect_TimelineViewCallback {

    /**
     * Written by onSeekStart and read by onSeekEnd, so the two calls must come in that order; it
     * is false until the first seek starts.
     */
    private boolean isPLaying;
    SimpleExoPlayer player, audioPlayer;
    /**
     * Formats milliseconds as minutes:seconds and drops anything below one second: 75400 ms gives
     * 1 minute and 75 - 60 = 15 seconds, so "01:15".
     */
    public static String formatTimeUnit_EchoMirror(long millis) {
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }
    TextView endTimeTextView;

    public void SetEndTimeTextView(TextView endTimeTextView){
        this.endTimeTextView = endTimeTextView;
    }

    public EffectTimelineViewCallbackImplementation(SimpleExoPlayer player, SimpleExoPlayer audioPlayer) {
        this.player = player;
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void onSeekEnd(long time) {
        player.seekTo(time);
        if(audioPlayer != null){
            audioPlayer.seekTo(time);
        }
        // resume playback if it was playing when the seek started
        if(isPLaying){
            player.setPlayWhenReady(true);
            if(audioPlayer != null) {
                audioPlayer.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public void onSeekStart(long time) {
        isPLaying = player.isPlaying();
        player.setPlayWhenReady(false);
        if(audioPlayer != null) {
            audioPlayer.setPlayWhenReady(false);
        }
    }

    public void setSimpleExoPlayer(SimpleExoPlayer player) {
        this.player = player;
    }
    public void setSimpleExoPlayerAudio(SimpleExoPlayer player) {
        this.audioPlayer = player;
    }

    @Override
    public void setTiming(long start, long end) {
        // SetEndTimeTextView must be called first; the label shows the span length, so start 2000
        // and end 9000 give "00:07".
        endTimeTextView.setText(formatTimeUnit_EchoMirror(end - start));
    }
}
