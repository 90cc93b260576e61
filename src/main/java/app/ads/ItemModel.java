package app.ads;

/**
 * One custom ad from the server's list: what it is called, its image and the link it opens.
 */
public final class ItemModel {
    public String name;
    public String image;
    public String link;
}
