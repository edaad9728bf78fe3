/*
 * Holds one list of skill strings, null until set; the getter returns the stored list itself
 * rather than a copy.
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class DefaultSkillListData {

    private List<String> default_skill_list;

    public List<String> getDefault_skill_list() {
        return default_skill_list;
    }

    public void setDefault_skill_list(List<String> default_skill_list) {
        this.default_skill_list = default_skill_list;
    }
}
