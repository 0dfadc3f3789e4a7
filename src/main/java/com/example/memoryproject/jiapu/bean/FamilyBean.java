/*
 * Plain holder for one family-tree member with no logic of its own. A member nests its spouse and
 * its children as further FamilyBean objects, so one bean can carry a whole subtree, while parents
 * are referred to only by fatherId and motherId, so walking upward needs a lookup by id. The
 * remaining boolean flags are stored and returned as set, with nothing here deciding their values.
 */
package com.example.memoryproject.jiapu.bean;

import java.util.ArrayList;
import java.util.List;

public class FamilyBean {
    private String id;
    private String surname;
    private String names;
    private String nickname;
    private String sex;
    private int die_status;
    private String memberImg;
    private String fatherId;
    private String motherId;
    private FamilyBean spouse;
    /**
     * Starts as an empty list, so a new bean reports no children instead of null.
     */
    private List<FamilyBean> children = new ArrayList<>();
    private boolean memberSpouse;
    private boolean grandChildrenHaveSon;
    private boolean select;
    private boolean open;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getDie_status() {
        return die_status;
    }

    public void setDie_status(int die_status) {
        this.die_status = die_status;
    }

    public String getMemberImg() {
        return memberImg;
    }

    public void setMemberImg(String memberImg) {
        this.memberImg = memberImg;
    }

    public String getFatherId() {
        return fatherId;
    }

    public void setFatherId(String fatherId) {
        this.fatherId = fatherId;
    }

    public String getMotherId() {
        return motherId;
    }

    public void setMotherId(String motherId) {
        this.motherId = motherId;
    }

    public FamilyBean getSpouse() {
        return spouse;
    }

    public void setSpouse(FamilyBean spouse) {
        this.spouse = spouse;
    }

    /**
     * Returns the live list: adding to it changes this member.
     */
    public List<FamilyBean> getChildren() {
        return children;
    }

    /**
     * Stores the given list itself, not a copy, so later changes by the caller show through here.
     */
    public void setChildren(List<FamilyBean> children) {
        this.children = children;
    }

    public boolean isMemberSpouse() {
        return memberSpouse;
    }

    public void setMemberSpouse(boolean memberSpouse) {
        this.memberSpouse = memberSpouse;
    }

    public boolean isGrandChildrenHaveSon() {
        return grandChildrenHaveSon;
    }

    public void setGrandChildrenHaveSon(boolean grandChildrenHaveSon) {
        this.grandChildrenHaveSon = grandChildrenHaveSon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
