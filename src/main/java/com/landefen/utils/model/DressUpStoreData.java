package com.landefen.utils.model;

import java.io.Serializable;

/**
 * 装扮商城的一项（头像框等）
 */
public class DressUpStoreData implements Serializable {

    private String id;
    private String name;
    private String pic;
    private String webp;            //动态效果
    private String intro;           //介绍
    private String no_sale_text;    //不出售时按钮上的文字，为空表示可购买
    private BeanNeedListBean bean_need_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getWebp() {
        return webp;
    }

    public void setWebp(String webp) {
        this.webp = webp;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getNo_sale_text() {
        return no_sale_text;
    }

    public void setNo_sale_text(String no_sale_text) {
        this.no_sale_text = no_sale_text;
    }

    public BeanNeedListBean getBean_need_list() {
        return bean_need_list;
    }

    public void setBean_need_list(BeanNeedListBean bean_need_list) {
        this.bean_need_list = bean_need_list;
    }
}
