package com.orange.incidentbanner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orange.application.MMApplication;
import com.orange.models.BannerModel;
import com.orange.myorange.obe.R;

/**
 * Banners the app shows by itself, without asking the incident banner service.
 */
public class Utils {

    /**
     * The warning shown to a customer whose line is suspended, in the language of the app.
     */
    public static BannerModel getSuspendedWarning() {
        String text = MMApplication.getInstance().getString(R.string.incident_banner_suspended);
        JsonObject content = new JsonObject();
        // The same app-language text goes under every language key, so the banner shows it
        // whatever language it picks.
        content.addProperty("en", text);
        content.addProperty("fr", text);
        content.addProperty("nl", text);
        JsonObject banner = new JsonObject();
        banner.addProperty("type", "warning");
        banner.add("content", content);
        // The banner is built as JSON and read with Gson, so it has the same shape as a service
        // answer.
        return new Gson().fromJson(banner, BannerModel.class);
    }
}
