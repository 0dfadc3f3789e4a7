/*
 * Pairs an int id with a thumb string through plain accessors; defaults are 0 and null until set.
 */
package com.example.memoryproject.home.my.bean;

public class SuiJiBJTBean {
    public static class DataBean {
        private int id;
        private String thumb;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
