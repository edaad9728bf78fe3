/*
 * Carries a status string and a list of Dynamic entries; the getter returns the stored List
 * itself, or null when setUser_dynamic_list has not run.
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class UserDynamicListData {

    private String status;
    private List<Dynamic> user_dynamic_list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Dynamic> getUser_dynamic_list() {
        return user_dynamic_list;
    }

    public void setUser_dynamic_list(List<Dynamic> user_dynamic_list) {
        this.user_dynamic_list = user_dynamic_list;
    }
}
