/*
 * Response holding a two-level category tree. Each top entry has a name, a cat id and a child
 * list, and each child entry also has an image.
 */
package com.example.alhuigou.model.bean;

import java.util.List;

public class ClassifyDataBean {
    private int code;
    private String message;
    /**
     * The top-level order is the order of the list in the response; nothing here sorts it.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String categoryName;
        private String cat;
        private List<ChiledListBean> chiledList;

        public String getCategoryName() {
            return categoryName;
        }

        public String getCat() {
            return cat;
        }

        public List<ChiledListBean> getChiledList() {
            return chiledList;
        }

        /**
         * Child entries use their own class with no list field, so the tree stops at two levels.
         */
        public static class ChiledListBean {
            private String categoryName;
            private String image;
            private String cat;

            public String getCategoryName() {
                return categoryName;
            }

            public String getImage() {
                return image;
            }

            public String getCat() {
                return cat;
            }
        }
    }
}
