/*
 * Holds the broker level screen: a status plus one BrokerLevelListDataBean. That bean describes
 * the current level, the next level with its progress, and two lists: rights_list of
 * RightsListData items and list of LevelItemData items. Values the sample shows as quoted numbers,
 * such as next_broker_level_percent "0.95", stay Strings here, while broker_level and
 * next_broker_level are ints. Nothing here checks that next_broker_level is above broker_level, or
 * that either list lines up with the levels.
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class BrokerLevelListData {

    /**
     * broker_level_list_data : {"broker_level":1,"avatar":"头像","broker_level_tips":"LV.1 普通经纪人","next_broker_level":2,"next_broker_level_tips":"升级到LV.2高级经纪人","next_broker_level_percent":"0.95","intro_title":"等级权益","intro":"不定期享有众多官方活动福利优先参与权","list_title":"等级列表说明","rights_list":[{"title":"佣金比例","before":"0.10%","now":"0.40%","after":"0-4个主播；0.85%  5-15个主播；1.10%16-30个主播；1.35%31-50个主播复制"},{"title":"解锁称号","before":"（无）","now":"一级代理"},{"title":"特殊性","before":"（无）","now":"（无）"}],"list":[{"type":"1","title":"LV.1 普通经纪人","avater":"头像","content_title":"0-4个主播","content":"佣金比例：0.10%\n解锁称号：（无）\n特殊权益：（无）"},{"type":"1","title":"LV.2 高级经纪人","avater":"头像","content_title":"5-15个主播","content":"佣金比例：0.85%;\n解锁称号：2级代理\n特殊权益：（无）"},{"type":"1","title":"LV.3 初级经纪人","avater":"头像","content_title":"6-30个主播","content":"佣金比例：1.10%;\n解锁称号：3级代理\n特殊权益：（无）"},{"type":"1","title":"LV.4 中级经纪人","avater":"头像","content_title":"31-50个主播","content":"佣金比例：1.35%;\n解锁称号：4级代理\n特殊权益：（无）"}]}
     * status : 200
     */

    private BrokerLevelListDataBean broker_level_list_data;
    /**
     * status is a String, so test it with a text comparison rather than as a number.
     */
    private String status;

    /**
     * Returns null until set, so callers check it before reaching into the nested bean's lists.
     */
    public BrokerLevelListDataBean getBroker_level_list_data() {
        return broker_level_list_data;
    }

    public void setBroker_level_list_data(BrokerLevelListDataBean broker_level_list_data) {
        this.broker_level_list_data = broker_level_list_data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Nested bean for broker_level_list_data. Its int level fields read 0 when unset, and 0
     * matches no level in the sample list, which starts at LV.1.
     */
    public static class BrokerLevelListDataBean {
        /**
         * broker_level : 1
         * avatar : 头像
         * broker_level_tips : LV.1 普通经纪人
         * next_broker_level : 2
         * next_broker_level_tips : 升级到LV.2高级经纪人
         * next_broker_level_percent : 0.95
         * intro_title : 等级权益
         * intro : 不定期享有众多官方活动福利优先参与权
         * list_title : 等级列表说明
         * rights_list : [{"title":"佣金比例","before":"0.10%","now":"0.40%","after":"0-4个主播；0.85%  5-15个主播；1.10%16-30个主播；1.35%31-50个主播复制"},{"title":"解锁称号","before":"（无）","now":"一级代理"},{"title":"特殊性","before":"（无）","now":"（无）"}]
         * list : [{"type":"1","title":"LV.1 普通经纪人","avater":"头像","content_title":"0-4个主播","content":"佣金比例：0.10%\n解锁称号：（无）\n特殊权益：（无）"},{"type":"1","title":"LV.2 高级经纪人","avater":"头像","content_title":"5-15个主播","content":"佣金比例：0.85%;\n解锁称号：2级代理\n特殊权益：（无）"},{"type":"1","title":"LV.3 初级经纪人","avater":"头像","content_title":"6-30个主播","content":"佣金比例：1.10%;\n解锁称号：3级代理\n特殊权益：（无）"},{"type":"1","title":"LV.4 中级经纪人","avater":"头像","content_title":"31-50个主播","content":"佣金比例：1.35%;\n解锁称号：4级代理\n特殊权益：（无）"}]
         */

        private String avatar;
        /**
         * broker_level and next_broker_level are plain ints; in the sample they are 1 and 2.
         */
        private int broker_level;
        private String broker_level_tips;
        private int next_broker_level;
        private String next_broker_level_tips;
        /**
         * Held as text. For the sample value "0.95", Float.parseFloat gives 0.95f, and any scaling
         * to a percentage is left to the caller.
         */
        private String next_broker_level_percent;
        private String intro_title;
        private String intro;
        private String list_title;
        /**
         * In the sample, rights_list has three entries and only the first carries an "after" key,
         * so items cannot be assumed to share the same keys.
         */
        private List<RightsListData> rights_list;
        /**
         * The level table is in a field named plainly list. The sample has four entries, LV.1 to
         * LV.4, each with type "1".
         */
        private List<LevelItemData> list;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getBroker_level() {
            return broker_level;
        }

        public void setBroker_level(int broker_level) {
            this.broker_level = broker_level;
        }

        public String getBroker_level_tips() {
            return broker_level_tips;
        }

        public void setBroker_level_tips(String broker_level_tips) {
            this.broker_level_tips = broker_level_tips;
        }

        public int getNext_broker_level() {
            return next_broker_level;
        }

        public void setNext_broker_level(int next_broker_level) {
            this.next_broker_level = next_broker_level;
        }

        public String getNext_broker_level_tips() {
            return next_broker_level_tips;
        }

        public void setNext_broker_level_tips(String next_broker_level_tips) {
            this.next_broker_level_tips = next_broker_level_tips;
        }

        public String getNext_broker_level_percent() {
            return next_broker_level_percent;
        }

        public void setNext_broker_level_percent(String next_broker_level_percent) {
            this.next_broker_level_percent = next_broker_level_percent;
        }

        public String getIntro_title() {
            return intro_title;
        }

        public void setIntro_title(String intro_title) {
            this.intro_title = intro_title;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getList_title() {
            return list_title;
        }

        public void setList_title(String list_title) {
            this.list_title = list_title;
        }

        public List<RightsListData> getRights_list() {
            return rights_list;
        }

        public void setRights_list(List<RightsListData> rights_list) {
            this.rights_list = rights_list;
        }

        /**
         * Returns the stored list itself, null when unset, so changes made through it affect this
         * bean.
         */
        public List<LevelItemData> getList() {
            return list;
        }

        public void setList(List<LevelItemData> list) {
            this.list = list;
        }
    }
}
