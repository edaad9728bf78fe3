/*
 * Groups currency rates and names, nickname, avatar and bean strings, wealth-level strings, a
 * nested list of ad rows, default regions, and a PlusConfigBean. PlusConfigBean holds an audio
 * string, an agree string, a web-pay entry, a BeanData list and a ChannelBean list. Every accessor
 * stores or returns its field unchanged, with no defaults, copying or validation. Unset objects
 * therefore read null, ints 0 and floats 0.0. Unlike NobleLevelData and PKInfo, neither this class
 * nor any nested type implements Serializable, so writing one with ObjectOutputStream throws
 * NotSerializableException.
 */
package com.landefen.vika.chat.model;

import com.landefen.utils.model.NationData;

import java.util.List;

public class PayConfigData {

    /**
     * agent_rate and ip_currency_rate are floats, which keep only about seven significant decimal
     * digits. A rate like 0.1 is held as the nearest binary float, and any product computed with
     * it carries that rounding.
     */
    private float agent_rate;
    private float ip_currency_rate;
    //币种
    private String ip_currency_name;
    /**
     * An int with no range check. Unset, it reads 0.
     */
    private int show_plus_change;

    /**
     * A list of rows, each of which is a list of ListAdBean, so callers index twice. Either level
     * may be null or empty, and nothing in this class checks for that.
     */
    private List<List<ListAdBean>> plus_ad;

    /**
     * Uses NationData.CountryRegionData from com.landefen.utils.model, so this class depends on
     * that package's type.
     */
    private List<NationData.CountryRegionData> default_region_list;

    //文案价格
    private String day_plus_text;

    private String nickname;
    private String avatar;
    /**
     * A String here, whereas PlusConfigBean.bean is a BeanData and ListBean.bean is a long. The
     * three fields share a name but not a type.
     */
    private String bean;
    private PlusConfigBean plus_config;
    private String status;

    /**
     * wealth_level is a String here but an int in RankExpFirstBean and in PKInfo's UserBean.
     * Moving a value between them requires parsing or formatting, and a non-numeric string fails
     * to parse.
     */
    private String wealth_level;
    private String wealth_level_rate;

    public float getAgent_rate() {
        return agent_rate;
    }

    public void setAgent_rate(float agent_rate) {
        this.agent_rate = agent_rate;
    }

    public List<NationData.CountryRegionData> getDefault_region_list() {
        return default_region_list;
    }

    public void setDefault_region_list(List<NationData.CountryRegionData> default_region_list) {
        this.default_region_list = default_region_list;
    }

    public float getIp_currency_rate() {
        return ip_currency_rate;
    }

    public void setIp_currency_rate(float ip_currency_rate) {
        this.ip_currency_rate = ip_currency_rate;
    }

    public String getIp_currency_name() {
        return ip_currency_name;
    }

    public void setIp_currency_name(String ip_currency_name) {
        this.ip_currency_name = ip_currency_name;
    }

    public int getShow_plus_change() {
        return show_plus_change;
    }

    public void setShow_plus_change(int show_plus_change) {
        this.show_plus_change = show_plus_change;
    }

    public List<List<ListAdBean>> getPlus_ad() {
        return plus_ad;
    }

    public void setPlus_ad(List<List<ListAdBean>> plus_ad) {
        this.plus_ad = plus_ad;
    }

    public String getDay_plus_text() {
        return day_plus_text;
    }

    public void setDay_plus_text(String day_plus_text) {
        this.day_plus_text = day_plus_text;
    }

    public String getWealth_level() {
        return wealth_level;
    }

    public void setWealth_level(String wealth_level) {
        this.wealth_level = wealth_level;
    }

    public String getWealth_level_rate() {
        return wealth_level_rate;
    }

