// Replacement of FFmpegKit's FFmpegKit (com.arthenica:ffmpeg-kit 4.4/4.5 API): runs the host's
// `ffmpeg -nostdin -hide_banner <arguments>` on a worker thread (see FFmpegSession).
package com.arthenica.ffmpegkit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FFmpegKit {

    /**
     * Holds only sessions that are still running; the library also keeps a history of finished
     * ones.
     */
    static final Map<Long, FFmpegSession> sessions = new ConcurrentHashMap<>();

    /** Starts ffmpeg with the arguments, unchanged, and returns at once; callbacks come from the worker. */
    public static FFmpegSession executeAsync(String[] arguments, ExecuteCallback executeCallback,
                                             LogCallback logCallback, StatisticsCallback statisticsCallback) {
        final FFmpegSession session = new FFmpegSession(arguments);
        sessions.put(session.getSessionId(), session);
        Thread worker = new Thread(() -> {
            try {
                session.run(logCallback, statisticsCallback);
            } finally {
                sessions.remove(session.getSessionId());
            }
            try {
                if (executeCallback != null) executeCallback.apply(session);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }, "ffmpegkit-" + session.getSessionId());
        worker.setDaemon(true);
        worker.start();
        return session;
    }

    /** Kills the running ffmpeg of that session; its ExecuteCallback then sees ReturnCode.isCancel(). */
    public static void cancel(long sessionId) {
        FFmpegSession session = sessions.get(sessionId);
        if (session != null) session.cancel();
    }
}
