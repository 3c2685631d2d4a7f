/*
 * Current live id and a pc_push flag value.
 */
package com.shopping.shenzhen.bean.live;

public class LivingInfo {

    public int live_id;
    public int pc_push;
}
