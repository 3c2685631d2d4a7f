// Stand-in for ijkplayer (tv.danmaku.ijk.media.player.IjkMediaPlayer), which is not served and plays through native code.
// This player decodes nothing and has no sound: prepareAsync reports "prepared" and start reports "completion" (when
// not looping) on the main thread, which is what MusicPlayer waits for. Duration and position stay 0.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.FileDescriptor;
import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int IJK_LOG_DEBUG = 3;
    public static final int SDL_FCC_RV32 = 0x32335652;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private boolean hasSource;
    private boolean looping;
    private boolean playing;

    /**
     * This stub does nothing here, while ijkplayer passes the level to its native logger.
     */
    public static void native_setLogLevel(int level) {
    }

    /**
     * This stub ignores every option, while ijkplayer hands each option to its native player.
     */
    public void setOption(int category, String name, long value) {
    }

    public void setDataSource(Context context, Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("no data source");
        }
        hasSource = true;
    }

    public void setDataSource(FileDescriptor fd) throws IOException {
        if (fd == null || !fd.valid()) {
            throw new IOException("invalid file descriptor");
        }
        hasSource = true;
    }

    public void prepareAsync() throws IllegalStateException {
        if (!hasSource) {
            throw new IllegalStateException("prepareAsync without a data source");
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
            }
        });
    }

    public void start() throws IllegalStateException {
        playing = true;
        if (!looping) {
            // Nothing to play, so playback completes at once.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (playing && !looping) {
                        playing = false;
                        if (onCompletionListener != null) {
                            onCompletionListener.onCompletion(IjkMediaPlayer.this);
                        }
                    }
                }
            });
        }
    }

    public void pause() throws IllegalStateException {
        playing = false;
    }

    public void stop() throws IllegalStateException {
        playing = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void reset() {
        playing = false;
        hasSource = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void release() {
        reset();
        onPreparedListener = null;
        onCompletionListener = null;
    }

    /**
     * Seeking does nothing in this stub, while ijkplayer moves playback to msec.
     */
    public void seekTo(long msec) throws IllegalStateException {
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public long getDuration() {
        return 0;
    }

    public long getCurrentPosition() {
        return 0;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    /**
     * Nothing is decoded, so no error is ever reported.
     */
    public void setOnErrorListener(OnErrorListener listener) {
    }
}
