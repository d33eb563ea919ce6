/*
 * Models filter attributes as a two-level list. FilterAttribute holds FilterAttributeList entries,
 * each with an id, name, value, category url key and type, plus a list of Child options carrying
 * those same fields. Only Child has a selection flag, so the chosen state lives on the options and
 * is changed through setSelected or the public field. The classes store what they are given and do
 * no lookup or filtering.
 */
package com.quadazo.model;

import java.util.ArrayList;

public class FilterAttribute {
    /**
     * Public and also exposed by a getter and setter. It starts empty, so callers can add entries
     * without a null check until a setter replaces it.
     */
    public ArrayList<FilterAttributeList> filterAttributeLists = new ArrayList<>();

    public ArrayList<FilterAttributeList> getFilterAttributeLists() {
        return filterAttributeLists;
    }

    /**
     * Keeps the passed list itself, not a copy. A null argument makes the getter return null.
     */
    public void setFilterAttributeLists(ArrayList<FilterAttributeList> filterAttributeLists) {
        this.filterAttributeLists = filterAttributeLists;
    }

    public static class FilterAttributeList {
        public int attributefilterid;
        public String attributefiltername;
        public int id;
        public String attributefiltervalue;
        public String categoryurlkey;
        public int type;
        /**
         * The constructor overwrites this empty initializer, so the list held is exactly the one
         * passed in, null included.
         */
        public ArrayList<Child> children = new ArrayList<>();

        public FilterAttributeList(int attributefilterid, String attributefiltername,
                                   int id, String attributefiltervalue, String categoryurlkey, int type, ArrayList<Child> children) {
            this.attributefilterid = attributefilterid;
            this.attributefiltername = attributefiltername;
            this.id = id;
            this.attributefiltervalue = attributefiltervalue;
            this.categoryurlkey = categoryurlkey;
            // type is stored as a plain int. Nothing in this class limits or interprets its
            // values.
            this.type = type;
            this.children = children;
        }

        public int getAttributefilterid() {
            return attributefilterid;
        }

        public void setAttributefilterid(int attributefilterid) {
            this.attributefilterid = attributefilterid;
        }

        public String getAttributefiltername() {
            return attributefiltername;
        }

        public void setAttributefiltername(String attributefiltername) {
            this.attributefiltername = attributefiltername;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAttributefiltervalue() {
            return attributefiltervalue;
        }

        public void setAttributefiltervalue(String attributefiltervalue) {
            this.attributefiltervalue = attributefiltervalue;
        }

        public String getCategoryurlkey() {
            return categoryurlkey;
        }

        public void setCategoryurlkey(String categoryurlkey) {
            this.categoryurlkey = categoryurlkey;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns the live list, so options added or removed through it change this entry.
         */
        public ArrayList<Child> getChildren() {
            return children;
        }

        public void setChildren(ArrayList<Child> children) {
            this.children = children;
        }

        /**
         * Repeats its parent's six fields and adds isSelected, so an option can be read on its
         * own. No reference back to the parent entry is kept.
         */
        public static class Child {
            public int attributefilterid;
            public String attributefiltername;
            public int id;
            public String attributefiltervalue;
            public String categoryurlkey;
            public int type;
            /**
             * Defaults to false. Being public, it can be flipped directly as well as through
             * setSelected, and isSelected() always reads this same field.
             */
            public boolean isSelected;

            public int getAttributefilterid() {
                return attributefilterid;
            }

            public void setAttributefilterid(int attributefilterid) {
                this.attributefilterid = attributefilterid;
            }

            public String getAttributefiltername() {
                return attributefiltername;
            }

            public void setAttributefiltername(String attributefiltername) {
                this.attributefiltername = attributefiltername;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAttributefiltervalue() {
                return attributefiltervalue;
            }

            public void setAttributefiltervalue(String attributefiltervalue) {
                this.attributefiltervalue = attributefiltervalue;
            }

            public String getCategoryurlkey() {
                return categoryurlkey;
            }

            public void setCategoryurlkey(String categoryurlkey) {
                this.categoryurlkey = categoryurlkey;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            /**
             * Leaves isSelected at the Java default false, the same as calling the seven-argument
             * constructor with false.
             */
            public Child(int attributefilterid, String attributefiltername, int id, String attributefiltervalue, String categoryurlkey, int type) {
                this.attributefilterid = attributefilterid;
                this.attributefiltername = attributefiltername;
                this.id = id;
                this.attributefiltervalue = attributefiltervalue;
                this.categoryurlkey = categoryurlkey;
                this.type = type;
            }

            /**
             * Sets the selection state at creation instead of through a later setSelected call.
             */
            public Child(int attributefilterid, String attributefiltername, int id, String attributefiltervalue, String categoryurlkey, int type, boolean isSelected) {
                this.attributefilterid = attributefilterid;
                this.attributefiltername = attributefiltername;
                this.id = id;
                this.attributefiltervalue = attributefiltervalue;
                this.categoryurlkey = categoryurlkey;
                this.type = type;
                this.isSelected = isSelected;
            }
        }

    }
}
