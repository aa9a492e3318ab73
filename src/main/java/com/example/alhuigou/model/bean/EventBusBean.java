/*
 * Wraps one event string. It can be built empty, which leaves the string null until setEvent_str
 * is called.
 */
package com.example.alhuigou.model.bean;

public class EventBusBean {
    String event_str;

    public EventBusBean() {

    }

    public EventBusBean(String event_str) {
        this.event_str = event_str;
    }

    public String getEvent_str() {
        return event_str;
    }

    public void setEvent_str(String event_str) {
        this.event_str = event_str;
    }
}
