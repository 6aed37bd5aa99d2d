/*
 * Plain product record with the same five snake_case fields as SuggestionBean's GoodslistBean.
 * Both therefore read and write the same JSON keys, and one can be filled from the other field by
 * field.
 */
package com.netease.nim.uikit.tryine.custom;

/**
 * One product of the suggestion picker.
 */
public class GoodsBean {
    /**
     * All fields are strings, goods_id included, and none is checked or parsed here.
     */
    private String goods_id;
    private String goods_name;
    private String goods_brief;
    private String goods_thumb;
    private String goods_link;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_brief() {
        return goods_brief;
    }

    public void setGoods_brief(String goods_brief) {
        this.goods_brief = goods_brief;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public String getGoods_link() {
        return goods_link;
    }

    public void setGoods_link(String goods_link) {
        this.goods_link = goods_link;
    }
}
