package com.shopping.shenzhen.bean.account;

/**
 * EventBus event for an error answer of the server.
 */
public class ErrorCode {
}
