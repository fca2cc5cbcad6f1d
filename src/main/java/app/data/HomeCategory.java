package app.data;

/**
 * A task tile of the rewards hub: its title and picture.
 */
public class HomeCategory {
    public String title;
    /**
     * Resource id of the tile's picture; Home gives every tile the same one.
     */
    public int drawableRes;

    public HomeCategory(String title, int drawableRes) {
        this.title = title;
        this.drawableRes = drawableRes;
    }
}
