/*
 * Describes one app or service entry: header, name, logos, links, scheme, call-to-action text and
 * terms. It is Serializable, so it can travel as a single object. Gson fills the annotated fields
 * from keys that sometimes differ from the field names, such as "customCTA" for appContent. The
 * header has no annotation and is set through the constructor or setHeader.
 */
package com.orange.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtherAppsServicesModel implements Serializable {

    public OtherAppsServicesModel(String header){
        this.header = header;
    }

    String header;


            /**
             * The field name is plural but the JSON key "appLogoAndroid" is singular. Gson matches
             * on the key.
             */
            @SerializedName("appLogoAndroid")
    String appLogosAndroid;

    public void setHeader(String header) {
        this.header = header;
    }


    public String getHeader() {
        return header;
    }

    @SerializedName("webUrl")
    String webUrl;

    @SerializedName("customCTA")
    String appContent;
    @SerializedName("playStoreUrl")
    String appPlayStoreUrl;
    @SerializedName("termsConditions")
    String termsConditions;
    @SerializedName("appStoreUrl")
    String appStoreUrl;
    @SerializedName("appName")
    String appName;
    @SerializedName("appScheme")
    String appScheme;
    @SerializedName("appLogoIos")
    String appLogoIos;

    public String getAppContent() {
        return appContent;
    }

    public String getAppScheme() {
        return appScheme;
    }

    public String getAppName() {
        return appName;
    }


    public String getWebUrl() {
        return webUrl;
    }


    public String getTermsConditions() {
        return termsConditions;
    }


    public String getAppPlayStoreUrl() {
        return appPlayStoreUrl;
    }

    public String getAppLogosAndroid() {
        return appLogosAndroid;
    }

    public void setAppContent(String appContent) {
        this.appContent = appContent;
    }

    public void setTermsConditions(String termsConditions) {
        this.termsConditions = termsConditions;
    }

    public String getAppLogoCommon() {
        return appLogoCommon;
    }

    @SerializedName("appLogoCommon")
    String appLogoCommon;
}
