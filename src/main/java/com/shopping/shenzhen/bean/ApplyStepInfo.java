package com.shopping.shenzhen.bean;

/**
 * 入驻申请的进度: the answer of DollService.getApplyCashFluxStep, which only the left-out
 * ShopMallFragment asks, so it holds nothing.
 */
public class ApplyStepInfo {
}
