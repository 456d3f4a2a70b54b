// Stand-in for the PLDroid video player's view. There is no decoder: a black FrameLayout that
// keeps the player state (path, playing, looping, speed, position) and reports to its listeners.
// Every path lasts DURATION_MS (10 000 ms; nothing is read from the network). While playing, the
// position advances with SystemClock.uptimeMillis() times the speed. At the end it posts
// completion on the main looper, or restarts at 0 without completion when looping.
// setVideoPath(null or "") reports error ERROR_INVALID_PATH; the first start() of a path reports
// info INFO_RENDERING_START with extra 0. Wake mode and aspect ratio are accepted and ignored.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;

public class PLVideoTextureView extends FrameLayout {
    public static final long DURATION_MS = 10000;
    public static final int ERROR_INVALID_PATH = -1;
    public static final int INFO_RENDERING_START = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endTask = this::onEnd;
    private PLOnCompletionListener completionListener;
    private PLOnErrorListener errorListener;
    private PLOnInfoListener infoListener;
    private String path;
    private boolean playing;
    private boolean looping;
    private boolean started;
    private float speed = 1f;
    private long basePosition;
    private long baseTime;

    public PLVideoTextureView(Context context) {
        this(context, null);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) { completionListener = listener; }

    public void setOnErrorListener(PLOnErrorListener listener) { errorListener = listener; }

    public void setOnInfoListener(PLOnInfoListener listener) { infoListener = listener; }

    public void setWakeMode(Context context, int mode) {
    }

    public void setDisplayAspectRatio(int ratio) {
    }

    public boolean isLooping() { return looping; }

    public void setLooping(boolean looping) { this.looping = looping; }

    public void setPlaySpeed(float speed) {
        rebase(getCurrentPosition());
        this.speed = speed;
        schedule();
    }

    public void setVideoPath(String path) {
        stopPlayback();
        if (path == null || path.isEmpty()) {
            if (errorListener != null) errorListener.onError(ERROR_INVALID_PATH);
            return;
        }
        this.path = path;
    }

    public void start() {
        if (path == null || playing) return;
        rebase(basePosition >= DURATION_MS ? 0 : basePosition);
        playing = true;
        schedule();
        if (!started) {
            started = true;
            if (infoListener != null) infoListener.onInfo(INFO_RENDERING_START, 0);
        }
    }

    public void pause() {
        rebase(getCurrentPosition());
        playing = false;
        handler.removeCallbacks(endTask);
    }

    public void stopPlayback() {
        handler.removeCallbacks(endTask);
        path = null;
        playing = false;
        started = false;
        basePosition = 0;
    }

    public boolean isPlaying() { return playing; }

    public void seekTo(long msec) {
        rebase(Math.max(0, Math.min(msec, getDuration())));
        schedule();
    }

    public long getCurrentPosition() {
        if (!playing) return basePosition;
        long pos = basePosition + (long) ((SystemClock.uptimeMillis() - baseTime) * speed);
        return Math.min(pos, DURATION_MS);
    }

    public long getDuration() { return path == null ? 0 : DURATION_MS; }

    private void rebase(long position) {
        basePosition = position;
        baseTime = SystemClock.uptimeMillis();
    }

    private void schedule() {
        handler.removeCallbacks(endTask);
        if (playing && speed > 0) {
            handler.postDelayed(endTask, (long) Math.ceil((DURATION_MS - getCurrentPosition()) / speed));
        }
    }

    private void onEnd() {
        if (!playing) return;
        if (getCurrentPosition() < DURATION_MS) {
            schedule();
        } else if (looping) {
            rebase(0);
            schedule();
        } else {
            rebase(DURATION_MS);
            playing = false;
            if (completionListener != null) completionListener.onCompletion();
        }
    }
}
