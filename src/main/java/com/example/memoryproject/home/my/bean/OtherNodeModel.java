/*
 * Holds one node with an id, a type, a names string and an img string. The nesting here is
 * reversed from the other beans: DataBean is the outer holder and DataBeanX the data class. Code
 * that refers to this type must use OtherNodeModel.DataBean.DataBeanX.
 */
package com.example.memoryproject.home.my.bean;

public class OtherNodeModel {
    public static class DataBean {
        public static class DataBeanX {
            private int id;
            private int type;
            /**
             * A single string, even though it is plural in name; nothing splits it, so any list it
             * encodes must be parsed by the caller.
             */
            private String names;
            private String img;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getNames() {
                return names;
            }

            public void setNames(String names) {
                this.names = names;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
