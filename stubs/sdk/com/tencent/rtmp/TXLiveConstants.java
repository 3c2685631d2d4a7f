// Stand-in for Tencent LiteAVSDK's constants (com.tencent.rtmp.TXLiveConstants): the values the app compares.
package com.tencent.rtmp;

public class TXLiveConstants {
    /** 视频播放开始 */
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    /** 视频播放结束 */
    public static final int PLAY_EVT_PLAY_END = 2006;
    /** 网络断连,且经多次重连抢救无效 */
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;
    /** 播放文件不存在 */
    public static final int PLAY_ERR_FILE_NOT_FOUND = -2303;
    /** 竖屏渲染 */
    public static final int RENDER_ROTATION_PORTRAIT = 0;
}
