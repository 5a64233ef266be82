/*
 * Holds one card record: two int ids, id and bank_id, several bank and holder Strings, and no
 * logic. Because ints default to 0, a bean whose id was never set reads the same as one that
 * explicitly has no card.
 */
package com.garriro.laywer.ui.lawers.bean;

/**
 * Payload of WanService.meBand: the bank card on file (id 0 = none).
 */
public class LaywerBandListBean {

    private int id;
    /**
     * bank_id and bank_name are stored separately and nothing keeps them consistent, so changing
     * one leaves the other as it was.
     */
    private int bank_id;
    private String bank_name;
    private String address;
    private String bank_full_name;
    /**
     * card_number and id_card are Strings, so digits and leading zeros are kept exactly as given.
     */
    private String card_number;
    private String card_holder;
    private String id_card;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBank_id() {
        return bank_id;
    }

    public void setBank_id(int bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBank_full_name() {
        return bank_full_name;
    }

    public void setBank_full_name(String bank_full_name) {
        this.bank_full_name = bank_full_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getCard_holder() {
        return card_holder;
    }

    public void setCard_holder(String card_holder) {
        this.card_holder = card_holder;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }
}
