/*
 * EventBus message: what names the event kind, and obj or arg carries the payload, filled by the
 * matching obtain factory. Fields a factory leaves unset keep null or 0.
 */
package com.shopping.shenzhen.module.base;

/**
 * eventbus事件通知
 */
public class MsgEvent {
    public int what;
    public Object obj;
    public int arg;

    public MsgEvent() {
    }

    public static MsgEvent obtain(int what) {
        MsgEvent messageEvent = new MsgEvent();
        messageEvent.what = what;
        return messageEvent;
    }

    public static MsgEvent obtain(int what, Object obj) {
        MsgEvent messageEvent = new MsgEvent();
        messageEvent.obj = obj;
        messageEvent.what = what;
        return messageEvent;
    }

    public static MsgEvent obtainInt(int what, int arg) {
        MsgEvent messageEvent = new MsgEvent();
        messageEvent.arg = arg;
        messageEvent.what = what;
        return messageEvent;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality looks only at what, so two events of the same kind with different payloads are
        // equal.
        return obj instanceof MsgEvent && what == ((MsgEvent) obj).what;
    }
}
