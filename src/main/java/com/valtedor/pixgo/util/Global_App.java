/*
 * Holds constants only; MainActivity shows msgINTERNET when sharing finds no connection and sends
 * msg_Sharemsg as the shared text, as MainActivityTest checks.
 */
package com.valtedor.pixgo.util;

/**
 * App-wide texts and the backend's address.
 */
public class Global_App {

    public static final String APPNAME = "Pixgo";
    public static final String msgINTERNET = "No internet connection. Please connect and try again.";
    public static final String msg_Sharemsg = "Images, frames, quotes and sticker packs in one app: Pixgo "
            + "http://play.google.com/store/apps/details?id=com.valtedor.pixgo";
    /**
     * Every backend request posts to this url followed by its endpoint name.
     */
    public static final String BASE_URL = "http://photoshare.example/api/";
}
