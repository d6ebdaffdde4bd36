// Replacement of FFmpegKit's FFmpegSession: one run of the host's ffmpeg, with its state, return
// code and log lines; stderr lines go to the LogCallback, `time=` of progress lines to Statistics.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegSession implements Session {

    private static final AtomicLong nextId = new AtomicLong(1);
    private static final Pattern TIME = Pattern.compile("time=\\s*(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private final long sessionId = nextId.getAndIncrement();
    private final String[] arguments;
    private final List<String> logs = new ArrayList<>();
    private volatile SessionState state = SessionState.CREATED;
    private volatile ReturnCode returnCode;
    private Process process;
    private boolean cancelled;

    FFmpegSession(String[] arguments) {
        this.arguments = arguments;
    }

    public long getSessionId() {
        return sessionId;
    }

    @Override
    public SessionState getState() {
        return state;
    }

    @Override
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    @Override
    public String getLogsAsString() {
        synchronized (logs) {
            return String.join("\n", logs);
        }
    }

    synchronized void cancel() {
        cancelled = true;
        if (process != null) process.destroy();
    }

    void run(LogCallback logCallback, StatisticsCallback statisticsCallback) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-hide_banner"));
        command.addAll(Arrays.asList(arguments));
        Process p;
        synchronized (this) {
            if (cancelled) {
                returnCode = new ReturnCode(ReturnCode.CANCEL);
                state = SessionState.COMPLETED;
                return;
            }
            try {
                p = process = new ProcessBuilder(command).redirectErrorStream(true).start();
            } catch (IOException e) {
                addLog(e.toString());
                returnCode = new ReturnCode(1);
                state = SessionState.FAILED;
                return;
            }
            state = SessionState.RUNNING;
        }
        // readLine also splits at '\r', which ends ffmpeg's progress lines
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty()) continue;
                addLog(line);
                try {
                    if (logCallback != null) logCallback.apply(new Log(line));
                    Matcher m = TIME.matcher(line);
                    if (statisticsCallback != null && m.find()) {
                        double seconds = (Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2))) * 60
                                + Double.parseDouble(m.group(3));
                        statisticsCallback.apply(new Statistics((int) Math.round(seconds * 1000)));
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        } catch (IOException e) {
            // the stream closes under the reader when cancel() kills the process
        }
        int exit;
        try {
            exit = p.waitFor();
        } catch (InterruptedException e) {
            p.destroy();
            exit = 1;
        }
        synchronized (this) {
            returnCode = new ReturnCode(cancelled ? ReturnCode.CANCEL : exit == ReturnCode.CANCEL ? 1 : exit);
        }
        state = SessionState.COMPLETED;
    }

    private void addLog(String line) {
        synchronized (logs) {
            logs.add(line);
        }
    }
}
