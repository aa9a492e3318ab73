/*
 * Response of the tkmid query. It holds a code, a message and, under data.product, the item's mid
 * and itemTpwd.
 */
package com.example.alhuigou.h5_alter.bean;

public class TKQueryBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Because product sits two levels down, reaching mid takes getData().getProduct(). Either
         * getter returns null when that level was never set.
         */
        private ProductBean product;

        public ProductBean getProduct() {
            return product;
        }

        public static class ProductBean {
            private String mid;
            private String itemTpwd;

            public String getMid() {
                return mid;
            }

            public String getItemTpwd() {
                return itemTpwd;
            }
        }
    }
}
