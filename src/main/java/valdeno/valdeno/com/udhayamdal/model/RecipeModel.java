/*
 * One recipe (also used for an About entry); Serializable so RecipeRecyclerViewAdapter can hand it to RecipeDetailPageActivity as the extra "data".
 */
package valdeno.valdeno.com.udhayamdal.model;

import java.io.Serializable;

public class RecipeModel implements Serializable {
    private String title;
    private String image;
    private String video;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
