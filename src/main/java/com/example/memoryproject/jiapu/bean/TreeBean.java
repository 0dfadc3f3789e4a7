/*
 * Holds the relatives around one person in a family tree. The my, myParent, myPGrandParent and
 * myMGrandParent fields each hold a single member, and the other fields hold lists of members.
 * HomeLeftFragment treats a TreeBean as empty when it is null or getMy() is null, even if other
 * fields are filled. Setters store the given reference as is, so the caller and this bean share
 * the same list.
 */
package com.example.memoryproject.jiapu.bean;

import java.util.ArrayList;
import java.util.List;

public class TreeBean {
    private FamilyBean my;
    private FamilyBean myParent;
    private FamilyBean myPGrandParent;
    private FamilyBean myMGrandParent;
    /**
     * Each list starts as an empty ArrayList, so its getter returns a list rather than null until
     * a setter is passed null.
     */
    private List<FamilyBean> myChild = new ArrayList<>();
    private List<FamilyBean> myBrother = new ArrayList<>();
    private List<FamilyBean> myLittleBrother = new ArrayList<>();
    private List<FamilyBean> myFaUncle = new ArrayList<>();
    private List<FamilyBean> myMaUncle = new ArrayList<>();

    public FamilyBean getMy() {
        return my;
    }

    public void setMy(FamilyBean my) {
        this.my = my;
    }

    public FamilyBean getMyParent() {
        return myParent;
    }

    public void setMyParent(FamilyBean myParent) {
        this.myParent = myParent;
    }

    public FamilyBean getMyPGrandParent() {
        return myPGrandParent;
    }

    public void setMyPGrandParent(FamilyBean myPGrandParent) {
        this.myPGrandParent = myPGrandParent;
    }

    public FamilyBean getMyMGrandParent() {
        return myMGrandParent;
    }

    public void setMyMGrandParent(FamilyBean myMGrandParent) {
        this.myMGrandParent = myMGrandParent;
    }

    public List<FamilyBean> getMyChild() {
        return myChild;
    }

    public void setMyChild(List<FamilyBean> myChild) {
        this.myChild = myChild;
    }

    public List<FamilyBean> getMyBrother() {
        return myBrother;
    }

    public void setMyBrother(List<FamilyBean> myBrother) {
        this.myBrother = myBrother;
    }

    public List<FamilyBean> getMyLittleBrother() {
        return myLittleBrother;
    }

    public void setMyLittleBrother(List<FamilyBean> myLittleBrother) {
        this.myLittleBrother = myLittleBrother;
    }

    public List<FamilyBean> getMyFaUncle() {
        return myFaUncle;
    }

    public void setMyFaUncle(List<FamilyBean> myFaUncle) {
        this.myFaUncle = myFaUncle;
    }

    public List<FamilyBean> getMyMaUncle() {
        return myMaUncle;
    }

    public void setMyMaUncle(List<FamilyBean> myMaUncle) {
        this.myMaUncle = myMaUncle;
    }
}
