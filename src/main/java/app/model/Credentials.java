/*
 * Gson fills these fields from the panel's JSON; SerializedName maps the snake_case keys, and
 * dates, flags and counts stay strings.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "user_info" part of the panel's login answer.
 */
public class Credentials {
    public String username;
    public String password;
    public String message;
    public String auth;
    public String status;
    @SerializedName("exp_date")
    public String expDate;
    @SerializedName("is_trial")
    public String isTrial;
    @SerializedName("active_cons")
    public String activeCons;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("max_connections")
    public String maxConnections;
}
