/*
 * Keeps a video player and an optional audio player in step with drags on the music timeline.
 * onSeekStart records whether the video player was playing and pauses both players. onSeekEnd
 * seeks both players to the new time and resumes them only if playback was running, so the two
 * calls are meant to come as start-then-end pairs. setTiming writes a remaining-time label and
 * needs SetEndTimeTextView to have been called first.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.MusicTimeline;

import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.concurrent.TimeUnit;

public class MusicTimelineViewCallbackImplementation implements Music_TimelineViewCallback {


    SimpleExoPlayer player;
    SimpleExoPlayer audioPlayer;

    TextView endTimeTextView;

    /**
     * Set only in onSeekStart, so onSeekEnd resumes playback only when the video player was
     * playing at the last drag start.
     */
    private boolean isPLaying;

    public MusicTimelineViewCallbackImplementation(SimpleExoPlayer player, SimpleExoPlayer audioPlayer) {
        this.player = player;
        this.audioPlayer = audioPlayer;
    }

    /**
     * Whole minutes, then the leftover seconds. For example, 125000 ms gives 2 minutes and 125 -
     * 120 = 5 seconds, which prints as "02:05". Minutes are not wrapped into hours, so 3600000 ms
     * prints as "60:00".
     */
    public static String formatTimeUnit_EchoMirror(long timeInMilliseconds) {
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds),
                TimeUnit.MILLISECONDS.toSeconds(timeInMilliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds))
        );
    }

    public void SetEndTimeTextView(TextView endTimeTextView) {
        this.endTimeTextView = endTimeTextView;
    }

    @Override
    public void onSeekEnd(final long currentTime) {
        player.seekTo(currentTime);
        if (audioPlayer != null) {
            audioPlayer.seekTo(currentTime);
        }
        if (isPLaying) {
            player.setPlayWhenReady(true);
            if (audioPlayer != null) {
                audioPlayer.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public void onSeekStart(final long currentTime) {
        isPLaying = player.isPlaying();
        player.setPlayWhenReady(false);
        if (audioPlayer != null) {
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
    public void setTiming(long currentTime, long endTimeItem) {
        endTimeTextView.setText(formatTimeUnit_EchoMirror(endTimeItem - currentTime));
    }
}
