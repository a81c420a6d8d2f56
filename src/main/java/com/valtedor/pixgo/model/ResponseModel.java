/*
 * One Gson target for every endpoint, so most fields stay null on any given answer and callers
 * test for null before use. The home answer is nested one level deep: callers read getHomeList()
 * first, then the slider, preview lists and count inside it.
 */
package com.valtedor.pixgo.model;

import java.util.ArrayList;

/**
 * The backend's answer. The home request fills homeList, itself a ResponseModel holding the slider,
 * the five preview rows and the notification count; the other requests fill one list each, or
 * message when that list is empty.
 */
public class ResponseModel {

    /**
     * Holds the home data in a second ResponseModel, so a reader goes through getHomeList() and
     * must check that it is non-null before reading the slider, preview rows or count.
     */
    private ResponseModel homeList;
    private ArrayList<CategoryModel> sliderList;
    private ArrayList<CategoryModel> limitedImageList;
    private ArrayList<CategoryModel> limitedVideoList;
    private ArrayList<CategoryModel> limitedQuotesList;
    private ArrayList<CategoryModel> limitedStickerList;
    private ArrayList<CategoryModel> limitedPictoSpecialList;
    /**
     * Kept as text, as the JSON delivers it; turning it into a number is up to the reader.
     */
    private String countNotiList;
    private ArrayList<CategoryModel> categoryList;
    private ArrayList<CategoryModel> sourceList;
    private ArrayList<CategoryModel> stickerList;
    private ArrayList<CategoryModel> stickerDetailsList;
    private ArrayList<CategoryModel> notificationList;
    /**
     * The backend's explanation when a list is empty. NotificationListActivity shows it in place
     * of the list and keeps its layout text when this is null.
     */
    private String message;

    public ResponseModel getHomeList() {
        return homeList;
    }

    public ArrayList<CategoryModel> getSliderList() {
        return sliderList;
    }

    public ArrayList<CategoryModel> getLimitedImageList() {
        return limitedImageList;
    }

    public ArrayList<CategoryModel> getLimitedVideoList() {
        return limitedVideoList;
    }

    public ArrayList<CategoryModel> getLimitedQuotesList() {
        return limitedQuotesList;
    }

    public ArrayList<CategoryModel> getLimitedStickerList() {
        return limitedStickerList;
    }

    public ArrayList<CategoryModel> getLimitedPictoSpecialList() {
        return limitedPictoSpecialList;
    }

    public String getCountNotiList() {
        return countNotiList;
    }

    public ArrayList<CategoryModel> getCategoryList() {
        return categoryList;
    }

    public ArrayList<CategoryModel> getSourceList() {
        return sourceList;
    }

    public ArrayList<CategoryModel> getStickerList() {
        return stickerList;
    }

    public ArrayList<CategoryModel> getStickerDetailsList() {
        return stickerDetailsList;
    }

    public ArrayList<CategoryModel> getNotificationList() {
        return notificationList;
    }

    public String getMessage() {
        return message;
    }
}
