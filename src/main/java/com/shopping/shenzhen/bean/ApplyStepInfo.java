package com.shopping.shenzhen.bean;

/**
 * 入驻步骤: 0 没有申请过, 1 申请中, 2 申请通过, 3 申请不通过.
 */
public class ApplyStepInfo {
    private int step;

    public int getStep() {
        return step;
    }
}