    public void setWealth_level_rate(String wealth_level_rate) {
        this.wealth_level_rate = wealth_level_rate;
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

    public String getBean() {
        return bean;
    }

    public void setBean(String bean) {
        this.bean = bean;
    }

    public PlusConfigBean getPlus_config() {
        return plus_config;
    }

    public void setPlus_config(PlusConfigBean plus_config) {
        this.plus_config = plus_config;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Each field is independent, so a null channel does not affect bean or web_pay. Callers must
     * check each one before walking into its list.
     */
    public static class PlusConfigBean {
        private String audio;
        private BeanData bean;
        private ChannelBean channel;
        private WebPayBean web_pay;
        private String agree;


        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public WebPayBean getWeb_pay() {
            return web_pay;
        }

        public void setWeb_pay(WebPayBean web_pay) {
            this.web_pay = web_pay;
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

        public ChannelBean getChannel() {
            return channel;
        }

        public void setChannel(ChannelBean channel) {
            this.channel = channel;
        }

        /**
         * url and name are stored as given. Nothing here checks that url is well formed or
         * non-empty.
         */
        public static class WebPayBean {
            private String url;
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * first is an int kept beside the list. Nothing here checks it against the list's size, so
         * a caller using it to pick an element must bound it first.
         */
        public static class BeanData {

            private int first;
            private List<ListBean> list;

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
             * bean is a long, while add_bean, add_rale and the text fields are Strings, so any
             * total that combines them needs parsing. goods_id is a String and is compared as
             * text.
             */
            public static class ListBean {

                private String goods_id;
                private String u;
                private long bean;
                private String intro;
                private String add_bean;
                private String add_rale;
                private String tips;
                private String bean_txt;
                private String all_bean_txt;

                public String getAll_bean_txt() {
                    return all_bean_txt;
                }

                public void setAll_bean_txt(String all_bean_txt) {
                    this.all_bean_txt = all_bean_txt;
                }

                public String getAdd_bean() {
                    return add_bean;
                }

                public String getBean_txt() {
                    return bean_txt;
                }

                public void setBean_txt(String bean_txt) {
                    this.bean_txt = bean_txt;
                }

                public void setAdd_bean(String add_bean) {
                    this.add_bean = add_bean;
                }

                public String getAdd_rale() {
                    return add_rale;
                }

                public void setAdd_rale(String add_rale) {
                    this.add_rale = add_rale;
                }

                public String getTips() {
                    return tips;
                }

                public void setTips(String tips) {
                    this.tips = tips;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getU() {
                    return u;
                }

                public void setU(String u) {
                    this.u = u;
                }

                /**
                 * A long, so counts past 2,147,483,647 do not overflow as they would in an int.
                 */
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
            }
        }

        /**
         * Same shape as BeanData: an int first plus a list, with the same lack of range checking
         * on first.
         */
        public static class ChannelBean {

            private int first;
            private List<ChannelListBean> list;

            public int getFirst() {
                return first;
            }

            public void setFirst(int first) {
                this.first = first;
            }

            public List<ChannelListBean> getList() {
                return list;
            }

            public void setList(List<ChannelListBean> list) {
                this.list = list;
            }

            /**
             * All ten fields are Strings, including app_id, channel_id and view_diamond.
             * Numeric-looking ids are therefore compared as text and keep any leading zeros.
             */
            public static class ChannelListBean {

                private String type_channel;
                private String name;
                private String icon;
                private String type;
                private String method;
                private String tips;
                private String app_id;
                private String channel_id;
                private String view_diamond;
                private String plus_type;

                public String getPlus_type() {
                    return plus_type;
                }

                public void setPlus_type(String plus_type) {
                    this.plus_type = plus_type;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getMethod() {
                    return method;
                }

                public void setMethod(String method) {
                    this.method = method;
                }

                public String getType_channel() {
                    return type_channel;
                }

                public void setType_channel(String type_channel) {
                    this.type_channel = type_channel;
                }

                public String getTips() {
                    return tips;
                }

                public void setTips(String tips) {
                    this.tips = tips;
                }

                public String getView_diamond() {
                    return view_diamond;
                }

                public void setView_diamond(String view_diamond) {
                    this.view_diamond = view_diamond;
                }

                public String getApp_id() {
                    return app_id;
                }

                public void setApp_id(String app_id) {
                    this.app_id = app_id;
                }

                public String getChannel_id() {
                    return channel_id;
                }

                public void setChannel_id(String channel_id) {
                    this.channel_id = channel_id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }
            }
        }
    }
}
