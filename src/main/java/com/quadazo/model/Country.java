package com.quadazo.model;

/**
 * Holds the country choices of the request and contact forms.
 */
public class Country {

    /**
     * One country entry. text is shown in the spinner and value is sent as the country id; the
     * "Select Country" placeholder carries -1.
     */
    public static class CountryList {
        public String text;
        /**
         * The id sent for the chosen country. -1 belongs to the "Select Country" placeholder and
         * is no real country id.
         */
        public int value;

        public CountryList(String text, int value) {
            this.text = text;
            this.value = value;
        }

        public String getText() {
            return text;
        }

        public int getValue() {
            return value;
        }
    }
}
