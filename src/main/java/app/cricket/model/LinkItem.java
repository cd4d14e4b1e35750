/*
 * One element of ApiResponse's "msg" array; the "link" key fills the public link field.
 */
package app.cricket.model;

import com.google.gson.annotations.SerializedName;

public class LinkItem {
    @SerializedName("link")
    public String link;
}
