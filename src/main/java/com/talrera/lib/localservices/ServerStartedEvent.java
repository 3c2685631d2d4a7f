package com.talrera.lib.localservices;

/**
 * EventBus 事件: 本地服务已启动
 */
public class ServerStartedEvent {
}
