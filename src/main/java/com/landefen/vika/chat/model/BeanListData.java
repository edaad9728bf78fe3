/*
 * Wraps the bean record list in one holder; the list is stored and returned by reference, and is
 * null until set.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's bean records.
 */
public class BeanListData implements Serializable {
    private List<ListBeanData> bean_list;

    public List<ListBeanData> getBean_list() {
        return bean_list;
    }

    public void setBean_list(List<ListBeanData> bean_list) {
        this.bean_list = bean_list;
    }

}
