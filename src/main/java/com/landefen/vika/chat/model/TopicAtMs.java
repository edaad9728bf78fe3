package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * The newest message time of a topic.
 */
public class TopicAtMs implements Serializable {
    private String topic;
    private long ms;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public long getMs() {
        return ms;
    }

    public void setMs(long ms) {
        this.ms = ms;
    }

}
