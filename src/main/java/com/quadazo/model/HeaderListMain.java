/*
 * Models a three-level category tree. HeaderListMain holds HeaderList entries, each HeaderList
 * holds HeaderListChild entries, and each HeaderListChild holds HeaderListChildChild entries. All
 * three levels carry the same fourteen category fields: id, name, description, four image fields,
 * host name, three meta texts, parent id, product count and url key. The top level adds iconcolor,
 * and the deepest level has no list below it. WeOfferSection shows one HeaderList's children as
 * rows, reading each HeaderListChild's name, description, image host and path, url key and id.
 */
package com.quadazo.model;

import java.util.ArrayList;

public class HeaderListMain {
    /**
     * Package-private and starts empty. getHeaderLists returns this reference itself, so adding to
     * the returned list changes this object.
     */
    ArrayList<HeaderList> headerLists = new ArrayList<>();

    public ArrayList<HeaderList> getHeaderLists() {
        return headerLists;
    }

    /**
     * Replaces the reference without copying. A null argument leaves getHeaderLists returning
     * null.
     */
    public void setHeaderLists(ArrayList<HeaderList> headerLists) {
        this.headerLists = headerLists;
    }

    /**
     * A top-level category. Its fields are public, and the getters and setters read and write that
     * same storage without checks.
     */
    public static class HeaderList {
        public String categorydesc;
        public int categoryid;
        public String categoryimage;
        public String categoryimagepath;
        public String categorylargeimage;
        public String categorylargeimagepath;
        public String categoryname;
        public String imagehostname;
        public String metadescription;
        public String metakeyword;
        public String metatitle;
        /**
         * Nesting comes only from the lists. Nothing in this file checks that a child's parentid
         * equals the categoryid of the entry that holds it.
         */
        public int parentid;
        public int productcount;
        /**
         * WeOfferSection copies a child's urlkey into Util.urlkey when that child's row is tapped.
         */
        public String urlkey;
        /**
         * Only the top level has iconcolor. It is kept as a raw string with no format check.
         */
        public String iconcolor;
        /**
         * The constructor overwrites this empty initializer, so the list held is exactly the
         * argument passed, null included.
         */
        public ArrayList<HeaderListChild> headerListChildren = new ArrayList<>();

        /**
         * Argument order differs from field order: headerListChildren comes before iconcolor at
         * the end. Twelve of the sixteen parameters are Strings, so swapping two of them compiles
         * without error.
         */
        public HeaderList(String categorydesc, int categoryid, String categoryimage, String categoryimagepath, String categorylargeimage, String categorylargeimagepath, String categoryname, String imagehostname, String metadescription, String metakeyword, String metatitle, int parentid, int productcount, String urlkey, ArrayList<HeaderListChild> headerListChildren, String iconcolor) {
            this.categorydesc = categorydesc;
            this.categoryid = categoryid;
            this.categoryimage = categoryimage;
            this.categoryimagepath = categoryimagepath;
            this.categorylargeimage = categorylargeimage;
            this.categorylargeimagepath = categorylargeimagepath;
            this.categoryname = categoryname;
            this.imagehostname = imagehostname;
            this.metadescription = metadescription;
            this.metakeyword = metakeyword;
            this.metatitle = metatitle;
            this.parentid = parentid;
            this.productcount = productcount;
            this.urlkey = urlkey;
            this.headerListChildren = headerListChildren;
            this.iconcolor = iconcolor;
        }

        public String getIconcolor() {
            return iconcolor;
        }

        public void setIconcolor(String iconcolor) {
            this.iconcolor = iconcolor;
        }

        public String getCategorydesc() {
            return categorydesc;
        }

        public void setCategorydesc(String categorydesc) {
            this.categorydesc = categorydesc;
        }

        public int getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(int categoryid) {
            this.categoryid = categoryid;
        }

        public String getCategoryimage() {
            return categoryimage;
        }

        public void setCategoryimage(String categoryimage) {
            this.categoryimage = categoryimage;
        }

        public String getCategoryimagepath() {
            return categoryimagepath;
        }

        public void setCategoryimagepath(String categoryimagepath) {
            this.categoryimagepath = categoryimagepath;
        }

        public String getCategorylargeimage() {
            return categorylargeimage;
        }

        public void setCategorylargeimage(String categorylargeimage) {
            this.categorylargeimage = categorylargeimage;
        }

        public String getCategorylargeimagepath() {
            return categorylargeimagepath;
        }

