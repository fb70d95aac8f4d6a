/*
 * One contest winner, mapped by Gson from an entry of the winnerlist answer.
 */
package valdeno.valdeno.com.udhayamdal.model;

public class Winners {
    private String name;
    private String mobilenumber;
    private String type;

    public String getName() {
        return name;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public String getType() {
        return type;
    }
}
