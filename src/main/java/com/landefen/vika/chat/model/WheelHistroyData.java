package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * Draw records of the wheel, egg and monster games.
 */
public class WheelHistroyData implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String name;
        private String pic;
        private String text;
        private String bean_need;
        private String created_at_text;
        private UserBean user;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getBean_need() {
            return bean_need;
        }

        public void setBean_need(String bean_need) {
            this.bean_need = bean_need;
        }

        public String getCreated_at_text() {
            return created_at_text;
        }

        public void setCreated_at_text(String created_at_text) {
            this.created_at_text = created_at_text;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean implements Serializable {
            private long uid;
            private String nickname;
            private String avatar;
            private CustomTextBean custom_text;
            private String created_at_text;

            public long getUid() {
                return uid;
            }

            public void setUid(long uid) {
                this.uid = uid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public CustomTextBean getCustom_text() {
                return custom_text;
            }

            public void setCustom_text(CustomTextBean custom_text) {
                this.custom_text = custom_text;
            }

            public String getCreated_at_text() {
                return created_at_text;
            }

            public void setCreated_at_text(String created_at_text) {
                this.created_at_text = created_at_text;
            }

            public static class CustomTextBean implements Serializable {
                private String text;
                private List<CustomBean> custom;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public List<CustomBean> getCustom() {
                    return custom;
                }

                public void setCustom(List<CustomBean> custom) {
                    this.custom = custom;
                }

            }

        }

    }

}
