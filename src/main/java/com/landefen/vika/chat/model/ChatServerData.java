/*
 * Holds the connection settings for the chat server: a client id, a username and password, random
 * and iv strings, the topics to use and a list of typed server addresses. Every value stays null
 * until its setter runs, and nothing here checks or changes what is stored. Lists are kept and
 * handed out by reference, so a caller who edits a returned list changes this object's state.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * Where and how the chat (MQTT) server is reached.
 */
public class ChatServerData implements Serializable {
    private String client_id;
    private String username;
    private String password;
    private String random;
    private String iv;
    private List<String> topic;
    /**
     * Each entry pairs a type string with an address string; the code sets no order or uniqueness,
     * so callers must handle an empty or null list.
     */
    private List<ServerBean> server;

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public String getIv() {
        return iv;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public List<String> getTopic() {
        return topic;
    }

    public void setTopic(List<String> topic) {
        this.topic = topic;
    }

    public List<ServerBean> getServer() {
        return server;
    }

    public void setServer(List<ServerBean> server) {
        this.server = server;
    }

    /**
     * Stores type and address as unparsed strings, each null until set, with no check that either
     * is present.
     */
    public static class ServerBean implements Serializable {
        private String type;
        private String address;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

    }

}
