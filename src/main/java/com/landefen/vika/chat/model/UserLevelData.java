/*
 * Holds a bean string, a wealth level, the percent toward the next wealth level and a status
 * string, all through plain accessors without checks.
 */
package com.landefen.vika.chat.model;

public class UserLevelData {

    private String bean;
    /**
     * Text rather than a number, so any progress arithmetic needs a parse that copes with null.
     */
    private String next_wealth_level_percent;
    private int wealth_level;
    private String status;

    public String getBean() {
        return bean;
    }

    public void setBean(String bean) {
        this.bean = bean;
    }

    public String getNext_wealth_level_percent() {
        return next_wealth_level_percent;
    }

    public void setNext_wealth_level_percent(String next_wealth_level_percent) {
        this.next_wealth_level_percent = next_wealth_level_percent;
    }

    public int getWealth_level() {
        return wealth_level;
    }

    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
