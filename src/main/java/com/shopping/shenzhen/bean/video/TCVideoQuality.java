package com.shopping.shenzhen.bean.video;

/**
 * A quality (definition) choice of the video player.
 */
public class TCVideoQuality {
}
