/*
 * Holds one image entry: a name, an image URL, an app URL, a priority and a position. The fields
 * are public and also have getters. The empty constructor leaves every field null or 0. The
 * two-argument constructor sets only the name and image URL.
 */
package com.meltavik.joke.firebase;

public class Joke_ImageUp_Info {
    public String imageName, imageURL, appURL, appPriority;
    public int appPosition;

    public Joke_ImageUp_Info() {

    }

    public Joke_ImageUp_Info(int appPosition, String name, String url, String appURL, String appPriority) {
        this.appPosition = appPosition;
        this.imageName = name;
        this.imageURL = url;
        this.appURL = appURL;
        this.appPriority=appPriority;
    }
public Joke_ImageUp_Info(String name,String url){
        this.imageName=name;
        this.imageURL=url;
}
    public int getAppPosition() {
        return appPosition;
    }

    public String getAppPriority() {
        return appPriority;
    }

    public String getAppURL() {
        return appURL;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageURL() {
        return imageURL;
    }

}
