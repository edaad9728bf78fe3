/*
 * Holds a lighter PK update: a list pairing each user id with a heat value kept as a string. The
 * list is null until set.
 */
package com.landefen.utils.model;

import java.util.List;

public class PkScoreData {
    private List<PkUserListBean> pk_user_list;

    public List<PkUserListBean> getPk_user_list() {
        return pk_user_list;
    }

    public void setPk_user_list(List<PkUserListBean> pk_user_list) {
        this.pk_user_list = pk_user_list;
    }

    /**
     * Separate from PkInfoData.PkUserListBean despite sharing its simple name, and not
     * Serializable; the import decides which one a file uses.
     */
    public static class PkUserListBean {
        private String pk_view_score;//热度
        private String uid;//用户 id

        public String getPk_view_score() {
            return pk_view_score;
        }

        public void setPk_view_score(String pk_view_score) {
            this.pk_view_score = pk_view_score;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
