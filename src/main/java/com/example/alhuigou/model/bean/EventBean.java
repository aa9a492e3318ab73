/*
 * Wraps one event string. The only constructor requires that string, so there is no empty form.
 */
package com.example.alhuigou.model.bean;

public class EventBean {
    String event_str;

    public EventBean(String event_str) {
        this.event_str = event_str;
    }

    public String getEvent_str() {
        return event_str;
    }

    public void setEvent_str(String event_str) {
        this.event_str = event_str;
    }
}
