package com.orange.utils;

/**
 * App-wide values set at start and read by the screens: the app language, the more-info content
 * and the name of the user's plan.
 */
public class GetsAndSets {

    /**
     * All values are static; the instance holds no state of its own.
     */
    public static GetsAndSets instance;
    /**
     * These are null until set. Nothing here saves them, so they are empty again after the process
     * restarts.
     */
    public static String appLang;
    public static String moreinfoContent;
    public static String planType;

    public static GetsAndSets getInstance() {
        if (instance == null) {
            instance = new GetsAndSets();
        }
        return instance;
    }

    public static String getAppLang() {
        return appLang;
    }

    public static void setAppLang(String lang) {
        appLang = lang;
    }

    public static String getMoreinfoContent() {
        return moreinfoContent;
    }

    public static void setMoreinfoCOntent(String content) {
        moreinfoContent = content;
    }

    public static String getPlanType() {
        return planType;
    }

    public static void setPlanType(String type) {
        planType = type;
    }
}
