package com.landefen.utils.model;

import java.io.Serializable;
import java.util.List;

/**
 * 装扮的价格列表：每项是一个时长（天）及其价格文字，first 是默认选中的下标
 */
public class BeanNeedListBean implements Serializable {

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

    public static class ListBean implements Serializable {
        private String day;   //时长（天）
        private String text;  //价格文字

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
