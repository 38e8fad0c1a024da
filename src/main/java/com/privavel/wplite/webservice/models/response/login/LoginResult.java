package com.privavel.wplite.webservice.models.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the JWT token endpoint (wp-json/jwt-auth/v1/token) after a successful login.
 */
public class LoginResult {

    /**
     * Sent back as "Bearer " + token in the Authorization header of requests that need a login.
     */
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("user_email")
    @Expose
    private String userEmail;
    @SerializedName("user_nicename")
    @Expose
    private String userNicename;
    @SerializedName("user_display_name")
    @Expose
    private String userDisplayName;

    public String getToken() {
        return token;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserNicename() {
        return userNicename;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }
}
