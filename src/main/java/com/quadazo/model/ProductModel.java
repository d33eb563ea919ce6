/*
 * Keeps product rows as plain records with public, mutable fields, each filled through one of
 * three ProductList constructors that all end in the twenty-argument one. The two shorter forms
 * pass null for the trailing fields they lack, so a row's child category and URL key fields stay
 * null unless the caller supplied them. Getters cover only some fields; the rest, such as
 * websiteid, urlkey, isnew and attributes, are read as fields.
 */
package com.quadazo.model;

/**
 * Holds the products of a product list screen, a search or a filter result.
 */
public class ProductModel {

    /**
     * One product row. The offer screens also read the child category fields; lists from the
     * other requests leave them null.
     */
    public static class ProductList {
        public int websiteid;
        public int categoryid;
        public int productid;
        public String modelnumber;
        public String shortdescription;
        public String shortimage;
        public String shortimagepath;
        /**
         * seriesid is held as text here, so code that compares it with an int series id has to
         * convert it first.
         */
        public String seriesid;
        public String seriescolor;
        public String seriesname;
        public String categoryname;
        public String urlkey;
        public String parentcategory;
        /**
         * isnew is an int kept as received; nothing here limits it to 0 or 1.
         */
        public int isnew;
        public String imagehostname;
        /**
         * attributes is one string, stored as given with no splitting or parsing here.
         */
        public String attributes;
        public String childCategoryid;
        public String childCategoryname;
        public String categoryurlkey;
        public String childurlkey;

        /**
         * Sixteen-argument form: delegates with null for childCategoryid, childCategoryname,
         * categoryurlkey and childurlkey, so getChildCategoryid() on a row built this way returns
         * null.
         */
        public ProductList(int websiteid, int categoryid, int productid, String modelnumber, String shortdescription,
                           String shortimage, String shortimagepath, String seriesid, String seriescolor,
                           String seriesname, String categoryname, String urlkey, String parentcategory, int isnew,
                           String imagehostname, String attributes) {
            this(websiteid, categoryid, productid, modelnumber, shortdescription, shortimage, shortimagepath, seriesid,
                    seriescolor, seriesname, categoryname, urlkey, parentcategory, isnew, imagehostname, attributes,
                    null, null, null, null);
        }

        /**
         * Eighteen-argument form: keeps the two child category fields and passes null for
         * categoryurlkey and childurlkey.
         */
        public ProductList(int websiteid, int categoryid, int productid, String modelnumber, String shortdescription,
                           String shortimage, String shortimagepath, String seriesid, String seriescolor,
                           String seriesname, String categoryname, String urlkey, String parentcategory, int isnew,
                           String imagehostname, String attributes, String childCategoryid, String childCategoryname) {
            this(websiteid, categoryid, productid, modelnumber, shortdescription, shortimage, shortimagepath, seriesid,
                    seriescolor, seriesname, categoryname, urlkey, parentcategory, isnew, imagehostname, attributes,
                    childCategoryid, childCategoryname, null, null);
        }

        /**
         * Every constructor ends here, so a field added to ProductList is assigned only in this
         * body, with its value or a null threaded through the two shorter forms.
         */
        public ProductList(int websiteid, int categoryid, int productid, String modelnumber, String shortdescription,
                           String shortimage, String shortimagepath, String seriesid, String seriescolor,
                           String seriesname, String categoryname, String urlkey, String parentcategory, int isnew,
                           String imagehostname, String attributes, String childCategoryid, String childCategoryname,
                           String categoryurlkey, String childurlkey) {
            this.websiteid = websiteid;
            this.categoryid = categoryid;
            this.productid = productid;
            this.modelnumber = modelnumber;
            this.shortdescription = shortdescription;
            this.shortimage = shortimage;
            this.shortimagepath = shortimagepath;
            this.seriesid = seriesid;
            this.seriescolor = seriescolor;
            this.seriesname = seriesname;
            this.categoryname = categoryname;
            this.urlkey = urlkey;
            this.parentcategory = parentcategory;
            this.isnew = isnew;
            this.imagehostname = imagehostname;
            this.attributes = attributes;
            this.childCategoryid = childCategoryid;
            this.childCategoryname = childCategoryname;
            this.categoryurlkey = categoryurlkey;
            this.childurlkey = childurlkey;
        }

        public int getProductid() {
            return productid;
        }

        public String getModelnumber() {
            return modelnumber;
        }

        public String getShortdescription() {
            return shortdescription;
        }

        public String getShortimagepath() {
            return shortimagepath;
        }

        public String getSeriesid() {
            return seriesid;
        }

        public String getSeriescolor() {
            return seriescolor;
        }

        public String getSeriesname() {
            return seriesname;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public String getParentcategory() {
            return parentcategory;
        }

        public String getImagehostname() {
            return imagehostname;
        }

        /**
         * Null on rows built by the sixteen-argument constructor, so callers need a null check
         * before using it.
         */
        public String getChildCategoryid() {
            return childCategoryid;
        }

        public String getChildCategoryname() {
            return childCategoryname;
        }

        public String getCategoryurlkey() {
            return categoryurlkey;
        }

        public String getChildurlkey() {
            return childurlkey;
        }
    }
}
