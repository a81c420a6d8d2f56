/*
 * Serialized by Gson in BackendAsync. Each screen sets only the ids its endpoint needs, and the
 * rest are sent as empty strings.
 */
package com.valtedor.pixgo.model;

/**
 * The ids a screen sends with its request. An id left empty matches every item.
 */
public class RequestModel {

    /**
     * Defaulting to "" rather than null makes Gson send every key, since Gson leaves out null
     * fields by default.
     */
    private String Main_Category_Id = "";
    private String Category_Id = "";
    private String Sub_Category_Id = "";
    private String Language_Id = "";
    private String Stricker_Id = "";

    public void setMain_Category_Id(String main_Category_Id) {
        Main_Category_Id = main_Category_Id;
    }

    public void setCategory_Id(String category_Id) {
        Category_Id = category_Id;
    }

    public void setSub_Category_Id(String sub_Category_Id) {
        Sub_Category_Id = sub_Category_Id;
    }

    public void setLanguage_Id(String language_Id) {
        Language_Id = language_Id;
    }

    public void setStricker_Id(String stricker_Id) {
        Stricker_Id = stricker_Id;
    }
}
