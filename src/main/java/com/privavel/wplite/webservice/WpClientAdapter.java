package com.privavel.wplite.webservice;

import com.privavel.wplite.utils.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WpClientAdapter {

    /**
     * The system property that points the app at another site, such as the WordPress stand-in
     * on this machine. Its value is a base URL ending in a slash.
     */
    public static final String WEBSITE_URL_PROPERTY = "wplite.website_url";

    public static WpClientService connect() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(WEBSITE_URL_PROPERTY, Constant.WEBSITE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WpClientService.class);
    }
}
