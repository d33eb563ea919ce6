/*
 * Keeps trending products as TrandingList records with public, mutable fields, each filled by one
 * thirty-five-argument constructor that copies its parameters one to one. Only four getters are
 * given, for the image host, product id, short image path and website title; every other value is
 * read as a field.
 */
package com.quadazo.model;

/**
 * Holds the trending products shown in the home screen's trending strip.
 */
public class Trending {

    /**
     * One trending product, with the fields in the order the trending response is read.
     */
    public static class TrandingList {
        public int brandid;
        public String brandname;
        public int categoryid;
        public String categoryname;
        public int createdbyid;
        public String createdbyname;
        /**
         * Date-time values are kept as the text received; nothing here parses them or checks their
         * format.
         */
        public String createddatetime;
        public String datasheetfile;
        public String datasheetfilepath;
        public String imagehostname;
        public int imagetype;
        public boolean isdeleted;
        public String itemdescription;
        public String largeimage;
        public String largeimagepath;
        public String message;
        public String metadescription;
        public String metakeyword;
        public String modelnumber;
        public int productid;
        /**
         * seriesid is an int here, while ProductModel.ProductList keeps it as text, so moving a
         * series id between the two needs a conversion.
         */
        public int seriesid;
        public String seriesname;
        public String shortdescription;
        public String shortimage;
        public String shortimagepath;
        public boolean status;
        /**
         * totalCount is stored on each row as given; nothing in this class ties it to how many
         * rows are held.
         */
        public int totalCount;
        public int updatedbyid;
        public String updatedbyname;
        public String updateddatatime;
        public String urlkey;
        public int viewonweb;
        public int websiteids;
        public String websitename;
        public String websitetitle;

        /**
         * Arguments are matched by position only and many neighbours share a type, so swapping a
         * pair such as shortimage and shortimagepath, or largeimage and largeimagepath, still
         * compiles and stores each value in the other's field.
         */
        public TrandingList(int brandid, String brandname, int categoryid, String categoryname, int createdbyid,
                            String createdbyname, String createddatetime, String datasheetfile, String datasheetfilepath,
                            String imagehostname, int imagetype, boolean isdeleted, String itemdescription,
                            String largeimage, String largeimagepath, String message, String metadescription,
                            String metakeyword, String modelnumber, int productid, int seriesid, String seriesname,
                            String shortdescription, String shortimage, String shortimagepath, boolean status,
                            int totalCount, int updatedbyid, String updatedbyname, String updateddatatime,
                            String urlkey, int viewonweb, int websiteids, String websitename, String websitetitle) {
            this.brandid = brandid;
            this.brandname = brandname;
            this.categoryid = categoryid;
            this.categoryname = categoryname;
            this.createdbyid = createdbyid;
            this.createdbyname = createdbyname;
            this.createddatetime = createddatetime;
            this.datasheetfile = datasheetfile;
            this.datasheetfilepath = datasheetfilepath;
            this.imagehostname = imagehostname;
            this.imagetype = imagetype;
            // Neither isdeleted nor status is acted on here; a row flagged deleted or inactive is
            // stored like any other.
            this.isdeleted = isdeleted;
            this.itemdescription = itemdescription;
            this.largeimage = largeimage;
            this.largeimagepath = largeimagepath;
            this.message = message;
            this.metadescription = metadescription;
            this.metakeyword = metakeyword;
            this.modelnumber = modelnumber;
            this.productid = productid;
            this.seriesid = seriesid;
            this.seriesname = seriesname;
            this.shortdescription = shortdescription;
            this.shortimage = shortimage;
            this.shortimagepath = shortimagepath;
            this.status = status;
            this.totalCount = totalCount;
            this.updatedbyid = updatedbyid;
            this.updatedbyname = updatedbyname;
            this.updateddatatime = updateddatatime;
            this.urlkey = urlkey;
            this.viewonweb = viewonweb;
            this.websiteids = websiteids;
            this.websitename = websitename;
            this.websitetitle = websitetitle;
        }

        /**
         * imagehostname and shortimagepath are returned as stored; this class does not join them
         * into one address.
         */
        public String getImagehostname() {
            return imagehostname;
        }

        public int getProductid() {
            return productid;
        }

        public String getShortimagepath() {
            return shortimagepath;
        }

        public String getWebsitetitle() {
            return websitetitle;
        }
    }
}
