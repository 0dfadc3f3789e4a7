/*
 * Describes one picture entry: an id, a pic String and desc text, three Integer _c/_k pairs for
 * img, desc and textimg, and for both img and desc an Integer donghua value plus a String name. It
 * implements Serializable and holds only String and Integer fields, both serializable, so an
 * instance can be written whole with Java serialization. PDBean keeps a list of these as its imgs.
 */
package com.example.memoryproject.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping a field changes it, and instances serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class PhotoTempBean implements Serializable {

    /**
     * Every numeric field is an Integer rather than an int, so any can be null; unboxing a null,
     * as in int x = bean.getImg_site_c(), throws NullPointerException.
     */
    private Integer id;
    private String pic;
    private String desc;
    /**
     * Fields come in _c and _k pairs for img, desc and textimg; each setter changes only its own
     * half, so updating a pair needs both calls.
     */
    private Integer img_site_c;
    private Integer img_site_k;
    private Integer desc_site_c;
    private Integer desc_site_k;
    private Integer textimg_site_c;
    private Integer textimg_site_k;
    /**
     * img_donghua and desc_donghua each pair with a String name field below; nothing here keeps a
     * number and its name consistent.
     */
    private Integer img_donghua;
    private Integer desc_donghua;
    private String desc_donghua_name;
    private String img_donghua_name;

    @Override
    public String toString() {
        return "PhotoTempBean{" +
                "id=" + id +
                ", pic='" + pic + '\'' +
                ", desc='" + desc + '\'' +
                ", img_site_c=" + img_site_c +
                ", img_site_k=" + img_site_k +
                ", desc_site_c=" + desc_site_c +
                ", desc_site_k=" + desc_site_k +
                ", textimg_site_c=" + textimg_site_c +
                ", textimg_site_k=" + textimg_site_k +
                ", img_donghua=" + img_donghua +
                ", desc_donghua=" + desc_donghua +
                ", desc_donghua_name='" + desc_donghua_name + '\'' +
                ", img_donghua_name='" + img_donghua_name + '\'' +
                '}';
    }

    /**
     * Eight consecutive Integer parameters run from img_site_c to desc_donghua, so a misordered
     * argument compiles and is only noticed at runtime.
     */
    public PhotoTempBean(Integer id, String pic, String desc, Integer img_site_c, Integer img_site_k, Integer desc_site_c, Integer desc_site_k, Integer textimg_site_c, Integer textimg_site_k, Integer img_donghua, Integer desc_donghua, String desc_donghua_name, String img_donghua_name) {
        this.id = id;
        this.pic = pic;
        this.desc = desc;
        this.img_site_c = img_site_c;
        this.img_site_k = img_site_k;
        this.desc_site_c = desc_site_c;
        this.desc_site_k = desc_site_k;
        this.textimg_site_c = textimg_site_c;
        this.textimg_site_k = textimg_site_k;
        this.img_donghua = img_donghua;
        this.desc_donghua = desc_donghua;
        this.desc_donghua_name = desc_donghua_name;
        this.img_donghua_name = img_donghua_name;
    }

    /**
     * Leaves all thirteen fields null, including the Integers, unlike the int-based beans whose
     * counters default to 0.
     */
    public PhotoTempBean() {
    }

    public Integer getTextimg_site_c() {
        return textimg_site_c;
    }

    public void setTextimg_site_c(Integer textimg_site_c) {
        this.textimg_site_c = textimg_site_c;
    }

    public Integer getTextimg_site_k() {
        return textimg_site_k;
    }

    public void setTextimg_site_k(Integer textimg_site_k) {
        this.textimg_site_k = textimg_site_k;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Integer getImg_site_c() {
        return img_site_c;
    }

    public void setImg_site_c(Integer img_site_c) {
        this.img_site_c = img_site_c;
    }

    public Integer getImg_site_k() {
        return img_site_k;
    }

    public void setImg_site_k(Integer img_site_k) {
        this.img_site_k = img_site_k;
    }

    public Integer getDesc_site_c() {
        return desc_site_c;
    }

    public void setDesc_site_c(Integer desc_site_c) {
        this.desc_site_c = desc_site_c;
    }

    public Integer getDesc_site_k() {
        return desc_site_k;
    }

    public void setDesc_site_k(Integer desc_site_k) {
        this.desc_site_k = desc_site_k;
    }

    public Integer getImg_donghua() {
        return img_donghua;
    }

    public void setImg_donghua(Integer img_donghua) {
        this.img_donghua = img_donghua;
    }

    public Integer getDesc_donghua() {
        return desc_donghua;
    }

    public void setDesc_donghua(Integer desc_donghua) {
        this.desc_donghua = desc_donghua;
    }

    public String getDesc_donghua_name() {
        return desc_donghua_name;
    }

    public void setDesc_donghua_name(String desc_donghua_name) {
        this.desc_donghua_name = desc_donghua_name;
    }

    public String getImg_donghua_name() {
        return img_donghua_name;
    }

    public void setImg_donghua_name(String img_donghua_name) {
        this.img_donghua_name = img_donghua_name;
    }
}
