// Stand-in for com.smarteist:autoimageslider: indicator animation names; SliderView's dots switch
// colour at once whatever the value.
package com.smarteist.autoimageslider;

/**
 * Only WORM here; the library's enum has many more indicator animation names.
 */
public enum IndicatorAnimations { WORM }
