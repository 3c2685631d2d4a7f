package com.shopping.shenzhen.module.video;

/**
 * Player settings shared by every FloatVideoView. The player values are read when a player is
 * created, so a change only reaches players created afterwards; enableFloatWindow is read each time
 * the floating window is asked for.
 */
public class SuperPlayerGlobalConfig {

    private static SuperPlayerGlobalConfig instance;

    public static synchronized SuperPlayerGlobalConfig getInstance() {
        if (instance == null) {
            instance = new SuperPlayerGlobalConfig();
        }
        return instance;
    }

    /**
     * 是否开启悬浮窗. When false, FloatVideoView shows no window and plays nothing.
     */
    public boolean enableFloatWindow = true;

    /**
     * 是否开启硬件加速
     */
    public boolean enableHWAcceleration = true;

    /**
     * 点播缓存的最大视频个数
     */
    public int maxCacheItem = 5;

    /**
     * 渲染模式, 0 铺满, the same mode MBLiveRoomImp gives its players.
     */
    public int renderMode = 0;

    /**
     * 悬浮窗的位置和大小, in pixels.
     */
    public static final class TXRect {
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
