/*
 * Holds a list of owned-pet entries, each wrapping a DressUpStoreData with is_default, day, text
 * and end_at_text. The accessors only store and return references and make no checks.
 */
package com.landefen.vika.chat.model;

import com.landefen.utils.model.DressUpStoreData;
import java.io.Serializable;
import java.util.List;

/**
 * The pets the user owns.
 */
public class MyPetListData implements Serializable {
    private List<MyPetListBean> pet_list;

    public List<MyPetListBean> getPet_list() {
        return pet_list;
    }

    public void setPet_list(List<MyPetListBean> pet_list) {
        this.pet_list = pet_list;
    }

    public static class MyPetListBean implements Serializable {
        /**
         * Unset, this reads as 0, and the code here gives no meaning to other values.
         */
        private int is_default;
        /**
         * day, text and end_at_text are all kept as strings, so this class does no number parsing
         * or date formatting.
         */
        private String day;
        private String text;
        private String end_at_text;
        private DressUpStoreData pet;

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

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

        public String getEnd_at_text() {
            return end_at_text;
        }

        public void setEnd_at_text(String end_at_text) {
            this.end_at_text = end_at_text;
        }

        public DressUpStoreData getPet() {
            return pet;
        }

        public void setPet(DressUpStoreData pet) {
            this.pet = pet;
        }

    }

}
