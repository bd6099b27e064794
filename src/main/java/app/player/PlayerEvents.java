/*
 * Static no-op handlers, one per PlayerListener event, for listener implementations to call as
 * defaults.
 */
package app.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 播放器回调的默认实现，均不做处理
 */
public final class PlayerEvents {

    /**
     * 准备完成回调，默认不处理
     */
    public static void notifyPrepared(
            PlayerListener listener,
            IMediaPlayer mp
    ) {
    }

    /**
     * 信息事件回调，默认不处理
     *
     * @return false
     */
    public static boolean notifyInfo(
            PlayerListener listener,
            IMediaPlayer mp,
            int what, int extra
    ) {
        // Returns false, so the info event is reported as not handled.
        return false;
    }

    /**
     * 跳转完成回调，默认不处理
     */
    public static void notifySeekComplete(
            PlayerListener listener,
            IMediaPlayer mp
    ) {
    }

    /**
     * 播放完成回调，默认不处理
     */
    public static void notifyCompletion(
            PlayerListener listener,
            IMediaPlayer mp
    ) {
    }

    /**
     * 视频尺寸改变回调，默认不处理
     */
    public static void notifyVideoSizeChanged(
            PlayerListener listener,
            IMediaPlayer mp,
            int width, int height,
            int sarNum, int sarDen
    ) {
    }

    /**
     * 缓冲进度回调，默认不处理
     */
    public static void notifyBufferingUpdate(
            PlayerListener listener,
            IMediaPlayer mp,
            int percent
    ) {
    }

    /**
     * 错误事件回调，默认不处理
     *
     * @return false
     */
    public static boolean notifyError(
            PlayerListener listener,
            IMediaPlayer mp,
            int what, int extra
    ) {
        // Returns false, so the error is reported as not handled.
        return false;
    }
}
