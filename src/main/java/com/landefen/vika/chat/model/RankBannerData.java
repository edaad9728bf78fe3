/*
 * Holds a status string, a prize string and a nested list of ad groups, with accessors that only
 * store and return.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * The adverts above a ranking.
 */
public class RankBannerData implements Serializable {
    private String status;
    private String prize;
    /**
     * A list of lists: each inner list is one group of ListAdBean entries, so [[a, b], [c]] gives
     * one group of two and one group of one.
     */
    private List<List<ListAdBean>> rank_ad;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public List<List<ListAdBean>> getRank_ad() {
        return rank_ad;
    }

    public void setRank_ad(List<List<ListAdBean>> rank_ad) {
        this.rank_ad = rank_ad;
    }

}
