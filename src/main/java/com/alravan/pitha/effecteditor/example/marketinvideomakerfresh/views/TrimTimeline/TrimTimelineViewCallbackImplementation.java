/*
 * Applies the same pause-and-resume seek handling to a trim timeline. onSeekStart stores whether
 * the video player was playing and pauses both players. onSeekEnd seeks both players to one
 * position and restarts them only if that stored flag is true. setTiming writes the span as mm:ss
 * into the view set by SetEndTimeTextView, and onTrim does nothing.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.TrimTimeline;

import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.concurrent.TimeUnit;

public class TrimTimelineViewCallbackImplementation implements Trim_TimelineViewCallback {

    SimpleExoPlayer player,audioPlayer;
    TextView endTimeTextView;
    private boolean isPLaying;

    public TrimTimelineViewCallbackImplementation(SimpleExoPlayer simpleExoPlayer,SimpleExoPlayer audioPlayer) {
        player=simpleExoPlayer;
        this.audioPlayer=audioPlayer;
    }

    public void setSimpleExoPlayer(SimpleExoPlayer simpleExoPlayer) {
        player=simpleExoPlayer;
    }
    public void setSimpleExoPlayerAudio(SimpleExoPlayer simpleExoPlayer) {
        audioPlayer=simpleExoPlayer;
    }

    @Override
    public void onSeekEnd(long currentSeek) {
        player.seekTo(currentSeek);
        if(audioPlayer!=null)
            audioPlayer.seekTo(currentSeek);
        // Resumes from the state saved by onSeekStart, so a seek made while paused leaves both
        // players paused.
        if(isPLaying)
        {
            player.setPlayWhenReady(true);
            if(audioPlayer!=null)
                audioPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void onSeekStart(long currentSeek) {
        isPLaying=player.isPlaying();
        player.setPlayWhenReady(false);
        if(audioPlayer!=null)
            audioPlayer.setPlayWhenReady(false);
    }

    @Override
    public void setTiming(long leftTime, long rightTime) {
        endTimeTextView.setText(formatTimeUnit_EchoMirror(rightTime - leftTime));
    }
    public static String formatTimeUnit_EchoMirror(long millis) {
        // For example, setTiming(1000, 61000) passes 60000 ms, which is 1 minute and 60 − 60 = 0
        // seconds, printed as "01:00".
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis), TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    public void SetEndTimeTextView(TextView textView){
        endTimeTextView = textView;
    }

    @Override
    public void onTrim() {

    }
}
