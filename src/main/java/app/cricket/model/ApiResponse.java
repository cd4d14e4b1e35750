/*
 * Gson maps the "msg" array to LinkItem objects and the "code" value to text, both in public
 * fields.
 */
package app.cricket.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApiResponse {
    @SerializedName("msg")
    public ArrayList<LinkItem> messages;
    @SerializedName("code")
    public String code;
}
