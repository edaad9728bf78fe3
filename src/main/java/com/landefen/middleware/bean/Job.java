/*
 * A plain bean with one String name, read and written only through its getter and setter; name
 * stays null until set.
 */
package com.landefen.middleware.bean;

import java.io.Serializable;

/**
 * One entry of the job list that the server sends with a user (User.job_list); the profile's job
 * dialog lists its name. It is Serializable because User is.
 */
public class Job implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
