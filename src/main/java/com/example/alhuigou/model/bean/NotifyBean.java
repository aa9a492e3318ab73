/*
 * Maps a response whose data is a list of objects, each holding up to three lists under fixed
 * digit keys. Gson's SerializedName annotation binds those keys, which are not legal Java
 * identifiers, to fields whose names start with _$. Each list holds entries of title, crTime and
 * message, all as text.
 */
package com.example.alhuigou.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotifyBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Gson reads this field from the JSON key in the annotation, not from the field name. If
         * the key is absent from the object, the list stays null, and keys other than these three
         * are ignored.
         */
        @SerializedName("20191031")
        private List<_$20191031Bean> _$20191031;
        @SerializedName("20191030")
        private List<_$20191030Bean> _$20191030;
        @SerializedName("20191023")
        private List<_$20191023Bean> _$20191023;

        public List<_$20191031Bean> get_$20191031() {
            return _$20191031;
        }

        public List<_$20191030Bean> get_$20191030() {
            return _$20191030;
        }

        public List<_$20191023Bean> get_$20191023() {
            return _$20191023;
        }

        /**
         * The three entry classes have the same fields but stay separate types, one per key. A
         * change to one shape must be repeated in the other two.
         */
        public static class _$20191031Bean {
            private String title;
            private String crTime;
            private String message;

            public String getTitle() {
                return title;
            }

            public String getCrTime() {
                return crTime;
            }

            public String getMessage() {
                return message;
            }
        }

        public static class _$20191030Bean {
            private String title;
            private String crTime;
            private String message;

            public String getTitle() {
                return title;
            }

            public String getCrTime() {
                return crTime;
            }

            public String getMessage() {
                return message;
            }
        }

        public static class _$20191023Bean {
            private String title;
            private String crTime;
            private String message;

            public String getTitle() {
                return title;
            }

            public String getCrTime() {
                return crTime;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
