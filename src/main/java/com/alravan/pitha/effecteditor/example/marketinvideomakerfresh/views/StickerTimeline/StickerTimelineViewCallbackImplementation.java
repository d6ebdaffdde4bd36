/*
 * Keeps a video player and an optional audio player in step while a timeline is dragged.
 * onSeekStart notes whether the video was playing and pauses both players. onSeekEnd moves both
 * players to the same position and resumes them only if the video had been playing. setTiming
 * shows the distance between two timeline positions as minutes and seconds, in a text view that
 * SetEndTimeTextView must supply before setTiming runs.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.StickerTimeline;

import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.concurrent.TimeUnit;

public class StickerTimelineViewCallbackImplementation implements Sticker_TimelineViewCallback {

    SimpleExoPlayer player,audioPlayer;
    TextView endTimeTextView;

    public StickerTimelineViewCallbackImplementation(SimpleExoPlayer simpleExoPlayer, SimpleExoPlayer simpleExoPlayer2) {
        this.player = simpleExoPlayer;
        this.audioPlayer = simpleExoPlayer2;
    }
    public void setSimpleExoPlayer(SimpleExoPlayer simpleExoPlayer) {
        this.player = simpleExoPlayer;
    }
    public void setSimpleExoPlayerAudio(SimpleExoPlayer audio) {
        this.audioPlayer = audio;
    }

    /**
     * Carries the playing state from onSeekStart to onSeekEnd; if onSeekEnd comes first the flag
     * is still false, so nothing resumes.
     */
    private boolean isPLaying;

    @Override
    public void onSeekEnd(long currentSeek) {
        player.seekTo(currentSeek);
        if(audioPlayer != null)
            audioPlayer.seekTo(currentSeek);
        if(isPLaying)
        {
            player.setPlayWhenReady(true);
            if(audioPlayer != null)
                audioPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void onSeekStart(long currentSeek) {
        isPLaying = player.isPlaying();
        player.setPlayWhenReady(false);
        if(audioPlayer != null)
        audioPlayer.setPlayWhenReady(false);
    }

    @Override
    public void setTiming(long leftTime, long rightTime) {
        endTimeTextView.setText(formatTimeUnit_EchoMirror(rightTime - leftTime));
    }
    public static String formatTimeUnit_EchoMirror(long millis) {
        // Seconds are total seconds minus whole minutes, so 125000 ms gives "02:05"; minutes never
        // roll over into hours, so 3700000 ms gives "61:40".
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis), TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    public void SetEndTimeTextView(TextView textView){
        endTimeTextView = textView;
    }
}
