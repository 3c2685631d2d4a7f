package com.shopping.shenzhen.module.video;

import com.shopping.shenzhen.bean.video.TCVideoQuality;

/**
 * Calls from the player controller to its host. In FloatVideoView, playMode 2 returns to the room,
 * and 3 is the floating window. Position changes are window x/y with top-left gravity. Calls other
 * than back, mode switch and position are ignored there.
 */
public interface IControllerCallback {
    /**
     * 切换播放模式
     *
     * @param playMode 播放模式
     */
    void onSwitchPlayMode(int playMode);

    /**
     * 按了返回按钮
     */
    void onBackPressed(int playMode);

    /**
     * 播放速度更改
     *
     * @param speedLevel 速度
     */
    void onSpeedChange(float speedLevel);

    /**
     * 直播恢复播放
     */
    void onResumeLive();

    /**
     * 直播点播切换画质
     *
     * @param item 画质 清晰度
     */
    void onQualityChange(TCVideoQuality item);


    /**
     * 点播切换硬件解码
     *
     * @param isAccelerate 硬件解码
     */
    void onHWAccelerationToggle(boolean isAccelerate);

    /**
     * 点播切换镜像
     *
     * @param isMirror 镜像
     */
    void onMirrorToggle(boolean isMirror);

    /**
     * 调节浮动窗口位置信息
     *
     * @param xx x坐标
     * @param yy y坐标
     */
    void onFloatPositionChange(int xx, int yy);


    /**
     * 视频快照
     */
    void onSnapshot();


    /**
     * seek
     *
     * @param position 播放位置
     */
    void onSeekTo(int position);

    /**
     * 播放
     */
    void onResume();

    /**
     * 暂停
     */
    void onPause();

    /**
     * 打开或关闭弹幕
     *
     * @param showDanmu true打开弹幕 false关闭弹幕
     */
    void onDanmuToggle(boolean showDanmu);
}
