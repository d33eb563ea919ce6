package com.quadazo.model;

/**
 * Holds the filter values chosen so far, shown as chips above the filter lists.
 */
public class FilterHead {

    /**
     * One chosen value. categoryid is the id sent in the filter request; parentID and childID are
     * the group index in Util.filterAttributeLists and the value index inside that group, so a
     * chip can untick its source value. Group 0 is the product series.
     */
    public static class FilterHeadList {
        public String name;
        public int id;
        public int categoryid;
        public int type;
        /**
         * parentID and childID index Util.filterAttributeLists, so they hold only while those
         * lists keep their order. parentID 0 points into the series group.
         */
        public int parentID;
        public int childID;

        /**
         * The four trailing ints are positional, and a swapped pair still compiles.
         */
        public FilterHeadList(String name, int id, int categoryid, int type, int parentID, int childID) {
            this.name = name;
            this.id = id;
            this.categoryid = categoryid;
            this.type = type;
            this.parentID = parentID;
            this.childID = childID;
        }

        public String getName() {
            return name;
        }

        public int getCategoryid() {
            return categoryid;
        }

        public int getParentID() {
            return parentID;
        }

        public int getChildID() {
            return childID;
        }
    }
}
