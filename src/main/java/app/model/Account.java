/*
 * Gson maps the panel's snake_case keys onto these fields through SerializedName; every value
 * stays a string as sent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "server_info" part of the panel's login answer.
 */
public class Account {
    public String url;
    public String port;
    @SerializedName("https_port")
    public String httpsPort;
    @SerializedName("server_protocol")
    public String serverProtocol;
    public String timezone;
    @SerializedName("timestamp_now")
    public String timestampNow;
    @SerializedName("time_now")
    public String timeNow;
}
