package com.quadazo.adapters;

/**
 * A named home-screen tile with its drawable, built by Dashboard from its fixed arrays.
 */
public class HeaderModel {
    private String name;
    private int image_drawable;

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores a drawable resource id rather than an image; it stays 0 until this is called.
     */
    public void setImage_drawable(int image_drawable) {
        this.image_drawable = image_drawable;
    }
}
