package com.zennedex.numbertherapy;

/**
 * Build-wide settings. This is the Lite build.
 */
public class GlobalConfig {
    /**
     * A compile-time constant, so classes that use it inline this value.
     */
    public static final String APP_FLAVOR = "numberLite";
}
