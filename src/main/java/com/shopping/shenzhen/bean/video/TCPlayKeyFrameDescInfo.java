/*
 * A key-frame label and its time as a float, with a field-listing toString.
 */
package com.shopping.shenzhen.bean.video;

public class TCPlayKeyFrameDescInfo {
    /**
     * 关键帧内容
     */
    public String content;
    /**
     * 绝对时间
     */
    public float time;

    @Override
    public String toString() {
        // time prints unquoted, for example time=12.5.
        return "TCPlayKeyFrameDescInfo{" +
                "content='" + content + '\'' +
                ", time=" + time +
                '}';
    }
}
