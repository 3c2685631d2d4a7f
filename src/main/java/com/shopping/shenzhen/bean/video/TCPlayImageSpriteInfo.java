/*
 * Holds sprite image urls and a WebVTT url, and toString prints the list through its own toString
 * and quotes the url.
 */
package com.shopping.shenzhen.bean.video;

import java.util.List;

public class TCPlayImageSpriteInfo {
    public List<String> imageUrls;
    public String webVttUrl;

    @Override
    public String toString() {
        return "TCPlayImageSpriteInfo{" +
                "imageUrls=" + imageUrls +
                ", webVttUrl='" + webVttUrl + '\'' +
                '}';
    }
}
