/*
 * Pairs a topic with its at_ms value. at_ms is kept as a String, so callers must parse it before
 * comparing times numerically.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * The newest message time of a topic.
 */
public class TopicAtMs implements Serializable {
    private String topic;
    private String at_ms;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getAt_ms() {
        return at_ms;
    }

    public void setAt_ms(String at_ms) {
        this.at_ms = at_ms;
    }

}
