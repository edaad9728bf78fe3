/*
 * Holds one reply page of room users together with error_code and users_count. For this object to
 * serialize, Room_User_Info entries must be Serializable too.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the room's users.
 */
public class ApiRoomUserListData implements Serializable {
    private String error_code;
    /**
     * users_count is kept apart from data, so it may differ from the page's size.
     */
    private int users_count;
    private List<Room_User_Info> data;

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public int getUsers_count() {
        return users_count;
    }

    public void setUsers_count(int users_count) {
        this.users_count = users_count;
    }

    public List<Room_User_Info> getData() {
        return data;
    }

    public void setData(List<Room_User_Info> data) {
        this.data = data;
    }

}
