// Stand-in for ijkplayer's player interface (tv.danmaku.ijk.media.player.IMediaPlayer): the three listeners the app uses.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }
}
