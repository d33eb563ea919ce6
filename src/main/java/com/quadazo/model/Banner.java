/*
 * Holds a list of banner records as a plain data carrier, each with image names and paths, a link,
 * audit fields and flags. Banner wraps an ArrayList of Bannerlist entries. Each entry is built in
 * one step by its eighteen-argument constructor, then read or changed through public fields or
 * matching getters and setters. Nothing here loads, sorts, filters or validates the records.
 */
package com.quadazo.model;

import java.util.ArrayList;

public class Banner {
    /**
     * Starts as an empty list, so getBannerlists returns a usable list before any setter call.
     * Being package-private, the field is also reachable directly from com.quadazo.model.
     */
    ArrayList<Bannerlist> bannerlists = new ArrayList<>();

    public ArrayList<Bannerlist> getBannerlists() {
        return bannerlists;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes to that
     * list show up here. Passing null makes getBannerlists return null.
     */
    public void setBannerlists(ArrayList<Bannerlist> bannerlists) {
        this.bannerlists = bannerlists;
    }

    /**
     * Every field is public and also has a getter and setter. Both paths read and write the same
     * storage with no checks, so a value set one way is seen the other way.
     */
    public static class Bannerlist {
        /**
         * The front image and its path, the image and its path, and imagehostname are kept as
         * separate strings. Nothing in this class joins them into a URL.
         */
        public String bannerfrontimage;
        public String bannerfrontimagepath;
        public int bannerid;
        public String bannerurl;
        public int createdbyid;
        public String createdbyname;
        /**
         * createddatetime and updateddatatime stay raw strings. Nothing here parses or compares
         * them, so their format is whatever the caller supplies.
         */
        public String createddatetime;
        public String description;
        public String image;
        public String imagehostname;
        public String imagepath;
        /**
         * isdeleted and status are independent flags. Nothing in this class hides a banner because
         * of either one.
         */
        public boolean isdeleted;
        public boolean status;
        public String title;
        public int updatedbyid;
        public String updatedbyname;
        public String updateddatatime;
        public int websiteid;

        public String getBannerfrontimage() {
            return bannerfrontimage;
        }

        public void setBannerfrontimage(String bannerfrontimage) {
            this.bannerfrontimage = bannerfrontimage;
        }

        public String getBannerfrontimagepath() {
            return bannerfrontimagepath;
        }

        public void setBannerfrontimagepath(String bannerfrontimagepath) {
            this.bannerfrontimagepath = bannerfrontimagepath;
        }

        public int getBannerid() {
            return bannerid;
        }

        public void setBannerid(int bannerid) {
            this.bannerid = bannerid;
        }

        public String getBannerurl() {
            return bannerurl;
        }

        public void setBannerurl(String bannerurl) {
            this.bannerurl = bannerurl;
        }

        public int getCreatedbyid() {
            return createdbyid;
        }

        public void setCreatedbyid(int createdbyid) {
            this.createdbyid = createdbyid;
        }

        public String getCreatedbyname() {
            return createdbyname;
        }

        public void setCreatedbyname(String createdbyname) {
            this.createdbyname = createdbyname;
        }

        public String getCreateddatetime() {
            return createddatetime;
        }

        public void setCreateddatetime(String createddatetime) {
            this.createddatetime = createddatetime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImagehostname() {
            return imagehostname;
        }

        public void setImagehostname(String imagehostname) {
            this.imagehostname = imagehostname;
        }

        public String getImagepath() {
            return imagepath;
        }

        public void setImagepath(String imagepath) {
            this.imagepath = imagepath;
        }

        /**
         * The boolean getters use the is prefix, so isdeleted is read through isIsdeleted and
         * status through isStatus.
         */
        public boolean isIsdeleted() {
            return isdeleted;
        }

        public void setIsdeleted(boolean isdeleted) {
            this.isdeleted = isdeleted;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUpdatedbyid() {
            return updatedbyid;
        }

        public void setUpdatedbyid(int updatedbyid) {
            this.updatedbyid = updatedbyid;
        }

        public String getUpdatedbyname() {
            return updatedbyname;
        }

        public void setUpdatedbyname(String updatedbyname) {
            this.updatedbyname = updatedbyname;
        }

        public String getUpdateddatatime() {
            return updateddatatime;
        }

        public void setUpdateddatatime(String updateddatatime) {
            this.updateddatatime = updateddatatime;
        }

        /**
         * websiteid is stored as given. No list here is narrowed by it.
         */
        public int getWebsiteid() {
            return websiteid;
        }

        public void setWebsiteid(int websiteid) {
            this.websiteid = websiteid;
        }

        /**
         * This is the only constructor, so each Bannerlist needs all eighteen values. Arguments
         * are positional and twelve are Strings, so swapping two such as image and imagepath still
         * compiles but fills the wrong fields.
         */
        public Bannerlist(String bannerfrontimage, String bannerfrontimagepath, int bannerid,
                          String bannerurl, int createdbyid, String createdbyname,
                          String createddatetime, String description, String image, String imagehostname,
                          String imagepath, boolean isdeleted, boolean status, String title, int updatedbyid,
                          String updatedbyname, String updateddatatime, int websiteid) {
            this.bannerfrontimage = bannerfrontimage;
            this.bannerfrontimagepath = bannerfrontimagepath;
            this.bannerid = bannerid;
            this.bannerurl = bannerurl;
            this.createdbyid = createdbyid;
            this.createdbyname = createdbyname;
            this.createddatetime = createddatetime;
            this.description = description;
            this.image = image;
            this.imagehostname = imagehostname;
            this.imagepath = imagepath;
            this.isdeleted = isdeleted;
            this.status = status;
            this.title = title;
            this.updatedbyid = updatedbyid;
            this.updatedbyname = updatedbyname;
            this.updateddatatime = updateddatatime;
            this.websiteid = websiteid;
        }
    }
}
