// Stand-in for com.smarteist:autoimageslider: page transition names; SIMPLETRANSFORMATION is the
// plain slide that SliderView's ViewPager does by default.
package com.smarteist.autoimageslider;

/**
 * Only SIMPLETRANSFORMATION here; the library's enum offers many more page transformations.
 */
public enum SliderAnimations { SIMPLETRANSFORMATION }
