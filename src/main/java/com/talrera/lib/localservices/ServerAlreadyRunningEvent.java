package com.talrera.lib.localservices;

/**
 * EventBus 事件: 本地服务已在运行, 本次启动被忽略
 */
public class ServerAlreadyRunningEvent {
}
