package com.talrera.lib.localservices;

/**
 * EventBus 事件: 本地服务已停止
 */
public class ServerStoppedEvent {
}
