/*
 * One new product, mapped by Gson from an entry of the getnewproducts answer.
 */
package valdeno.valdeno.com.udhayamdal.model;

public class NewProduct {
    private String title;
    private String image;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }
}
