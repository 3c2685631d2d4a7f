package com.shopping.shenzhen.bean;

/**
 * 开店申请所需费用.
 */
public class EnterApplyMoneyInfo {
}
