package com.quadazo.model;

/**
 * Holds the product series offered as the first filter group.
 */
public class ProductSeriesFilter {

    /**
     * One series entry as the series list returns it. value is the series id as text and must
     * parse as an int for the filter screen.
     */
    public static class ProductSeriesFilterList {
        public boolean disabled;
        public String group;
        public boolean selected;
        public String text;
        /**
         * The series id is kept as text. Integer.parseInt throws NumberFormatException when it is
         * null or not numeric.
         */
        public String value;

        public ProductSeriesFilterList(boolean disabled, String group, boolean selected, String text, String value) {
            this.disabled = disabled;
            this.group = group;
            this.selected = selected;
            this.text = text;
            this.value = value;
        }

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }
    }
}
