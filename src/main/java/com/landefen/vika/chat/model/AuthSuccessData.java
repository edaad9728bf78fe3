/*
 * Holds one authentication result in six mutable fields, each with a plain getter and setter. No
 * method reads another field, derives a value or checks a range, so every value is returned
 * exactly as it was set.
 */
package com.landefen.vika.chat.model;

public class AuthSuccessData {

    /**
     * is_auth and is_replenish are ints, so an unset flag reads 0, while card_name, card_id,
     * ali_id and bank_id read null until their setters run.
     */
    private int is_auth;
    private String card_name;
    private String card_id;
    private String ali_id;
    private int is_replenish;
    private String bank_id;

    public String getAli_id() {
        return ali_id;
    }

    public void setAli_id(String ali_id) {
        this.ali_id = ali_id;
    }

    public int getIs_replenish() {
        return is_replenish;
    }

    public void setIs_replenish(int is_replenish) {
        this.is_replenish = is_replenish;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }
}
