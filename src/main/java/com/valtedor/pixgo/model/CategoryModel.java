/*
 * A plain Gson target: its fields are filled by reflection from JSON keys of the same name and
 * read only through the getters, since there are no setters.
 */
package com.valtedor.pixgo.model;

/**
 * One item of any list the backend sends: a category, a source, a slider item, a sticker pack, a
 * sticker or a notification. Field names are the JSON keys.
 */
public class CategoryModel {

    /**
     * A key missing from a given list's JSON leaves its field null, so which getters return values
     * depends on the list.
     */
    private String Main_Category_Id;
    private String Category_Id;
    private String Sub_Category_Id;
    private String Stricker_Id;
    private String Name;
    private String Images;

    public String getMain_Category_Id() {
        return Main_Category_Id;
    }

    public String getCategory_Id() {
        return Category_Id;
    }

    public String getSub_Category_Id() {
        return Sub_Category_Id;
    }

    public String getStricker_Id() {
        return Stricker_Id;
    }

    public String getName() {
        return Name;
    }

    public String getImages() {
        return Images;
    }
}
