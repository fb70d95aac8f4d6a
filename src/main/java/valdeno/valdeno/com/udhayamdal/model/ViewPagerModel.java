/*
 * One entry of the home screen's new-release pager, mapped by Gson from a getbanner entry.
 */
package valdeno.valdeno.com.udhayamdal.model;

public class ViewPagerModel {
    private String type;
    private String image;
    private String title;
    private String content;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

}
