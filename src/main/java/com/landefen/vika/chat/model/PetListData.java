/*
 * Holds the shop's pet list as PetListBean entries. These add nothing to DressUpStoreData, so any
 * code that takes a DressUpStoreData also accepts them.
 */
package com.landefen.vika.chat.model;

import com.landefen.utils.model.DressUpStoreData;
import java.io.Serializable;
import java.util.List;

/**
 * The pets of the shop.
 */
public class PetListData implements Serializable {
    private List<PetListBean> pet_list;

    public List<PetListBean> getPet_list() {
        return pet_list;
    }

    public void setPet_list(List<PetListBean> pet_list) {
        this.pet_list = pet_list;
    }

    /**
     * A pet of the shop; the same fields as the other dress-up items.
     */
    public static class PetListBean extends DressUpStoreData {
    }
}
