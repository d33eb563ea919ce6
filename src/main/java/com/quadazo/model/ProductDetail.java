package com.quadazo.model;

import java.util.ArrayList;

/**
 * One product as the detail screen loads it: the product fields, its attributes and its
 * features. The lists are the detail screen's own, shared by reference.
 */
public class ProductDetail {
    public int productid;
    public String modelnumber;
    public String shortdescription;
    public String imagehostname;
    public String datasheetfile;
    public String datasheetfilepath;
    public String shortimagepath;
    /**
     * These lists are stored by reference. Later changes the detail screen makes to them show
     * through here, and clearing them empties this product's attributes and features too.
     */
    public ArrayList<ProductAttribute> productAttributes;
    public ArrayList<ProductFeature> productFeatures;

    /**
     * The seven strings are positional, so swapping two of them compiles without warning.
     */
    public ProductDetail(int productid, String modelnumber, String shortdescription, String imagehostname,
                         String datasheetfile, String datasheetfilepath, String shortimagepath,
                         ArrayList<ProductAttribute> productAttributes, ArrayList<ProductFeature> productFeatures) {
        this.productid = productid;
        this.modelnumber = modelnumber;
        this.shortdescription = shortdescription;
        this.imagehostname = imagehostname;
        this.datasheetfile = datasheetfile;
        this.datasheetfilepath = datasheetfilepath;
        this.shortimagepath = shortimagepath;
        this.productAttributes = productAttributes;
        this.productFeatures = productFeatures;
    }

    /**
     * One row of the specification table: the attribute name and its value.
     */
    public static class ProductAttribute {
        public String name;
        public String defaultvalue;

        /**
         * defaultvalue fills the value column of the specification row.
         */
        public ProductAttribute(String name, String defaultvalue) {
            this.name = name;
            this.defaultvalue = defaultvalue;
        }

        public String getName() {
            return name;
        }

        public String getDefaultvalue() {
            return defaultvalue;
        }
    }

    /**
     * One line of the feature list.
     */
    public static class ProductFeature {
        public String description;

        public ProductFeature(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }
}
