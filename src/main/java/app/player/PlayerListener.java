/*
 * Combines seven ijkplayer callback interfaces so one object can be registered for buffering,
 * completion, prepared, info, size change, error and seek events. It also holds int constants
 * named after their values.
 */
package app.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 播放器回调监听
 */
public interface PlayerListener extends
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnVideoSizeChangedListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnSeekCompleteListener {

    int PERCENT_MAX = 100;
    int CODE_200 = 200;

    int INFO_CODE_1 = 1;
    int INFO_CODE_2 = 2;
    int INFO_CODE_3 = 3;
    int INFO_CODE_700 = 700;
    int INFO_CODE_701 = 701;
    int INFO_CODE_702 = 702;
    int INFO_CODE_703 = 703;
    int INFO_CODE_800 = 800;
    int INFO_CODE_801 = 801;
    int INFO_CODE_802 = 802;
    int INFO_CODE_900 = 900;
    int INFO_CODE_901 = 901;
    int INFO_CODE_902 = 902;

    int INFO_CODE_10001 = 10001;
    int INFO_CODE_10002 = 10002;
    /**
     * INFO_CODE_NEG10000 and ERROR_CODE_NEG10000 share a value, so compare each only inside its
     * own callback.
     */
    int INFO_CODE_NEG10000 = -10000;

    int ERROR_CODE_NEG10000 = -10000;
    int ERROR_CODE_NEG1004 = -1004;
    int ERROR_CODE_NEG1007 = -1007;
    int ERROR_CODE_NEG110 = -110;
    int ERROR_CODE_NEG1010 = -1010;
}
