/*
 * Holds an exchange configuration response: nickname, avatar, flower total and status at the top
 * level, plus a nested ChangeConfigBean. That bean carries intro, audio and agree Strings and a
 * BeanData, which holds an int first and a list of ListBean options. Each option pairs a bean
 * amount with diamond and flower costs and separate display texts. The classes nest three deep,
 * matching change_config in the sample, so each level is null-checked in turn: getChange_config(),
 * then getBean(), then getList().
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class ChangeConfigData {

    /**
     * change_config : {"intro":"说明","audio":"申请确认书地址","agree":"申请协议地址","bean":{"first":"5","list":[{"bean":"贝壳数量","diamond":"花费钻石","flower":"花费鲜花","intro":"说明"},{"bean":"贝壳数量","diamond":"花费钻石","flower":"花费鲜花","intro":"说明"}]}}
     * nickname : 昵称
     * avatar : 用户头像
     * flower : 鲜花总数
     * status : 200
     */

    private ChangeConfigBean change_config;
    private String nickname;
    private String avatar;
    /**
     * The flower total is kept as a String, so comparing it with a ListBean flower cost needs both
     * values parsed.
     */
    private String flower;
    /**
     * status is a String; test it with a text comparison.
     */
    private String status;

    public String getFlower() {
        return flower;
    }

    public void setFlower(String flower) {
        this.flower = flower;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public ChangeConfigBean getChange_config() {
        return change_config;
    }

    public void setChange_config(ChangeConfigBean change_config) {
        this.change_config = change_config;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Config bean nested under change_config. Its four fields are set independently, and any of
     * them may be null when the payload omits it.
     */
    public static class ChangeConfigBean {
        /**
         * intro : 说明
         * audio : 申请确认书地址
         * agree : 申请协议地址
         * bean : {"first":"5","list":[{"bean":"贝壳数量","diamond":"花费钻石","flower":"花费鲜花","intro":"说明"},{"bean":"贝壳数量","diamond":"花费钻石","flower":"花费鲜花","intro":"说明"}]}
         */

        private String intro;
        private String audio;
        private String agree;
        /**
         * The field named bean holds a BeanData at this level, while ListBean.bean is a long
         * count; the same name has different types at different depths.
         */
        private BeanData bean;

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public String getAgree() {
            return agree;
        }

        public void setAgree(String agree) {
            this.agree = agree;
        }

        public BeanData getBean() {
            return bean;
        }

        public void setBean(BeanData bean) {
            this.bean = bean;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public static class BeanData {
            /**
             * first : 5
             * list : [{"bean":"贝壳数量","diamond":"花费钻石","flower":"花费鲜花","intro":"说明"},{"bean":"贝壳数量","diamond":"花费钻石","flower":"花费鲜花","intro":"说明"}]
             */

            private int first;
            /**
             * An ordered list of exchange options, two in the sample, which stays null until set.
             */
            private List<ListBean> list;

            /**
             * first is an int, so it reads 0 when the payload omits it; nothing checks it against
             * the size of list.
             */
            public int getFirst() {
                return first;
            }

            public void setFirst(int first) {
                this.first = first;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One exchange option. bean is a long count, while diamond and flower are String
             * costs. The three _txt fields are separate display strings that nothing here derives
             * from the raw values, so setting bean leaves bean_txt unchanged and the two must be
             * set together.
             */
            public static class ListBean {
                /**
                 * bean : 贝壳数量
                 * diamond : 花费钻石
                 * flower : 花费鲜花
                 * intro : 说明
                 */

                private long bean;
                /**
                 * Costs are text, so arithmetic with bean needs a parse such as Long.parseLong
                 * first.
                 */
                private String diamond;
                private String flower;
                private String intro;
                /**
                 * The _txt fields are not in the doc comment and read null until set.
                 */
                private String diamond_txt;
                private String flower_txt;
                private String bean_txt;

                public String getDiamond() {
                    return diamond;
                }

                public void setDiamond(String diamond) {
                    this.diamond = diamond;
                }

                public String getFlower() {
                    return flower;
                }

                public void setFlower(String flower) {
                    this.flower = flower;
                }

                public long getBean() {
                    return bean;
                }

                public void setBean(long bean) {
                    this.bean = bean;
                }

                public String getIntro() {
                    return intro;
                }

                public void setIntro(String intro) {
                    this.intro = intro;
                }

                public String getDiamond_txt() {
                    return diamond_txt;
                }

                public void setDiamond_txt(String diamond_txt) {
                    this.diamond_txt = diamond_txt;
                }

                public String getFlower_txt() {
                    return flower_txt;
                }

                public void setFlower_txt(String flower_txt) {
                    this.flower_txt = flower_txt;
                }

                public String getBean_txt() {
                    return bean_txt;
                }

                public void setBean_txt(String bean_txt) {
                    this.bean_txt = bean_txt;
                }
            }
        }
    }
}
