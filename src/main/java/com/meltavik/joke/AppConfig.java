/*
 * Holds a single mutable static string that any class can read or reassign.
 */
package com.meltavik.joke;

public class AppConfig {
    public static String key = "yt7gt";
}
