/*
 * Holds the parsed user-list answer: a code, then data whose list splits the contacts into five
 * level arrays of ListData, which a caller turns into one group per non-empty level. Gson fills
 * the fields by name, so each field name must match its JSON key exactly.
 */
package com.netease.nim.uikit.business.contact.selector;

/**
 * The answer of index/index/user_list: the contacts in five levels.
 */
public class UserListBean {
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private Levels list;

        public Levels getList() {
            return list;
        }
    }

    /**
     * A level missing from the answer stays null rather than becoming an empty array.
     */
    public static class Levels {
        private ListData[] first_level;
        private ListData[] second_level;
        private ListData[] third_level;
        private ListData[] fourth_level;
        private ListData[] fifth_level;

        public ListData[] getFirst_level() {
            return first_level;
        }

        public ListData[] getSecond_level() {
            return second_level;
        }

        public ListData[] getThird_level() {
            return third_level;
        }

        public ListData[] getFourth_level() {
            return fourth_level;
        }

        public ListData[] getFifth_level() {
            return fifth_level;
        }
    }

    /**
     * One contact; every field is kept as the string that was sent, the id included.
     */
    public static class ListData {
        private String id;
        private String user_nickname;
        private String mobile;
        private String company;
        private String identifier;

        public String getId() {
            return id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCompany() {
            return company;
        }

        public String getIdentifier() {
            return identifier;
        }
    }
}
