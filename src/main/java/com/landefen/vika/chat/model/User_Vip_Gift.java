/*
 * Holds a claim result as a status string and a list of PrizeBean entries. The status stays plain
 * text, so any check against it is a string comparison.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * The answer to claiming a reward: its status and the prizes received.
 */
public class User_Vip_Gift implements Serializable {
    private String status;
    private List<PrizeBean> prize;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<PrizeBean> getPrize() {
        return prize;
    }

    public void setPrize(List<PrizeBean> prize) {
        this.prize = prize;
    }

}
