package items;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One wallpaper or category as the API gives it.
 */
public class WallpaperItem implements Serializable {
    public String id;
    public String name;
    @SerializedName("image")
    public String imageUrl;
    @SerializedName("total_likes")
    public String totalLikes = "0";
    @SerializedName("is_liked")
    public Boolean isLiked = false;
}
