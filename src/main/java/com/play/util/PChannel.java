/*
 * Holds the lowercase tag string for the vivo channel.
 */
package com.play.util;

public class PChannel {

    public static final String TAG_VIVO = "vivo";
}
