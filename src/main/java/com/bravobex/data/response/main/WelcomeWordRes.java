/*
 * Pairs a welcome picture with welcome words. It has no logic.
 */
package com.bravobex.data.response.main;

public class WelcomeWordRes {
    public String welcomePicture;
    public String welcomeWords;
}
