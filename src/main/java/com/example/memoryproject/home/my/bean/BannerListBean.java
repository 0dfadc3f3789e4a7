/*
 * The nested DataBean carries one banner image reference as a string with a getter and setter; the
 * outer class declares nothing else.
 */
package com.example.memoryproject.home.my.bean;

public class BannerListBean {
    public static class DataBean {
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
