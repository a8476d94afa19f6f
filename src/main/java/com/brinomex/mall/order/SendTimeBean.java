package com.brinomex.mall.order;

import java.util.List;

public class SendTimeBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * One delivery day; is_select is UI state.
     */
    public static class ContentBean {
        private int days;
        private List<TimesBean> times;
        private boolean is_select;

        public boolean is_select() {
            return is_select;
        }

        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }

        public int getDays() {
            return days;
        }

        public List<TimesBean> getTimes() {
            return times;
        }

        /**
         * One delivery slot of a day: its time text and price discount (1.0 = none); is_select is UI state.
         */
        public static class TimesBean {
            private int days;
            private String selectTime;
            private double discount;
            private boolean is_select;

            public boolean is_select() {
                return is_select;
            }

            public void setIs_select(boolean is_select) {
                this.is_select = is_select;
            }

            public int getDays() {
                return days;
            }

            public String getSelectTime() {
                return selectTime;
            }

            public double getDiscount() {
                return discount;
            }
        }
    }
}
