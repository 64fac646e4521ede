/*
 * Holds one constant storage path string in a static field.
 */
package com.meltavik.joke.firebase;

public class Joke_Constant_Gobles {
    public static final String STORAGE_PATH_UPLOADS_newreleces = "root/Example Studio/New Release/";
}
