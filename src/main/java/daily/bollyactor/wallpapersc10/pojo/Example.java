/*
 * Gson wrapper for the wallpaper list. The field stays null if the answer has no "content" key,
 * and the getter returns it as it is.
 */
package daily.bollyactor.wallpapersc10.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the appcontentlist response.
 */
public class Example {

    @SerializedName("content")
    @Expose
    private List<Content> content = null;

    public List<Content> getContent() {
        return content;
    }

}