        public void setCategorylargeimagepath(String categorylargeimagepath) {
            this.categorylargeimagepath = categorylargeimagepath;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public String getImagehostname() {
            return imagehostname;
        }

        public void setImagehostname(String imagehostname) {
            this.imagehostname = imagehostname;
        }

        public String getMetadescription() {
            return metadescription;
        }

        public void setMetadescription(String metadescription) {
            this.metadescription = metadescription;
        }

        public String getMetakeyword() {
            return metakeyword;
        }

        public void setMetakeyword(String metakeyword) {
            this.metakeyword = metakeyword;
        }

        public String getMetatitle() {
            return metatitle;
        }

        public void setMetatitle(String metatitle) {
            this.metatitle = metatitle;
        }

        public int getParentid() {
            return parentid;
        }

        public void setParentid(int parentid) {
            this.parentid = parentid;
        }

        /**
         * productcount is stored as given. No code here sums it from the children, so a parent's
         * count need not match its children's counts.
         */
        public int getProductcount() {
            return productcount;
        }

        public void setProductcount(int productcount) {
            this.productcount = productcount;
        }

        public String getUrlkey() {
            return urlkey;
        }

        public void setUrlkey(String urlkey) {
            this.urlkey = urlkey;
        }

        /**
         * Returns the live list, so the second level can be edited in place through it.
         * WeOfferSection keeps one such list and binds at most four of its entries.
         */
        public ArrayList<HeaderListChild> getHeaderListChildren() {
            return headerListChildren;
        }

        public void setHeaderListChildren(ArrayList<HeaderListChild> headerListChildren) {
            this.headerListChildren = headerListChildren;
        }

        /**
         * Second-level category and the element type WeOfferSection binds, one row per entry.
         */
        public static class HeaderListChild {
            public String categorydesc;
            /**
             * When the row is tapped, WeOfferSection turns categoryid into a string and stores it
             * in Util.categoryID.
             */
            public int categoryid;
            public String categoryimage;
            /**
             * WeOfferSection builds the row image URL as imagehostname followed directly by
             * categoryimagepath, adding no separator.
             */
            public String categoryimagepath;
            public String categorylargeimage;
            public String categorylargeimagepath;
            /**
             * In WeOfferSection, categoryname fills tvItem and categorydesc fills tvSubItem.
             */
            public String categoryname;
            public String imagehostname;
            public String metadescription;
            public String metakeyword;
            public String metatitle;
            public int parentid;
            public int productcount;
            public String urlkey;
            /**
             * As at the top level, the constructor replaces this empty list with its argument.
             */
            public ArrayList<HeaderListChildChild> headerListChildChildren = new ArrayList<>();

            /**
             * Takes the same first fifteen arguments in the same order as HeaderList's
             * constructor, ending with the child list, and has no iconcolor. A swap between the
             * many String parameters compiles silently here too.
             */
            public HeaderListChild(String categorydesc, int categoryid,
                                   String categoryimage, String categoryimagepath,
                                   String categorylargeimage, String categorylargeimagepath,
                                   String categoryname, String imagehostname, String metadescription,
                                   String metakeyword, String metatitle, int parentid, int productcount, String urlkey, ArrayList<HeaderListChildChild> headerListChildChildren) {
                this.categorydesc = categorydesc;
                this.categoryid = categoryid;
                this.categoryimage = categoryimage;
                this.categoryimagepath = categoryimagepath;
                this.categorylargeimage = categorylargeimage;
                this.categorylargeimagepath = categorylargeimagepath;
                this.categoryname = categoryname;
                this.imagehostname = imagehostname;
                this.metadescription = metadescription;
                this.metakeyword = metakeyword;
                this.metatitle = metatitle;
                this.parentid = parentid;
                this.productcount = productcount;
                this.urlkey = urlkey;
                this.headerListChildChildren = headerListChildChildren;
            }

            /**
             * The third-level accessors come before the scalar ones. They return and store the
             * list reference itself, not a copy.
             */
            public ArrayList<HeaderListChildChild> getHeaderListChildChildren() {
                return headerListChildChildren;
            }

            public void setHeaderListChildChildren(ArrayList<HeaderListChildChild> headerListChildChildren) {
                this.headerListChildChildren = headerListChildChildren;
            }

            public String getCategorydesc() {
                return categorydesc;
            }

            public void setCategorydesc(String categorydesc) {
                this.categorydesc = categorydesc;
            }

            public int getCategoryid() {
                return categoryid;
            }

            public void setCategoryid(int categoryid) {
                this.categoryid = categoryid;
            }

            public String getCategoryimage() {
                return categoryimage;
            }

            public void setCategoryimage(String categoryimage) {
                this.categoryimage = categoryimage;
            }

            public String getCategoryimagepath() {
                return categoryimagepath;
            }

            public void setCategoryimagepath(String categoryimagepath) {
                this.categoryimagepath = categoryimagepath;
            }

            public String getCategorylargeimage() {
                return categorylargeimage;
            }

            public void setCategorylargeimage(String categorylargeimage) {
                this.categorylargeimage = categorylargeimage;
            }

            public String getCategorylargeimagepath() {
                return categorylargeimagepath;
            }

            public void setCategorylargeimagepath(String categorylargeimagepath) {
                this.categorylargeimagepath = categorylargeimagepath;
            }

            public String getCategoryname() {
                return categoryname;
            }

            public void setCategoryname(String categoryname) {
                this.categoryname = categoryname;
            }

            public String getImagehostname() {
                return imagehostname;
            }

            public void setImagehostname(String imagehostname) {
                this.imagehostname = imagehostname;
            }

            public String getMetadescription() {
                return metadescription;
            }

            public void setMetadescription(String metadescription) {
                this.metadescription = metadescription;
            }

            public String getMetakeyword() {
                return metakeyword;
            }

            public void setMetakeyword(String metakeyword) {
                this.metakeyword = metakeyword;
            }

            public String getMetatitle() {
                return metatitle;
            }

            public void setMetatitle(String metatitle) {
                this.metatitle = metatitle;
            }

            public int getParentid() {
                return parentid;
            }

            public void setParentid(int parentid) {
                this.parentid = parentid;
            }

            public int getProductcount() {
                return productcount;
            }

            public void setProductcount(int productcount) {
                this.productcount = productcount;
            }

            public String getUrlkey() {
                return urlkey;
            }

            public void setUrlkey(String urlkey) {
                this.urlkey = urlkey;
            }

            /**
             * Third and deepest level: the same fourteen fields as the upper levels and no child
             * list, so the tree ends here.
             */
            public static class HeaderListChildChild {

                public String categorydesc;
                public int categoryid;
                public String categoryimage;
                public String categoryimagepath;
                public String categorylargeimage;
                public String categorylargeimagepath;
                public String categoryname;
                public String imagehostname;
                public String metadescription;
                public String metakeyword;
                public String metatitle;
                public int parentid;
                public int productcount;
                public String urlkey;

                /**
                 * Takes the same fourteen arguments in the same order as the first fourteen of
                 * HeaderListChild's constructor. Nothing is computed or checked.
                 */
                public HeaderListChildChild(String categorydesc, int categoryid,
                                            String categoryimage, String categoryimagepath,
                                            String categorylargeimage, String categorylargeimagepath,
                                            String categoryname, String imagehostname, String metadescription,
                                            String metakeyword, String metatitle, int parentid, int productcount, String urlkey) {
                    this.categorydesc = categorydesc;
                    this.categoryid = categoryid;
                    this.categoryimage = categoryimage;
                    this.categoryimagepath = categoryimagepath;
                    this.categorylargeimage = categorylargeimage;
                    this.categorylargeimagepath = categorylargeimagepath;
                    this.categoryname = categoryname;
                    this.imagehostname = imagehostname;
                    this.metadescription = metadescription;
                    this.metakeyword = metakeyword;
                    this.metatitle = metatitle;
                    this.parentid = parentid;
                    this.productcount = productcount;
                    this.urlkey = urlkey;
                }

                /**
                 * Each accessor below only reads or writes its matching public field.
                 */
                public String getCategorydesc() {
                    return categorydesc;
                }

                public void setCategorydesc(String categorydesc) {
                    this.categorydesc = categorydesc;
                }

                public int getCategoryid() {
                    return categoryid;
                }

                public void setCategoryid(int categoryid) {
                    this.categoryid = categoryid;
                }

                public String getCategoryimage() {
                    return categoryimage;
                }

                public void setCategoryimage(String categoryimage) {
                    this.categoryimage = categoryimage;
                }

                public String getCategoryimagepath() {
                    return categoryimagepath;
                }

                public void setCategoryimagepath(String categoryimagepath) {
                    this.categoryimagepath = categoryimagepath;
                }

                public String getCategorylargeimage() {
                    return categorylargeimage;
                }

                public void setCategorylargeimage(String categorylargeimage) {
                    this.categorylargeimage = categorylargeimage;
                }

                public String getCategorylargeimagepath() {
                    return categorylargeimagepath;
                }

                public void setCategorylargeimagepath(String categorylargeimagepath) {
                    this.categorylargeimagepath = categorylargeimagepath;
                }

                public String getCategoryname() {
                    return categoryname;
                }

                public void setCategoryname(String categoryname) {
                    this.categoryname = categoryname;
                }

                public String getImagehostname() {
                    return imagehostname;
                }

                public void setImagehostname(String imagehostname) {
                    this.imagehostname = imagehostname;
                }

                public String getMetadescription() {
                    return metadescription;
                }

                public void setMetadescription(String metadescription) {
                    this.metadescription = metadescription;
                }

                public String getMetakeyword() {
                    return metakeyword;
                }

                public void setMetakeyword(String metakeyword) {
                    this.metakeyword = metakeyword;
                }

                public String getMetatitle() {
                    return metatitle;
                }

                public void setMetatitle(String metatitle) {
                    this.metatitle = metatitle;
                }

                public int getParentid() {
                    return parentid;
                }

                public void setParentid(int parentid) {
                    this.parentid = parentid;
                }

                /**
                 * As at the upper levels, productcount is stored as given and not derived from
                 * anything.
                 */
                public int getProductcount() {
                    return productcount;
                }

                public void setProductcount(int productcount) {
                    this.productcount = productcount;
                }

                public String getUrlkey() {
                    return urlkey;
                }

                public void setUrlkey(String urlkey) {
                    this.urlkey = urlkey;
                }
            }
        }
    }
}
