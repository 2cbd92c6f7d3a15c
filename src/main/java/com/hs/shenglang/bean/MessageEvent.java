package com.hs.shenglang.bean;

/**
 * EventBus event: a name such as "action_refresh_dync_list" and an optional payload, which the
 * receiver casts to the type that name carries.
 */
public class MessageEvent {

    private String eventName;
    private Object params;

    public MessageEvent(String eventName) {
        this.eventName = eventName;
    }

    public MessageEvent(String eventName, Object params) {
        this.eventName = eventName;
        this.params = params;
    }

    public String getEventName() {
        return eventName;
    }

    public Object getParams() {
        return params;
    }
}
