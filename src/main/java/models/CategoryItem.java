/*
 * Gson fills id, title and image by name, and absent keys leave them null.
 */
package models;

/**
 * A wallpaper category.
 */
public class CategoryItem {
    private String id;
    private String title;
    private String image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
