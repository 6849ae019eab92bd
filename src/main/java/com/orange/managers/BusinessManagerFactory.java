/*
 * Maps an int index to a business manager and caches it in a static SparseArray, so later calls
 * with the same index get the same object. getBusinessManager looks in the cache first; on a miss
 * it calls create and stores any non-null result. The method is synchronized, so concurrent first
 * calls through it build one entry per index. create returns the shared getInstance objects for
 * MAIN, TARIFF, INVOICE, HOME and JWT_TOKEN and a new object for each other listed index; any
 * other index gives null.
 */
package com.orange.managers;

import android.util.SparseArray;

import com.orange.jwttoken.managers.JwtTokenBusinessManager;

/**
 * Gives the business manager of an index, one instance per index for the whole app (the managers
 * with a getInstance share that instance). Unknown indexes give null.
 */
public class BusinessManagerFactory {

    /**
     * The indexes are not contiguous: 1, 13 to 16, 18 and 21 have no constant, so create returns
     * null for them.
     */
    public static final int MAIN = 0;
    public static final int USAGE = 2;
    public static final int TARIFF = 3;
    public static final int INVOICE = 4;
    public static final int RELOAD = 5;
    public static final int HAND = 6;
    public static final int MORE_INFO_CONTENT = 7;
    public static final int QUESTIONS = 8;
    public static final int ABOUT = 9;
    public static final int EXPLICIT_AUTH = 10;
    public static final int HOME = 11;
    public static final int ORANGE_BOX_OFFER = 12;
    public static final int OTY_HOME = 17;
    public static final int SIBLING_PROFILE = 19;
    public static final int JWT_TOKEN = 20;
    public static final int TARIFF_DESC = 22;

    /**
     * getBusinessManager adds one entry on the first call for each index that create knows; an
     * index that gives null gets no entry.
     */
    public static final SparseArray<BaseBusinessManager> managers = new SparseArray<>();

    public static synchronized BaseBusinessManager getBusinessManager(int index) {
        BaseBusinessManager manager = managers.get(index);
        if (manager == null) {
            manager = create(index);
            if (manager != null) {
                managers.put(index, manager);
            }
        }
        return manager;
    }

    /**
     * Neither reads nor fills the cache, so calling it directly for an index without a getInstance
     * gives a fresh manager each time.
     */
    public static BaseBusinessManager create(int index) {
        switch (index) {
            case MAIN:
                return MainBusinessManager.getInstance();
            case USAGE:
                return new UsageBusinessManager();
            case TARIFF:
                return TariffBusinessManager.getInstance();
            case INVOICE:
                return InvoiceBusinessManager.getInstance();
            case RELOAD:
                return new ReloadBusinessManager();
            case HAND:
                return new HANDBusinessManager();
            case MORE_INFO_CONTENT:
                return new MoreInfoContentBusinessManager();
            case QUESTIONS:
                return new QuestionsBusinessManager();
            case ABOUT:
                return new AboutBusinessManager();
            case EXPLICIT_AUTH:
                return new ExplicitAuthBusinessManager();
            case HOME:
                return HomeBusinessManager.getInstance();
            case ORANGE_BOX_OFFER:
                return new OrangeBoxOfferBusinessManager();
            case OTY_HOME:
                return new OTYHomeBusinessManager();
            case SIBLING_PROFILE:
                return new SiblingProfileBusinessManager();
            case JWT_TOKEN:
                return JwtTokenBusinessManager.getInstance();
            case TARIFF_DESC:
                return new TariffDescBusinessManager();
            // For an unknown index getBusinessManager returns this null without caching it, so a
            // later call runs create again.
            default:
                return null;
        }
    }
}
