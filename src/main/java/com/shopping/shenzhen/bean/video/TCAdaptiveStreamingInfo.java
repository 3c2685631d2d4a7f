/*
 * One stream variant: definition, package, drm type and url, with a field-listing toString.
 */
package com.shopping.shenzhen.bean.video;

public class TCAdaptiveStreamingInfo {
    /**
     * 清晰度
     */
    public int definition;
    public String videoPackage;
    public String drmType;
    /**
     * 播放地址
     */
    public String url;

    @Override
    public String toString() {
        // Null strings print as null inside the quotes, for example url='null'.
        return "TCAdaptiveStreamingInfo{" +
                "definition=" + definition +
                ", videoPackage='" + videoPackage + '\'' +
                ", drmType='" + drmType + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
