/*
 * Defines the local SQLite schema of 41 tables, each keyed by an autoincrement _id and holding
 * mostly VARCHAR columns, along with the two ways that data is wiped. SQLiteOpenHelper calls
 * onCreate when the file is new and onUpgrade when the stored version is below DATABASE_VERSION.
 * onUpgrade drops every table, resets three settings and reruns onCreate, so an upgrade keeps no
 * rows. flushDatabase instead empties the same tables through the shared DatabaseManager handle
 * and leaves the schema in place. The table list is repeated in onCreate, flushDatabase and
 * onUpgrade, so a table added to one must be added to all three.
 */
package com.orange.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.orange.application.MMApplication;
import com.orange.utils.MUtility;

/**
 * Holds no state of its own. The file name and version passed to the superclass decide whether
 * SQLiteOpenHelper runs onCreate, onUpgrade or neither when the database is first opened.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Version stored in the database file and compared on open. If the file holds 76 and this is
     * 77, SQLiteOpenHelper calls onUpgrade(db, 76, 77); if they match, neither callback runs. A
     * file holding a higher number reaches the default onDowngrade, which throws. Any schema
     * change in onCreate needs this raised, since existing installs never rerun onCreate.
     */
    private static final int DATABASE_VERSION = 77;


    /**
     * Only records the file name, a null cursor factory (meaning the default one) and the version.
     * The file is opened, and created or upgraded, on the first getReadableDatabase or
     * getWritableDatabase call, not here.
     */
    public DatabaseHelper(Context context) {
        super(context, "Mobistar.db", null, DATABASE_VERSION);
    }


    /**
     * Empties every table while keeping the schema and the stored version. It borrows the shared
     * handle from DatabaseManager, so DatabaseManager.initializeInstance must already have run, or
     * getInstance throws IllegalStateException. If another caller already holds the handle open,
     * the final close only lowers the count and the database stays open for that caller.
     */
    public static void flushDatabase() {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();
        // DELETE with no WHERE removes every row but not the table. With AUTOINCREMENT the largest
        // used _id stays in sqlite_sequence, so a table whose last row had _id 12 gives its next
        // row 13, not 1. No transaction wraps this run, so each DELETE commits on its own.
        database.execSQL("DELETE FROM Invoice");
        // Each table name must match its CREATE TABLE in onCreate exactly. A name with no table
        // makes execSQL throw SQLiteException, which stops the run here and leaves the remaining
        // tables unflushed.
        database.execSQL("DELETE FROM Stars");
        database.execSQL("DELETE FROM allpresents");
        database.execSQL("DELETE FROM allrewards");
        database.execSQL("DELETE FROM offers");
        database.execSQL("DELETE FROM myPresents");
        database.execSQL("DELETE FROM voucher");
        database.execSQL("DELETE FROM my_options");
        database.execSQL("DELETE FROM offered_options");
        database.execSQL("DELETE FROM travel_data");
        database.execSQL("DELETE FROM tableData");
        database.execSQL("DELETE FROM PrepaidBalances");
        database.execSQL("DELETE FROM Mobistar_Centers");
        database.execSQL("DELETE FROM EActivationInfo");
        database.execSQL("DELETE FROM UserProfile");
        database.execSQL("DELETE FROM EActivationBenefits");
        database.execSQL("DELETE FROM PostpaidBalances");
        database.execSQL("DELETE FROM PostpaidAmount");
        database.execSQL("DELETE FROM questions");
        database.execSQL("DELETE FROM faqcategory");
        database.execSQL("DELETE FROM faqcategoryitem");
        database.execSQL("DELETE FROM services");
        database.execSQL("DELETE FROM AboutAppHeader");
        database.execSQL("DELETE FROM Sections");
        database.execSQL("DELETE FROM ReloadHelp");
        database.execSQL("DELETE FROM terms_conditions");
        database.execSQL("DELETE FROM MoreInfo");
        database.execSQL("DELETE FROM Promotions");
        database.execSQL("DELETE FROM LoyaltySubscriptionDetails");
        database.execSQL("DELETE FROM ExtendedBadges");
        database.execSQL("DELETE FROM ArchivedOffers");
        database.execSQL("DELETE FROM OrangeBox");
        database.execSQL("DELETE FROM OrangeBoxOffers");
        database.execSQL("DELETE FROM AcceptLoyaltyOffer");
        database.execSQL("DELETE FROM AcceptOrangeBoxOffer");
        database.execSQL("DELETE FROM ProductLoyaltyDetail");
        database.execSQL("DELETE FROM ReloadAmounts");
        database.execSQL("DELETE FROM FamilyData");
        database.execSQL("DELETE FROM FamilyMembersContacts");
        database.execSQL("DELETE FROM SiblingAccounts");
        database.execSQL("DELETE FROM TariffDesciption");
        // Pairs with the openDatabase call above; the handle is closed only when this brings
        // DatabaseManager's open count to zero.
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Called by SQLiteOpenHelper only when the file has stored version 0, and again from onUpgrade
     * after the drops. None of the statements use IF NOT EXISTS, so running this while any of
     * these tables exists throws SQLiteException. On first creation SQLiteOpenHelper runs it
     * inside a transaction, so a failure rolls back every table created so far.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // VARCHAR gives SQLite TEXT affinity and no length limit, so amounts and dates such as
        // billAmount and billDate are kept as strings. ORDER BY billAmount therefore compares text
        // and puts "10.00" before "9.50". Each _id integer primary key autoincrement aliases the
        // rowid and is never reused after a delete.
        db.execSQL("CREATE TABLE Invoice (" +
                " _id integer primary key autoincrement ," +
                "billAmount VARCHAR , " +
                "billDate VARCHAR, " +
                "graphBillDate VARCHAR , " +
                "billInternalNo VARCHAR , " +
                "billNo VARCHAR , " +
                "paymentDueDate VARCHAR , " +
                "status VARCHAR ," +
                "payByLinkStatus VARCHAR ," +
                "vcs VARCHAR , " +
                "outstandingAmount VARCHAR," +
                "vcsReference VARCHAR" +
                ");");

        // badgeId here has INTEGER affinity, so a numeric string bound to it is stored as a
        // number. ExtendedBadges declares badgeId VARCHAR, so the same id is stored as text there.
        db.execSQL("CREATE TABLE Stars (" +
                "_id integer primary key autoincrement ," +
                "awardDate VARCHAR," +
                "badgeId INTEGER, " +
                "content VARCHAR, " +
                "description VARCHAR ," +
                "name VARCHAR," +
                "reward VARCHAR)");

        db.execSQL("CREATE TABLE allpresents (" +
                "_id integer primary key autoincrement ," +
                "campaignId INTEGER," +
                "allPresentsDescription VARCHAR," +
                "enddate VARCHAR," +
                "name VARCHAR," +
                "title VARCHAR," +
                "startdate VARCHAR);");

        // rewardId has INTEGER affinity here and TEXT affinity in offers. When the two are
        // compared, SQLite applies numeric affinity to the text side, so '7' and 7 still match.
        db.execSQL("CREATE TABLE allrewards (" +
                "_id integer primary key autoincrement ," +
                "presentsId VARCHAR," +
                "content VARCHAR," +
                "rewardsDescription VARCHAR," +
                "enddate VARCHAR," +
                "name VARCHAR," +
                "rewardId INTEGER," +
                "status VARCHAR," +
                "startdate VARCHAR);");

        db.execSQL("CREATE TABLE offers (" +
                "_id integer primary key autoincrement ," +
                "rewardId VARCHAR," +
                "offerDescription VARCHAR," +
                "name VARCHAR," +
                "offerId VARCHAR," +
                "startdate VARCHAR," +
                "tandc VARCHAR," +
                "type VARCHAR," +
                "voucher VARCHAR," +
                "accepteddate VARCHAR," +
                "content VARCHAR," +
                "enddate VARCHAR" +
                ");");

        db.execSQL("CREATE TABLE myPresents (" +
                "_id integer primary key autoincrement ," +
                "accepteddate VARCHAR," +
                "content VARCHAR, " +
                "myPresentsDescription VARCHAR, " +
                "enddate VARCHAR ," +
                "name VARCHAR," +
                "offerId VARCHAR," +
                "startdate VARCHAR," +
                "status VARCHAR," +
                "tandc VARCHAR," +
                "type VARCHAR)");

        // No FOREIGN KEY is declared anywhere in this schema, so offerId is just a value. Nothing
        // checks it against offers or myPresents, and deleting an offer leaves its vouchers in
        // place.
        db.execSQL("CREATE TABLE voucher (_id integer primary key autoincrement ," +
                "code VARCHAR," +
                "offerId VARCHAR," +
                "expiryDate VARCHAR, " +
                "type VARCHAR" +
                ")");
        // tableData below repeats most of these columns but adds key and lacks
        // deactivateEligibility and modifyEligibility, so the two tables' columns do not map one
        // to one.
        db.execSQL("CREATE TABLE my_options (" +
                " _id integer primary key autoincrement ," +
                "productName VARCHAR , " +
                "prodValue VARCHAR , " +
                "prodLocaleName VARCHAR , " +
                "longDescription VARCHAR ," +
                "price VARCHAR, " +
                "productID VARCHAR, " +
                "shortDescription VARCHAR , " +
                "category VARCHAR, " +
                "displayCategory VARCHAR, " +
                "tdcAvailable integer, " +
                "deactivateEligibility integer, " +
                "modifyEligibility integer" +
                ");");
        db.execSQL("CREATE TABLE travel_data (" +
                " _id integer primary key autoincrement ," +
                "itemID VARCHAR , " +
                "title VARCHAR , " +
                "label VARCHAR , " +
                "unit VARCHAR" +
                ");");

        db.execSQL("CREATE TABLE offered_options (" +
                " _id integer primary key autoincrement ," +
                "key VARCHAR ," +
                "CategoryName VARCHAR" +
                ");");

        db.execSQL("CREATE TABLE tableData (" +
                " _id integer primary key autoincrement ," +
                "productName VARCHAR , " +
                "prodValue VARCHAR , " +
                "prodLocaleName VARCHAR , " +
                "key VARCHAR , " +
                "longDescription VARCHAR ," +
                "price VARCHAR, " +
                "productID VARCHAR, " +
                "shortDescription VARCHAR , " +
                "category VARCHAR, " +
                "displayCategory VARCHAR, " +
                "tdcAvailable integer" +
                ");");

        // unit has INTEGER affinity here, while PostpaidBalances.unit is VARCHAR, so the two
        // tables store that field differently.
        db.execSQL("CREATE TABLE PrepaidBalances (" +
                " _id integer primary key autoincrement ," +
                "balanceId VARCHAR ," +
                "name VARCHAR , " +
                "description VARCHAR , " +
                "type VARCHAR , " +
                "value VARCHAR , " +
                "validityDate VARCHAR , " +
                "unit integer ," +
                "balanceUnitDisplayString VARCHAR , " +
                "remainingDays VARCHAR ," +
                "displayValidityDate VARCHAR , " +
                "displayValidityTime VARCHAR" +
                ");");

        // latitude and longitude are text, so a range filter in SQL would compare strings; a
        // reader has to parse them to numbers before any distance math.
        db.execSQL("CREATE TABLE Mobistar_Centers (" +
                " _id integer primary key autoincrement ," +
                "shopName VARCHAR , " +
                "latitude VARCHAR , " +
                "longitude VARCHAR , " +
                "phoneNumber VARCHAR , " +
                "address VARCHAR , " +
                "type VARCHAR , " +
                "workngHours VARCHAR , " +
                "characteristics VARCHAR , " +
                "region VARCHAR " +
                ");");

        db.execSQL("CREATE TABLE terms_conditions ( " +
                "_id integer primary key autoincrement ," +
                "content VARCHAR" +
                ");");

        db.execSQL("CREATE TABLE EActivationInfo ( " +
                "_id integer primary key autoincrement ," +
                "topic VARCHAR , " +
                "details VARCHAR " +
                ");");

        // Nothing in the schema limits this table to one row. isKidsPlan and blockManageOption are
        // its only INTEGER-affinity columns; every other field is text.
        db.execSQL("CREATE TABLE UserProfile (" +
                        "_id integer primary key autoincrement ," +
                        "msisdn VARCHAR," +
                        "BSCS_ID VARCHAR," +
                        "status VARCHAR, " +
                        "customerType VARCHAR, " +
                        "tariffPlan VARCHAR ," +
                        "tariffPlanImage VARCHAR," +
                        "tpAlternateImage VARCHAR," +
                        "tariffFlag VARCHAR," +
                        "tariffPlanDescription VARCHAR," +
                        "paymentType VARCHAR, " +
                        "customerGroup VARCHAR," +
                        "tariffPlanDisplayName VARCHAR," +
                        "enableViewSummaryPDF VARCHAR," +
                        "enableViewDetailPDF VARCHAR," +
                        "paymentResponsible VARCHAR," +
                        "tealiumpid VARCHAR," +
                        "firstNme VARCHAR," +
                        "ccEmail VARCHAR," +
                        "zipCode VARCHAR," +
                        "contractStatus VARCHAR," +
                        "birthDate VARCHAR," +
                        "isKidsPlan integer," +
                        "blockManageOption integer" +
                        ")"
        );

        db.execSQL("CREATE TABLE EActivationBenefits ( " +
                "_id integer primary key autoincrement ," +
                "topic VARCHAR , " +
                "details VARCHAR " +
                ");");

        // Every column here is VARCHAR, including isRootBalance and unlimited, so those fields are
        // stored as text.
        db.execSQL("CREATE TABLE PostpaidBalances ( " +
                "_id integer primary key autoincrement ," +
                "previousInvoiceClosing VARCHAR ," +
                "nextInvoiceClosing VARCHAR , " +
                "lastConsumptionProcessed VARCHAR , " +
                "balanceDefinitionId VARCHAR , " +
                "isRootBalance VARCHAR , " +
                "name VARCHAR , " +
                "description VARCHAR ," +
                "unit VARCHAR , " +
                "validUntil VARCHAR , " +
                "category VARCHAR ," +
                "zone VARCHAR ," +
                "quantitytype VARCHAR ," +
                "unlimited VARCHAR ," +
                "balanceType VARCHAR ," +
                "throttledUsedAmount VARCHAR" +
                ");");

        // balanceDefinitionId repeats the column of the same name in PostpaidBalances. With both
        // VARCHAR, a join on it compares the strings exactly, so "01" and "1" do not match.
        db.execSQL("CREATE TABLE PostpaidAmount ( " +
                "_id integer primary key autoincrement ," +
                "name VARCHAR ," +
                "type INTEGER , " +
                "key VARCHAR , " +
                "value VARCHAR, " +
                "balanceDefinitionId VARCHAR" +
                ");");

        // parent_id is a plain integer with no constraint; SQLite does not check what it refers
        // to.
        db.execSQL("CREATE TABLE questions (_id integer primary key autoincrement ," +
                "serviceName VARCHAR," +
                "callFromBelgium VARCHAR, " +
                "belguimNumber VARCHAR, " +
                "serviceDetails VARCHAR ," +
                "workingHours VARCHAR," +
                "callFromAbroad VARCHAR," +
                "abroadNumber VARCHAR," +
                "parent_id integer" +
                ")");

        // The priority columns use INTEGER affinity, so ORDER BY faqCategoryPriority sorts 2
        // before 10, unlike the text columns elsewhere.
        db.execSQL("CREATE TABLE faqcategory (_id integer primary key autoincrement ," +
                "faqCategoryName VARCHAR," +
                "faqCategoryImage VARCHAR, " +
                "faqCategoryPriority integer, " +
                "faqCategoryHeroCat integer, " +
                "faqColor VARCHAR ," +
                "faqCategoryHeight VARCHAR" +
                ")");
        // parent_id carries no FOREIGN KEY, so deleting rows from faqcategory does not remove any
        // rows here.
        db.execSQL("CREATE TABLE faqcategoryitem (_id integer primary key autoincrement ," +
                "faqItemName VARCHAR," +
                "faqItemTitle VARCHAR, " +
                "faqItemId VARCHAR, " +
                "faqItemDetails VARCHAR ," +
                "faqItemPriority integer,"+
                "faqCQPriority integer,"+
                "faqIsCQ integer,"+
                "parent_id integer" +
                ")");
        // Has the same columns as questions, plus key and without parent_id.
        db.execSQL("CREATE TABLE services (_id integer primary key autoincrement ," +
                "key VARCHAR," +
                "serviceName VARCHAR," +
                "callFromBelgium VARCHAR, " +
                "belguimNumber VARCHAR, " +
                "serviceDetails VARCHAR ," +
                "workingHours VARCHAR," +
                "callFromAbroad VARCHAR," +
                "abroadNumber VARCHAR" +
                ")");

        db.execSQL("CREATE TABLE AboutAppHeader ( " +
                " _id integer primary key autoincrement ," +
                "applicationTitle VARCHAR , " +
                "applicationVersionNumber VARCHAR, " +
                "applicationRevisionNumber VARCHAR , " +
                "applicationCopyrightMention VARCHAR " +
                ");");

        db.execSQL("CREATE TABLE Sections ( " +
                "_id integer primary key autoincrement ," +
                "sectionName VARCHAR , " +
                "sectionBody VARCHAR " +
                ");");

        db.execSQL("CREATE TABLE ReloadHelp ( " +
                "_id integer primary key autoincrement ," +
                "topic VARCHAR , " +
                "steps VARCHAR " +
                ");");

        db.execSQL("CREATE TABLE MoreInfo ( " +
                "_id integer primary key autoincrement ," +
                "contentId VARCHAR , " +
                "content VARCHAR " +
                ");");

        db.execSQL("CREATE TABLE Promotions ( " +
                "_id integer primary key autoincrement ," +
                "name VARCHAR , " +
                "url VARCHAR, " +
                "image VARCHAR , " +
                "display_type VARCHAR, " +
                "discovery_action VARCHAR , " +
                "functional_flow_action VARCHAR, " +
                "description VARCHAR" +
                ");");

        db.execSQL("CREATE TABLE LoyaltySubscriptionDetails (" +
                " _id integer primary key autoincrement ," +
                "gamificationStatus VARCHAR , " +
                "months VARCHAR, " +
                "years VARCHAR" +
                ");");

        db.execSQL("CREATE TABLE ExtendedBadges (" +
                " _id integer primary key autoincrement ," +
                "badgeId VARCHAR , " +
                "awardDate VARCHAR, " +
                "content VARCHAR, " +
                "pendingContent VARCHAR, " +
                "description VARCHAR, " +
                "display VARCHAR, " +
                "name VARCHAR, " +
                "pendingDescription VARCHAR, " +
                "category VARCHAR" +
                ");");

        db.execSQL("CREATE TABLE ArchivedOffers (" +
                " _id integer primary key autoincrement ," +
                "type VARCHAR , " +
                "title VARCHAR, " +
                "description VARCHAR, " +
                "date VARCHAR, " +
                "image VARCHAR, " +
                "transferToMsisdn VARCHAR, " +
                "transferByMsisdn VARCHAR, " +
                "msisdn VARCHAR, " +
                "voucherCode VARCHAR, " +
                "voucherType VARCHAR" +
                ");");

        db.execSQL("CREATE TABLE OrangeBox (" +
                " _id integer primary key autoincrement ," +
                "description VARCHAR , " +
                "text VARCHAR, " +
                "color VARCHAR, " +
                "image VARCHAR" +
                ");");

        // purchased, purchasable and familyOffer are VARCHAR, so whatever flag values are written
        // come back as strings.
        db.execSQL("CREATE TABLE OrangeBoxOffers (" +
                " _id integer primary key autoincrement ," +
                "offerId VARCHAR, " +
                "offerName VARCHAR, " +
                "purchased VARCHAR, " +
                "description VARCHAR, " +
                "purchasable VARCHAR, " +
                "ctaType VARCHAR, " +
                "familyOffer VARCHAR, " +
                "image VARCHAR" +
                ");");

        db.execSQL("CREATE TABLE AcceptLoyaltyOffer (" +
                " _id integer primary key autoincrement ," +
                "description VARCHAR, " +
                "date VARCHAR, " +
                "voucherCode VARCHAR, " +
                "voucherType VARCHAR" +
                ");");

        db.execSQL("CREATE TABLE AcceptOrangeBoxOffer (" +
                " _id integer primary key autoincrement ," +
                "description VARCHAR, " +
                "date VARCHAR, " +
                "voucherCode VARCHAR, " +
                "voucherType VARCHAR" +
                ");");

        db.execSQL("CREATE TABLE ProductLoyaltyDetail (" +
                " _id integer primary key autoincrement ," +
                "isLegacy integer , " +
                "loyaltyStartDate VARCHAR, " +
                "loyaltyEndDate VARCHAR, " +
                "loyaltyDuration VARCHAR" +
                ");");

        db.execSQL("CREATE TABLE ReloadAmounts (" +
                " _id integer primary key autoincrement ," +
                "reloadAmount VARCHAR, " +
                "reloadAmountLabel VARCHAR, " +
                "reloadAmountType VARCHAR, " +
                "reloadBonusLine VARCHAR, " +
                "reloadDataTopUp VARCHAR, " +
                "reloadExtraLine VARCHAR, " +
                "reloadAmountValue VARCHAR" +
                ");");


        // familyId is VARCHAR here and in FamilyMembersContacts; rows relate only by equal
        // strings, with no constraint between the two tables.
        db.execSQL("CREATE TABLE FamilyData (_id integer primary key autoincrement ," +
                "familyMembersCount VARCHAR," +
                "familyId VARCHAR" +
                ")");

        db.execSQL("CREATE TABLE FamilyMembersContacts (_id integer primary key autoincrement ," +
                "familyId VARCHAR," +
                "contactId VARCHAR," +
                "contactNumber VARCHAR," +
                "contactName VARCHAR" +
                ");");

        db.execSQL("CREATE TABLE SiblingAccounts (_id integer primary key autoincrement ," +
                "msisdn VARCHAR,"+
                "bscsId VARCHAR,"+
                "contactName VARCHAR,"+
                "customerType VARCHAR, " +
                "tariffPlan VARCHAR ," +
                "tariffPlanImage VARCHAR," +
                "tpAlternateImage VARCHAR," +
                "tariffFlagList VARCHAR," +
                "tariffPlanDescription VARCHAR," +
                "tpDisplayName VARCHAR," +
                "specializedProfile VARCHAR," +
                "comercialServices VARCHAR," +
                "easySwitchId VARCHAR," +
                "atomicOfferID VARCHAR," +
                "isLegacy integer" +
                ")");

        db.execSQL("CREATE TABLE TariffDesciption (" +
                " _id integer primary key autoincrement ," +
                "tariffPlanName VARCHAR , " +
                "tariffDescription VARCHAR" +
                ");");
    }


    /**
     * Ignores oldVersion and newVersion, so every upgrade, whether from 76 to 77 or from 1 to 77,
     * discards all rows and rebuilds the current schema rather than migrating. SQLiteOpenHelper
     * runs it inside a transaction and stores the new version only after it returns. An exception
     * here therefore rolls back the drops, and the next open retries the upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS lets each drop succeed when the installed file lacks that table, for example
        // an older file with no SiblingAccounts table.
        db.execSQL("DROP TABLE IF EXISTS Invoice");
        db.execSQL("DROP TABLE IF EXISTS Stars");
        db.execSQL("DROP TABLE IF EXISTS allpresents");
        db.execSQL("DROP TABLE IF EXISTS allrewards");
        db.execSQL("DROP TABLE IF EXISTS offers");
        db.execSQL("DROP TABLE IF EXISTS myPresents");
        db.execSQL("DROP TABLE IF EXISTS voucher");
        db.execSQL("DROP TABLE IF EXISTS my_options");
        db.execSQL("DROP TABLE IF EXISTS offered_options");
        db.execSQL("DROP TABLE IF EXISTS travel_data");
        db.execSQL("DROP TABLE IF EXISTS tableData");
        db.execSQL("DROP TABLE IF EXISTS PrepaidBalances");
        db.execSQL("DROP TABLE IF EXISTS Mobistar_Centers");
        db.execSQL("DROP TABLE IF EXISTS EActivationInfo");
        db.execSQL("DROP TABLE IF EXISTS UserProfile");
        db.execSQL("DROP TABLE IF EXISTS EActivationBenefits");
        db.execSQL("DROP TABLE IF EXISTS PostpaidBalances");
        db.execSQL("DROP TABLE IF EXISTS PostpaidAmount");
        db.execSQL("DROP TABLE IF EXISTS questions");
        db.execSQL("DROP TABLE IF EXISTS faqcategory");
        db.execSQL("DROP TABLE IF EXISTS faqcategoryitem");
        db.execSQL("DROP TABLE IF EXISTS services");
        db.execSQL("DROP TABLE IF EXISTS AboutAppHeader");
        db.execSQL("DROP TABLE IF EXISTS Sections");
        db.execSQL("DROP TABLE IF EXISTS ReloadHelp");
        db.execSQL("DROP TABLE IF EXISTS terms_conditions");
        db.execSQL("DROP TABLE IF EXISTS MoreInfo");
        db.execSQL("DROP TABLE IF EXISTS Promotions");
        db.execSQL("DROP TABLE IF EXISTS ExtendedBadges");
        db.execSQL("DROP TABLE IF EXISTS LoyaltySubscriptionDetails");
        db.execSQL("DROP TABLE IF EXISTS ArchivedOffers");
        db.execSQL("DROP TABLE IF EXISTS OrangeBox");
        db.execSQL("DROP TABLE IF EXISTS OrangeBoxOffers");
        db.execSQL("DROP TABLE IF EXISTS AcceptLoyaltyOffer");
        db.execSQL("DROP TABLE IF EXISTS AcceptOrangeBoxOffer");
        db.execSQL("DROP TABLE IF EXISTS ProductLoyaltyDetail");
        db.execSQL("DROP TABLE IF EXISTS ReloadAmounts");
        db.execSQL("DROP TABLE IF EXISTS FamilyData");
        db.execSQL("DROP TABLE IF EXISTS FamilyMembersContacts");
        db.execSQL("DROP TABLE IF EXISTS SiblingAccounts");
        db.execSQL("DROP TABLE IF EXISTS TariffDesciption");

        // Clear the stored content and feature-flag markers
        MUtility.setSetting(MMApplication.getInstance(), "contentLastModified", null);
        // MMApplication.getInstance() supplies the Context because onUpgrade receives only the
        // database. These writes happen before onCreate, so they are made even if rebuilding the
        // tables then fails.
        MUtility.setSetting(MMApplication.getInstance(), "contentDownloaded", null);
        MUtility.setSetting(MMApplication.getInstance(), "featureFlagsLastModified", null);

        // Must come after the drops. The tables rebuilt here start empty, with _id counting from 1
        // again, because dropping a table also removes its sqlite_sequence entry.
        onCreate(db);
    }

}
