/*
 * Keeps home-screen offers as WeOfferList records with public, mutable fields, filled by one
 * eighteen-argument constructor that copies each parameter to the field of the same name. Seven
 * getters expose the category, image host, model, product id, description, image path and URL key;
 * the other values are read as fields.
 */
package com.quadazo.model;

/**
 * Holds the offers shown in the five frames of the home screen.
 */
public class WeOffer {

    /**
     * One offer record, with the fields in the order the offer response is read.
     */
    public static class WeOfferList {
        public int categoryid;
        public int createdbyid;
        public String createdbyname;
        public String createddatetime;
        /**
         * id is a field of its own beside productid; the constructor stores the two separately, so
         * neither takes the other's value.
         */
        public int id;
        public String imagehostname;
        public boolean isdeleted;
        public String largeimage;
        public String largeimagepath;
        public String message;
        public String modelnumber;
        public int productid;
        public String shortdescription;
        public String shortimage;
        public String shortimagepath;
        public boolean status;
        public int type;
        public String urlkey;

        /**
         * Arguments are positional and several String neighbours, such as shortimage and
         * shortimagepath or largeimage and largeimagepath, can be swapped without a compile error,
         * each value then landing in the other's field.
         */
        public WeOfferList(int categoryid, int createdbyid, String createdbyname, String createddatetime, int id,
                           String imagehostname, boolean isdeleted, String largeimage, String largeimagepath,
                           String message, String modelnumber, int productid, String shortdescription,
                           String shortimage, String shortimagepath, boolean status, int type, String urlkey) {
            this.categoryid = categoryid;
            this.createdbyid = createdbyid;
            this.createdbyname = createdbyname;
            this.createddatetime = createddatetime;
            this.id = id;
            this.imagehostname = imagehostname;
            this.isdeleted = isdeleted;
            this.largeimage = largeimage;
            this.largeimagepath = largeimagepath;
            this.message = message;
            this.modelnumber = modelnumber;
            this.productid = productid;
            this.shortdescription = shortdescription;
            this.shortimage = shortimage;
            this.shortimagepath = shortimagepath;
            this.status = status;
            this.type = type;
            this.urlkey = urlkey;
        }

        public int getCategoryid() {
            return categoryid;
        }

        public String getImagehostname() {
            return imagehostname;
        }

        public String getModelnumber() {
            return modelnumber;
        }

        public int getProductid() {
            return productid;
        }

        public String getShortdescription() {
            return shortdescription;
        }

        public String getShortimagepath() {
            return shortimagepath;
        }

        public String getUrlkey() {
            return urlkey;
        }
    }
}
