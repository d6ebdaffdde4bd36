/*
 * Bridges timeline gestures to a video player and an optional audio player. It pauses both on
 * onSeekStart, then seeks and conditionally resumes them on onSeekEnd, and writes the trimmed
 * length into a TextView on setTiming.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.DefaultTimeline;

import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.text.ParseException;
import java.util.concurrent.TimeUnit;

public class DefaultTimelineViewCallbackImplementation implements Default_TimelineViewCallback {
    TextView endTimeTextView;
    SimpleExoPlayer player;
    /**
     * Records whether the video was playing when the seek began. onSeekEnd reads it to decide
     * whether to resume.
     */
    private boolean isPLaying;
    SimpleExoPlayer  audioPlayer;

    public DefaultTimelineViewCallbackImplementation(SimpleExoPlayer player, SimpleExoPlayer audioPlayer) {
        this.player = player;
        this.audioPlayer=audioPlayer;
    }
    /**
     * Formats a duration as minutes and seconds, so 125000 ms gives "02:05". Minutes are not
     * capped, so 3900000 ms gives "65:00".
     */
    public static String formatTimeUnit_EchoMirror(long millis) {
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
    }

    public void SetEndTimeTextView(TextView textView) {
        this.endTimeTextView = textView;
    }

    /**
     * Both players jump to the same position. Playback resumes only if the video was playing at
     * the last onSeekStart.
     */
    public void onSeekEnd(long positionMs) {
        this.player.seekTo(positionMs);
        if (this.audioPlayer != null) {
            this.audioPlayer.seekTo(positionMs);
        }
        if (this.isPLaying) {
            this.player.setPlayWhenReady(true);
            if (this.audioPlayer != null) {
                this.audioPlayer.setPlayWhenReady(true);
            }
        }
    }

    /**
     * The playing state must be read before pausing, or isPLaying would always be false and
     * onSeekEnd would never resume.
     */
    public void onSeekStart(long positionMs) {
        this.isPLaying = this.player.isPlaying();
        this.player.setPlayWhenReady(false);
        if (this.audioPlayer != null) {
            this.audioPlayer.setPlayWhenReady(false);
        }
    }

    public void setSimpleExoPlayer(SimpleExoPlayer simpleExoPlayer) {
        this.player = simpleExoPlayer;
    }
    public void setSimpleExoPlayerAudio(SimpleExoPlayer simpleExoPlayer) {
        this.audioPlayer = simpleExoPlayer;
    }
    /**
     * Shows the length of the trimmed range, endMs minus startMs. SetEndTimeTextView must have
     * been called first.
     */
    public void setTiming(long startMs, long endMs) {
        try {
            if (false) {
                throw (ParseException) null;
            }
            this.endTimeTextView.setText(formatTimeUnit_EchoMirror(endMs - startMs));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
