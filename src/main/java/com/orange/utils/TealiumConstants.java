/*
 * Holds string constants: a static nested class collects screen identifiers, and the outer class
 * holds event identifiers, payload keys and category values side by side. There are no methods, no
 * mutable state and no required call order. Every member is a public static final String set from
 * a literal, so each one is a compile-time constant that Java copies into any class that reads it.
 * A changed value therefore reaches only the classes that are compiled again against it.
 */
package com.orange.utils;

/**
 * Tealium analytics constants: event names, data keys and screen names.
 */

public class TealiumConstants {

    /**
     * Both values match their field names exactly. They are members of the outer class, not of the
     * nested screen class, so callers write the outer class name followed directly by the field.
     */
    public static final String MailActivated = "MailActivated";
    public static final String MailChanged = "MailChanged";

    /**
     * Static nested holder for screen identifiers. Being static, it needs no outer instance, and
     * its members are reached through the outer class name plus this class name. At least one
     * simple name, Prepaid_Tariff_Swap, is also declared in the outer class with a different
     * value. Inside this nested class the unqualified name resolves to the nested field, so code
     * elsewhere has to qualify which of the two it means.
     */
    public static class TealiumScreens {
        /**
         * Field names and values often differ in spelling or case; here the value capitalises On
         * and A. Only the value exists at runtime. Renaming a field leaves the emitted string
         * unchanged, while editing a value changes what every recompiled reader sends or compares.
         */
        public static final String Activate_eSIM_on_a_new_device_info = "Activate_eSIM_On_A_New_Device_Info";
        public static final String AuthenticationCode = "AuthenticationCode";
        public static final String AuthenticationPhone = "AuthenticationPhone";
        public static final String NoSim = "NoSim";
        /**
         * The value inserts an underscore between QR and Code that the field name lacks. Any
         * lookup by text has to use "eSIM_QR_Code_Info".
         */
        public static final String eSIM_QRcode_info = "eSIM_QR_Code_Info";
        public static final String eSIM_Explicit_Resstriction_Page = "eSIM_Explicit_Restriction_Page";
        public static final String Add_Card_Angular_Page = "Add_Card_Angular_Page";
        /**
         * The field is in upper case but its value is mixed case. Java string comparison is
         * case-sensitive, so "DCB_ANGULAR_PAGE" and the stored value are not equal. The
         * outer-class DCB entry constants near the end share the DCB_ prefix in their values.
         */
        public static final String DCB_ANGULAR_PAGE = "DCB_Angular_Page";
        public static final String Activate_eSIM_on_this_device_info = "Activate_eSIM_On_This_Device_Info";
        /**
         * Unlike most screen values, which are capitalised word runs, this value is all lower
         * case. A comparison against "Oty_Survey" would therefore be false.
         */
        public static final String oty_survey_screen = "oty_survey";
        public static final String eshop_page = "Eshop_Page";
        /**
         * The secondary variant puts "Secondary_" in front of the base value rather than after it.
         * For example, "Secondary_TariffChange" is the prefixed form of the TariffChange screen
         * value.
         */
        public static final String TariffChange_secondary = "Secondary_TariffChange";
        public static final String ADD_PRODUCT_WEB_PAGE = "Add_Product_Web_Page";
        public static final String Add_a_new_card_info = "Add_New_Card_Info";
        public static final String secondary_account_details_into = "Secondary_Account_Details_Info";
        public static final String secondary_account_usage_info = "Secondary_Account_Usage_Info";
        public static final String change_to_postpaid_plan_journey = "Change_To_Postpaid_Plan_Journey";
        public static final String Buy_a_new_smartphone_journey = "Buy_New_Smartphone_Journey";
        public static final String requst_call_back_add_card = "Request_Call_Back_Add_Card";
        public static final String MY_PROFILE = "My_Profile";
        public static final String Add_Internet_Tv_Info = "Add_Internet_Tv_Info";
        public static final String TariffAndOptions_TermsAndConditions = "TariffAndOptions_TermsAndConditions";
        public static final String TariffAndOptions_Detail = "TariffAndOptions_Detail";
        public static final String TariffAndOptions_Confirmation = "TariffAndOptions_Confirmation";
        /**
         * The value has nothing in common with the field name. The outer-class
         * manage_more_products_cz builds on this same text by appending "_CZ", which gives
         * "All_My_Products_CZ".
         */
        public static final String See_More_Products = "All_My_Products";
        /**
         * The value "Multicard_Dashboard" differs from the field name. The outer class has
         * separate Manage_My_Products_ values for the actions taken from this screen.
         */
        public static final String manage_my_product = "Multicard_Dashboard";
        public static final String Add_Netflix_Web_Component = "Add_Netflix_Web_Component";
        public static final String Digital_News_Web_Component = "Digital_News_Web_Component";
        public static final String requst_call_back_become_love = "Request_Call_Back_Become_Love";
        public static final String TariffAndOptions = "TariffAndOptions";
        /**
         * The B2C in the field name does not appear in the value. The value extends the
         * TariffAndOptions screen value with "_Dashboard", so the two stay distinct strings.
         */
        public static final String TariffAndOptionsB2C = "TariffAndOptions_Dashboard";
        public static final String ManageOptionsLegacy = "ManageOption_Legacy";
        public static final String ManageOptionsImagine = "ManageOption_Imagine";
        /**
         * As with TariffChange_secondary, the secondary form prefixes "Secondary_". The value also
         * uses "ManageOption" in the singular, which matches the non-secondary
         * ManageOptionsImagine value after its prefix.
         */
        public static final String ManageOptionsImagine_secondary = "Secondary_ManageOption_Imagine";
        public static final String ManageOptionsLegacy_secondary = "Secondary_ManageOption_Legacy";
        public static final String TariffChange = "TariffChange";
        public static final String Menu = "Menu";
        public static final String OrangePromotions = "Orange_Promotion";
        public static final String Splash = "Splash";
        public static final String OOB_MoreInfo = "OOB_MoreInfo";
        public static final String Manage_Internet_Tariff = "Manage_Internet_Tariff";
        public static final String Manage_Tv_Tariff = "Manage_Tv_Tariff";
        public static final String Edit_Payment_Method = "Edit_Payment_Method";
        public static final String Settings = "Settings";
        public static final String Orange_Network = "Orange_Network";
        public static final String Settings_Language = "Settings_Language";
        public static final String About = "About";
        public static final String Reload_Success_View = "Reload_Success_View";
        public static final String Reload_MoreInfo = "Reload_MoreInfo";
        public static final String Loyalty_MoreInfo = "Loyalty_MoreInfo";
        public static final String Reload = "Reload";
        public static final String Mobile_Serenity_Dashboard = "Mobile_Serenity_Dashboard";
        public static final String Support_Options_View = "Support_Options_View";
        public static final String SMS_Call_Me_Back_Phone_Entry = "SMS_Call_Me_Back_Phone_Entry";
        public static final String Add_Card_Select_Order_Option = "Add_Card_Select_Order_Option";
        public static final String Payment_Type = "Payment_Type";
        public static final String Order_by_phone_info_add_new_card = "Add_New_Card_Order_By_Phone_Info";
        public static final String Add_Card_eShop = "Add_Card_eShop";
        public static final String OTY_Dashboard = "OTY_Dashboard";
        public static final String Home_B2B = "Home_B2B";
        public static final String Home_Hybrid = "Home_Hybrid";
        public static final String Home_Postpaid = "Home_Postpaid";
        public static final String Home_Prepaid = "Home_Prepaid";
        public static final String Usage_Hybrid = "Usage_Hybrid";
        public static final String Usage_MoreInfo = "Usage_MoreInfo";
        public static final String Usage_Postpaid = "Usage_Postpaid";
        public static final String Usage_Prepaid = "Usage_Prepaid";
        public static final String Out_Of_Bundle = "Out_Of_Bundle";
        public static final String Orange_Other_Apps_Services = "Orange_Other_Apps_Services";
        /**
         * These web-page screens add "_Web_Page" to the value even though the field name leaves it
         * out, for example "Manage_TV_Options_Web_Page".
         */
        public static final String Manage_TV_Options = "Manage_TV_Options_Web_Page";
        public static final String Internet_TP_Change = "Internet_Tariff_Change";
        public static final String Change_TV_Plan = "Change_TV_Plan_Web_Page";
        /**
         * This nested value is "Prepaid_Tariff_Swap". The outer constant of the same simple name
         * holds "Change_Prepaid_Tariff", so the two are not interchangeable.
         */
        public static final String Prepaid_Tariff_Swap = "Prepaid_Tariff_Swap";
        public static final String Prepaid_Tariff_Swap_Success = "Prepaid_Tariff_Swap_Success";
        /**
         * Two separate values exist for the same words: one separated by a space and one by an
         * underscore. "invoice overview".equals("invoice_overview") is false, so a reader must
         * pick the constant whose form matches the data it pairs with. The outer class repeats
         * this pattern for invoice details, payment method and payment confirmation.
         */
        public static final String invoiceOverview = "invoice overview";
        public static final String invoice_overview = "invoice_overview";
        public static final String Invoices = "Invoices";
        public static final String Invoices_Email = "Invoices_Email";
        public static final String Invoice_Payment = "Invoice_Payment";
        public static final String Invoice_P2P = "Invoice_P2P";
        public static final String Invoice_Detail = "Invoice_Detail";
        /**
         * The FAQ screens share the "FAQ_" prefix. The outer class separately holds the bare "FAQ"
         * value and the call actions for this family.
         */
        public static final String FAQ_Home = "FAQ_Home";
        public static final String FAQ_Common_Questions = "FAQ_Common_Questions";
        public static final String FAQ_Description = "FAQ_Description";
        public static final String FAQ_Contact_Overview = "FAQ_Contact_Overview";
        public static final String FAQ_VIVR = "FAQ_VIVR";
        public static final String FAQ_VIVR_Description = "FAQ_VIVR_Description";
        public static final String FAQ_VIVR_Sub = "FAQ_VIVR_Sub";
        public static final String Onboarding = "Onboarding";
        /**
         * The loyalty, badge and gift screen values are stored exactly as written.
         * Loyalty_Badges_Detail and Badges_Detail are distinct strings even though both describe
         * detail screens.
         */
        public static final String Loyalty_Badges_Detail = "Loyalty_Badges_Detail";
        public static final String Badges = "Badges";
        public static final String Badges_Detail = "Badges_Detail";
        public static final String Gifts = "Gifts";
        public static final String Gifts_Selection = "Gifts_Selection";
        public static final String Gifts_Cinema = "Gifts_Cinema";
        public static final String Gifts_Selection_Accepted = "Gifts_Selection_Accepted";
        public static final String Gifts_Selection_Detail = "Gifts_Selection_Detail";
        public static final String Pending_Badge_Detail = "Pending_Badge_Detail";
        public static final String Awarded_Badge_Detail = "Awarded_Badge_Detail";
        public static final String Archive = "Archive";
        public static final String Archive_Detail = "Archive_Detail";
        public static final String Category_FAQ_List = "Category_FAQ_List";
        /**
         * The shop screens use the "Shops_" prefix. The outer class holds the matching actions
         * Shops_Detail_Call and Shops_Search, which are reached without the nested class name.
         */
        public static final String Shops_List = "Shops_List";
        public static final String Shops_Map = "Shops_Map";
        public static final String Shops_Detail_Map = "Shops_Detail_Map";
        public static final String Payment_Preferences = "Payment_Preferences";
        public static final String Payment_Bank_Search = "Payment_Bank_Search";
        public static final String Manage_Internet = "Manage_Internet";
        public static final String Manage_TV = "Manage_TV";
        public static final String Shops_Detail = "Shops_Detail";
        public static final String Webform_Support = "Webform_Support";

        /**
         * This last block sits inside the nested class, so these values are reached through the
         * nested class name. That holds even though several of them, ending in _Displayed or
         * _Accepted, name occurrences rather than pages.
         */
        public static final String Feature_Tour = "Feature_Tour";
        public static final String Incident_Banner_Displayed = "Incident_Banner_Displayed";
        public static final String Orange_Trust_Badge = "Orange_Trust_Badge";
        public static final String Orange_Box_Overview = "Orange_Box_Overview";
        public static final String NBA_Dialog_Displayed = "NBA_Dialog_Displayed";
        public static final String NBA_Displayed = "NBA_Displayed";
        public static final String Orange_Box_Offer_Detail = "Orange_Box_Offer_Detail";
        public static final String Orange_Box_Offer_Accepted = "Orange_Box_Offer_Accepted";
        public static final String Legacy_TP_Change_Warning_Bottomsheet = "Legacy_TP_Change_Warning_Bottomsheet";
        public static final String Network_Consent_Displayed = "Network_Consent_Displayed";
    }
    /**
     * Both fields hold identical literal text. Java interns equal string literals, so the two
     * names refer to the same String object and compare equal by equals and by reference.
     */
    public static final String Open_Web_Eshop = "Open_Web_Eshop";
    public static final String open_web_eshop = "Open_Web_Eshop";
    /**
     * Add_Product is also the prefix of every Add_Product_ value below it. For example,
     * "Add_Product_Add_TV".startsWith(Add_Product) is true, so a prefix test on the bare constant
     * matches the whole family, including the bare value itself.
     */
    public static final String Add_Product = "Add_Product";
    public static final String Add_Product_Add_Card = "Add_Product_Add_Card";
    public static final String Add_Product_Add_Netflix = "Add_Product_Add_Netflix";
    public static final String Add_Product_Add_Internet_TV = "Add_Product_Add_Internet_TV";
    public static final String Add_Product_Add_TV = "Add_Product_Add_TV";
    public static final String Add_Product_Buy_Prepaid_Card = "Add_Product_Buy_Prepaid_Card";
    public static final String Add_Product_Buy_Accessory = "Add_Product_Buy_Accessory";
    public static final String Add_Product_Buy_Connected_Object = "Add_Product_Buy_Connected_Object";
    public static final String Add_Product_Order_Device = "Add_Product_Order_Device";
    public static final String Add_Product_Add_Ultra_Gaming = "Add_Product_Add_Ultra_Gaming";
    public static final String Add_Product_Smart_Home = "Add_Product_Smart_Home";
    public static final String OrangePromotionLink = "Orange_Promotion_Link";
    /**
     * The Manage_My_Products_ values all share that prefix. The primary and secondary mobile
     * variants differ only in their last word.
     */
    public static final String Manage_My_Products_Manage_TV = "Manage_My_Products_Manage_TV";
    public static final String Manage_My_Products_Show_Secondary_Usage = "Manage_My_Products_Show_Secondary_Usage";
    public static final String Manage_My_Products_Manage_Primary = "Manage_My_Products_Manage_Primary";
    public static final String Manage_My_Products_Manage_Secondary_Mobile = "Manage_My_Products_Manage_Secondary_Mobile";
    public static final String Manage_My_Products_Manage_Internet = "Manage_My_Products_Manage_Internet";
    public static final String Show_Secondary_TP_Description = "Show_Secondary_TP_Description";
    /**
     * Field names here are lower case, but the values are capitalised and end in "_CZ". Compare
     * values, not names, when matching.
     */
    public static final String manage_more_products_cz = "All_My_Products_CZ";
    public static final String manage_internet_cz = "Manage_Internet_CZ";
    public static final String manage_tv_cz = "Manage_TV_CZ";
    /**
     * From this point on, several constants are data keys rather than event names. The dotted keys
     * are single flat strings in Java, and the dot is an ordinary character within them.
     */
    public static final String user_id = "user_id";
    public static final String user_profile_currentPlan = "user.profile.currentPlan";
    public static final String user_profile_invoiceStatus = "user.profile.invoiceStatus";
    /**
     * The plain error keys use underscores. The page-scoped error keys further down instead use
     * the dotted "page.pageInfo." form, for example "page.pageInfo.errorCode", so the two sets
     * never collide.
     */
    public static final String error = "error";
    public static final String error_code = "error_code";
    public static final String error_description = "error_description";
    public static final String Contact_Us_Orange_Shops = "Contact_Us_Orange_Shops";
    public static final String Contact_Us_Send_Email = "Contact_Us_Send_Email";
    public static final String Contact_Us_Facebook_Page = "Contact_Us_Facebook_Page";
    public static final String Contact_Us_Twitter_Page = "Contact_Us_Twitter_Page";
    public static final String Contact_Us_Community_Forum = "Contact_Us_Community_Forum";
    /**
     * The eshop page values mostly come in _App and _Browser pairs for the same journey. The
     * migrate_to_postpaid fields store "Prepaid_To_Postpaid" in their values instead of the words
     * in their names.
     */
    public static final String eshop_page_ultra_gaming = "Eshop_Page_Ultra_Gaming";
    public static final String eshop_page_internet_tv_app = "Eshop_Page_Internet_Tv_App";
    public static final String eshop_page_tv_browser = "Eshop_Page_Tv_Browser";
    public static final String eshop_page_internet_browser = "Eshop_Page_Internet_Browser";
    public static final String eshop_page_smart_homes = "Eshop_Page_Smart_Homes";
    public static final String eshop_page_smart_devices = "Eshop_Page_Smart_Devices";
    public static final String eshop_page_order_device_app = "Eshop_Page_Order_Device_App";
    public static final String eshop_page_order_device_browser = "Eshop_Page_Order_Device_Browser";
    public static final String eshop_page_accessories = "Eshop_Page_Accessories";
    public static final String eshop_page_add_card_browser = "Eshop_Page_Add_Card_Browser";
    public static final String eshop_page_add_card_app = "Eshop_Page_Add_Card_App";
    public static final String eshop_page_prepaid_cards = "Eshop_Page_Prepaid_Cards";
    public static final String eshop_page_migrate_to_postpaid_app = "Eshop_Page_Prepaid_To_Postpaid_App";
    public static final String eshop_page_migrate_to_postpaid_browser = "Eshop_Page_Prepaid_To_Postpaid_Browser";
    public static final String Add_Card_Online = "Add_Card_Online";
    public static final String call_add_new_card = "Call_Add_New_Card";
    public static final String call_become_love = "Call_Become_Love";
    /**
     * The value ends in "_Add_Card" even though the field name does not. Together with
     * cancel_call_request_become_love, each call-request action therefore carries its journey in
     * the value.
     */
    public static final String cancel_call_request = "Cancel_Call_Request_Add_Card";
    public static final String cancel_call_request_become_love = "Cancel_Call_Request_Become_Love";
    public static final String become_love = "Become_Love";
    public static final String I_want_to_be_contacted = "I_Want_To_Be_Contacted_Add_Card";
    public static final String I_want_to_be_contacted_become_love = "I_Want_To_Be_Contacted_Become_Love";
    public static final String order_by_phone = "Order_By_Phone";
    /**
     * This outer constant holds "Change_Prepaid_Tariff". The nested screen constant with the same
     * simple name holds "Prepaid_Tariff_Swap", so which one code gets depends on how it qualifies
     * the name.
     */
    public static final String Prepaid_Tariff_Swap = "Change_Prepaid_Tariff";
    public static final String Postpaid_Payment_Responsible = "Postpaid_Payment_Responsible";
    public static final String Postpaid_Non_Payment_Responsible = "Postpaid_Non_Payment_Responsible";
    public static final String Eshop_Page_Netflix = "Eshop_Page_Netflix";
    public static final String Change_Tariff_Plan_Secondary = "Change_Tariff_Plan_Secondary";
    public static final String Change_Tariff_Plan_Primary = "Change_Tariff_Plan_Primary";
    public static final String Manage_Options_Primary = "Manage_Options_Primary";
    public static final String Manage_Options_Secondary = "Manage_Options_Secondary";
    /**
     * The tariff-and-options actions follow a base plus "_Start", "_Success" or "_Failure"
     * pattern. For example, TariffAndOptions_Modify + "_Start" equals
     * TariffAndOptions_Modify_Start. Only Modify also has a bare base value; Activate and Remove
     * exist only in suffixed forms.
     */
    public static final String TariffAndOptions_Activate_Start = "TariffAndOptions_Activate_Start";
    public static final String TariffAndOptions_Activate_Success = "TariffAndOptions_Activate_Success";
    public static final String TariffAndOptions_Activate_Failure = "TariffAndOptions_Activate_Failure";
    public static final String TariffAndOptions_Modify = "TariffAndOptions_Modify";
    public static final String TariffAndOptions_Modify_Start = "TariffAndOptions_Modify_Start";
    public static final String TariffAndOptions_Modify_Success = "TariffAndOptions_Modify_Success";
    public static final String TariffAndOptions_Modify_Failure = "TariffAndOptions_Modify_Failure";
    public static final String TariffAndOptions_Remove_Start = "TariffAndOptions_Remove_Start";
    public static final String TariffAndOptions_Remove_Success = "TariffAndOptions_Remove_Success";
    public static final String TariffAndOptions_Remove_Failure = "TariffAndOptions_Remove_Failure";
    /**
     * Deep-link values are not spelled uniformly: some end in "Deeplink", one in "Deep_Link" and
     * one in "DeepLink". A suffix or case-sensitive test on a single spelling would therefore miss
     * the others.
     */
    public static final String NBA_Clicked = "NBA_Clicked";
    public static final String NBA_Tariff_Change_Deeplink = "NBA_Tariff_Change_Deeplink";
    public static final String NBA_Become_Love_Deeplink = "NBA_Become_Love_Deeplink";
    public static final String NBA_Add_Card_Deeplink = "NBA_Add_Card_Deeplink";
    public static final String NBA_Manage_My_Products_Deeplink = "NBA_Manage_My_Products_Deeplink";
    public static final String NBA_Order_Device_Deeplink = "NBA_Order_Device_Deeplink";
    public static final String NBA_Prepaid_Migration_Deeplink = "NBA_Prepaid_Migration_Deeplink";
    public static final String NBA_Invoices_Deep_Link = "NBA_Invoices_Deep_Link";
    public static final String NBA_My_Profile_Deeplink = "NBA_My_Profile_Deeplink";
    public static final String NBA_Add_Netflix_Deep_Link = "NBA_Add_Netflix_DeepLink";
    public static final String NBA_Event_Interested = "NBA_Event_Interested";
    public static final String NBA_Event_Not_Interested = "NBA_Event_Not_Interested";
    public static final String NBA_Manage_Options_Deeplink = "NBA_Manage_Options_Deeplink";
    /**
     * The general deep-link values put "Deeplink_" at the front, while the NBA values put it at
     * the end. Prefix and suffix matching have to be handled separately.
     */
    public static final String Deeplink_OTY = "Deeplink_OTY";
    public static final String Deeplink_Reload = "Deeplink_Reload";
    public static final String Deeplink_Invoices = "Deeplink_Invoices";
    public static final String Deeplink_Usage = "Deeplink_Usage";
    public static final String Deeplink_Tariff = "Deeplink_Tariff";
    public static final String Deeplink_Advantages = "Deeplink_Advantages";
    public static final String Deeplink_About = "Deeplink_About";
    public static final String Deeplink_Contact_Overview = "Deeplink_Contact_Overview";
    public static final String Deeplink_Payment_App_Feedback = "Deeplink_Payment_App_Feedback";
    /**
     * Each accept flow in this block has a bare value and _Start, _Success and _Failure forms. The
     * loyalty variant repeats the same four with "Loyalty_" inserted after "Box_".
     */
    public static final String Orange_Box_Offer_Accept = "Orange_Box_Offer_Accept";
    public static final String Orange_Box_Offer_Accept_Start = "Orange_Box_Offer_Accept_Start";
    public static final String Orange_Box_Offer_Accept_Success = "Orange_Box_Offer_Accept_Success";
    public static final String Orange_Box_Offer_Accept_Failure = "Orange_Box_Offer_Accept_Failure";
    public static final String Orange_Box_Loyalty_Offer_Accept = "Orange_Box_Loyalty_Offer_Accept";
    public static final String Orange_Box_Loyalty_Offer_Accept_Start = "Orange_Box_Loyalty_Offer_Accept_Start";
    public static final String Orange_Box_Loyalty_Offer_Accept_Success = "Orange_Box_Loyalty_Offer_Accept_Success";
    public static final String Orange_Box_Loyalty_Offer_Accept_Failure = "Orange_Box_Loyalty_Offer_Accept_Failure";
    /**
     * The field name writes eSim, while the value writes eSIM. Since case matters,
     * "eSim_Reset_App_Mobile_Data" would not equal this value.
     */
    public static final String eSim_Reset_App_Mobile_Data = "eSIM_Reset_App_Mobile_Data";
    /**
     * These authentication values describe a sequence of steps: an implicit start, then success or
     * a move to explicit, then phone-number entry and code validation with per-step failure
     * values. The WiFi_ constants further down mirror the explicit part of this sequence.
     */
    public static final String Mobile_Data_Implicit_Auth_Start = "Mobile_Data_Implicit_Auth_Start";
    public static final String Implicit_Auth_Success = "Implicit_Auth_Success";
    public static final String Explicit_Auth_Phone_Number = "Explicit_Auth_Phone_Number";
    public static final String Explicit_Auth_Otp_Validation = "Explicit_Auth_Otp_Validation";
    public static final String Mobile_Data_Explicit_Success = "Mobile_Data_Explicit_Success";
    public static final String Mobile_Data_Explicit_Auth_Failed_Step1 = "Mobile_Data_Explicit_Auth_Failed_Step1";
    public static final String Mobile_Data_Explicit_Auth_Failed_Step2 = "Mobile_Data_Explicit_Auth_Failed_Step2";
    public static final String Implicit_Auth_Failed_MoveTo_Explicit = "Implicit_Auth_Failed_MoveTo_Explicit";
    /**
     * The short field names map to longer values, "eSIM_Transfer_Success" and
     * "eSIM_Transfer_Failure". The two begin values use "New_Device" and "Current_Device".
     */
    public static final String eSIM_Success = "eSIM_Transfer_Success";
    public static final String eSIM_Error = "eSIM_Transfer_Failure";
    public static final String Begin_eSIM_transfer_on_a_new_device = "Begin_eSIM_Transfer_On_New_Device";
    public static final String Begin_eSIM_transfer_on_this_device = "Begin_eSIM_Transfer_On_Current_Device";
    public static final String Hey_Customer_Redirect_Store = "Hey_Customer_Redirect_Store";
    /**
     * The gift-share and loyalty-accept actions each use the same _Start, _Success and _Failure
     * suffix triple as the other accept flows.
     */
    public static final String Gift_Share_Start = "Gift_Share_Start";
    public static final String Gift_Share_Success = "Gift_Share_Success";
    public static final String Gift_Share_Failure = "Gift_Share_Failure";
    public static final String Loyalty_Accept_Start = "Loyalty_Accept_Start";
    public static final String Loyalty_Accept_Success = "Loyalty_Accept_Success";
    public static final String Loyalty_Accept_Failure = "Loyalty_Accept_Failure";
    public static final String Loyalty_MoreInfo_LearnMore = "Loyalty_MoreInfo_LearnMore";
    /**
     * These three share the "TP_Change_Warning_" prefix and correspond to the options of the
     * warning sheet, which is listed among the nested screen constants.
     */
    public static final String TP_Change_Warning_Change_TP = "TP_Change_Warning_Change_TP";
    public static final String TP_Change_Warning_Call_5000 = "TP_Change_Warning_Call_5000";
    public static final String TP_Change_Warning_More_Info = "TP_Change_Warning_More_Info";
    public static final String Manage_Payment = "Manage_Payment";
    public static final String User_Opted_In_Network_Collection = "User_Opted_In_Network_Collection";
    public static final String Send_Feedback_Form_Loaded = "Send_Feedback_Form_Loaded";
    public static final String Implicit_Login_Cookie = "Implicit_Login_Cookie";
    public static final String Explicit_Login_Cookie = "Explicit_Login_Cookie";
    public static final String Mobile_Serenity = "Mobile_Serenity";
    public static final String Settings_LanguageChanged = "Settings_LanguageChanged";
    public static final String Feature_Tour_Complete = "Feature_Tour_Complete";
    public static final String Feature_Tour_Skip = "Feature_Tour_Skip";

    /**
     * The field name capitalises the F in WebForms, but the value "Webforms" does not. The
     * Webform_ actions below each begin with "Webform_", and Webform_modem stores a longer value
     * than its name suggests.
     */
    public static final String WebForms = "Webforms";
    public static final String Webform_Deactivate = "Webform_Deactivate";
    public static final String Webform_Insurance = "Webform_Insurance";
    public static final String Webform_MNP_Port = "Webform_MNP_Port";
    public static final String Webform_Manage_Appointment_Date = "Webform_Manage_Appointment_Date";
    public static final String Webform_Move = "Webform_Move";
    public static final String Webform_Takeover = "Webform_Takeover";
    public static final String Webform_modem = "Webform_Free_Choice_Of_Modem";

    /**
     * The internet values share the "Internet_" prefix and are all capitalised word runs.
     */
    public static final String Internet_Consumptions = "Internet_Consumptions";
    public static final String Internet_Useful_Information = "Internet_Useful_Information";
    public static final String Internet_Details_Consumptions = "Internet_Details_Consumptions";
    public static final String Internet_WiFi_Connection = "Internet_WiFi_Connection";

    public static final String Netflix_WebView_Close_Event = "Netflix_WebView_Close_Event";
    public static final String Hey_Customer_Login = "Hey_Customer_Login";
    public static final String Add_Card_Select_Plan = "Add_Card_Select_Plan";
    /**
     * These keys are dotted, page-scoped strings. Their error keys are separate from the plain
     * error and error_code keys, so the two kinds of key cannot be swapped.
     */
    public static final String page_pageInfo_pageName = "page.pageInfo.pageName";
    public static final String page_pageInfo_errorDescription = "page.pageInfo.errorDescription";
    public static final String page_pageInfo_errorCode = "page.pageInfo.errorCode";
    public static final String Reload_Card = "Reload_Card";
    public static final String Reload_Contacts = "Reload_Contacts";
    public static final String reload_amount_list = "reload_amount_list";
    /**
     * The payment-method values include pairs that differ only in case or style: visa versus VISA,
     * bancontact_card versus BancontactCard, and mastercard versus the capitalised Mastercard
     * further down. Each pair is two distinct strings under Java's case-sensitive equals.
     */
    public static final String bancontact_card = "bancontact_card";
    public static final String bankingapp = "bankingapp";
    public static final String mastercard = "mastercard";
    public static final String visa = "visa";
    public static final String VISA = "VISA";
    public static final String BancontactApp = "BancontactApp";
    public static final String BancontactCard = "BancontactCard";
    /**
     * These appear to be customer or product category values, stored exactly as written. The
     * multicard values match the Postpaid_Monocard set further down except for the word Monocard.
     */
    public static final String Prepaid = "Prepaid";
    public static final String Digital_News = "Digital_News";
    public static final String overview = "overview";
    public static final String Postpaid_Multicard = "Postpaid_Multicard";
    public static final String Postpaid_Multicard_Internet = "Postpaid_Multicard_Internet";
    public static final String Postpaid_Multicard_Internet_Tv = "Postpaid_Multicard_Internet_Tv";
    public static final String RELOAD_CUSTOMER_NOT_IDENTIFIED = "RELOAD_CUSTOMER_NOT_IDENTIFIED";

    /***Reload Flow ***/
    public static final String reload = "reload";
    /**
     * Each reload feedback outcome is "Reload_Feedback_" plus an outcome word. There are nine
     * outcomes, and the invoice set below reuses six of them: cancel, ok, time out, uncertain,
     * refused and exception.
     */
    public static final String reload_feedback_cancel = "Reload_Feedback_Cancel";
    public static final String reload_feedback_ok = "Reload_Feedback_Ok";
    public static final String reload_feedback_time_out = "Reload_Feedback_Time_Out";
    public static final String reload_feedback_uncertain = "Reload_Feedback_Uncertain";
    public static final String reload_feedback_refused = "Reload_Feedback_Refused";
    public static final String reload_feedback_unidentified = "Reload_Feedback_Unidentified";
    public static final String reload_feedback_not_eligible = "Reload_Feedback_Not_Eligible";
    public static final String reload_feedback_fraud = "Reload_Feedback_Fraud";
    public static final String reload_feedback_exception = "Reload_Feedback_Exception";

    /**
     * Invoice_P2P_Call extends the nested screen value Invoice_P2P with "_Call".
     */
    public static final String Invoice_P2P_Call = "Invoice_P2P_Call";

    /***Invoice Flow ***/
    public static final String invoice_feedback_cancel = "Invoice_Feedback_Cancel";
    /**
     * Invoice outcomes share their suffixes with the reload outcomes. Unidentified, not eligible
     * and fraud have no invoice counterpart here.
     */
    public static final String invoice_feedback_ok = "Invoice_Feedback_Ok";
    public static final String invoice_feedback_time_out = "Invoice_Feedback_Time_Out";
    public static final String invoice_feedback_uncertain = "Invoice_Feedback_Uncertain";
    public static final String invoice_feedback_refused = "Invoice_Feedback_Refused";
    public static final String invoice_feedback_exception = "Invoice_Feedback_Exception";
    /**
     * The space-separated and underscore forms of the same words are separate constants, for
     * example "invoice payment method" and "invoice_payment_method". The caller must choose the
     * form that matches its data.
     */
    public static final String invoicePayment = "invoice payment";
    public static final String invoicePaymentMethod = "invoice payment method";
    public static final String invoicePaymentConfirmation = "invoice payment confirmation";
    public static final String invoiceDetails = "invoice details";
    public static final String invoice_details = "invoice_details";
    public static final String invoice_payment_method = "invoice_payment_method";
    public static final String invoice_payment_confirmation = "invoice_payment_confirmation";

    /*** product Constants Begin ***/
    public static final String product_added = "product_added";
    /**
     * These product keys all use lower-case underscore names, and each value equals its field
     * name.
     */
    public static final String product_removed = "product_removed";
    public static final String product_position = "product_position";
    public static final String product_id = "product_id";
    public static final String product_name = "product_name";
    public static final String product_price = "product_price";
    /*** product Constants End ***/


    /*** Payment Constants Begin ***/
    public static final String payment_confirmation = "payment_confirmation";
    /**
     * As with the invoice keys, payment_method and paymentMethod differ only by an underscore or a
     * space in their values, so they do not compare equal.
     */
    public static final String payment_method = "payment_method";
    public static final String paymentConfirmation = "payment confirmation";
    public static final String paymentMethod = "payment method";
    /*** Payment Constants End ***/

    /***Reload Confirmation Flow ***/
    public static final String reload_step_1_view = "reload_step_1_view";
    /**
     * The reload confirmation keys are lower case and match their field names. order_id, plan_name
     * and order_grand_total read as payload keys rather than event names.
     */
    public static final String reload_step_2_view = "reload_step_2_view";
    public static final String order_id = "order_id";
    public static final String plan_name = "plan_name";
    public static final String order_grand_total = "order_grand_total";
    public static final String recipient = "recipient";
    public static final String payment_failure = "payment_failure";


    /*** Checkout Constants Begin ***/
    public static final String checkout = "checkout";
    /**
     * The checkout values are short, lower-case words. checkout_step sits alongside the numbered
     * step values checkout_step_1 and checkout_step_2, which are separate strings.
     */
    public static final String details = "details";
    public static final String checkout_step = "checkout_step";
    public static final String checkout_step_1 = "checkout_step_1";
    public static final String checkout_step_2 = "checkout_step_2";
    public static final String confirmation = "confirmation";
    public static final String checkout_option = "checkout_option";
    public static final String cart_add = "cart_add";
    public static final String cart_remove = "cart_remove";
    public static final String purchase = "purchase";
    /*** Checkout Constants End ***/

    /*** Event Constants Begin ***/
    public static final String event_cat = "event_cat";
    /**
     * The event keys form a four-part set: category, action, label and value. Each value equals
     * its field name.
     */
    public static final String event_action = "event_action";
    public static final String event_label = "event_label";
    public static final String event_value = "event_value";

    /*** Event Constants End ***/
    public static final String oty_save_preferences_start = "oty_save_preferences_start";
    /**
     * The OTY save-preferences values are all lower case, unlike most event values in this class.
     * They are matched by their exact value text.
     */
    public static final String oty_save_preferences_success = "oty_save_preference_success";
    public static final String oty_save_preferences_fail= "oty_save_preferences_fail";
    public static final String Auth_Failed_No_Network = "Auth_Failed_No_Network";

    /**
     * Each reload method value starts with "Reload_" and ends with "_Reload". The no-banking-app
     * value also has an "_Error" variant that adds that suffix to the same text.
     */
    public static final String Reload_Voucher_Reload ="Reload_Voucher_Reload";
    public static final String Reload_Postpaid_Reload ="Reload_Postpaid_Reload";
    public static final String Reload_Card_Reload ="Reload_Card_Reload";
    public static final String Reload_Payment_No_Banking_App ="Reload_Payment_No_Banking_App";
    public static final String Reload_Payment_No_Banking_App_Error ="Reload_Payment_No_Banking_App_Error";


    public static final String Dashboard_Latest_Invoice = "Dashboard_Latest_Invoice";
    public static final String Usage_Invoice_Purchases = "Usage_Invoice_Purchases";


    /**
     * Invoice payment method values are "Invoice_Payment_" plus a card or banking-app suffix. The
     * Reload_Payment_ block below uses the same seven suffixes, counting the no-banking-app value
     * declared earlier.
     */
    public static final String Invoice_Payment_Bancontact_Card ="Invoice_Payment_Bancontact_Card";
    public static final String Invoice_Payment_No_Banking_App ="Invoice_Payment_No_Banking_App";
    public static final String Invoice_Payment_Open_Banking_App ="Invoice_Payment_Open_Banking_App";
    public static final String Invoice_Payment_Banking_App ="Invoice_Payment_Banking_App";
    public static final String Invoice_Payment_Search_Banking_App ="Invoice_Payment_Search_Banking_App";
    public static final String Invoice_Payment_Visa_Card ="Invoice_Payment_Visa_Card";
    public static final String Invoice_Payment_Mastercard_Card ="Invoice_Payment_Mastercard_Card";


    public static final String Reload_Payment_Bancontact_Card ="Reload_Payment_Bancontact_Card";
    public static final String Reload_Payment_Banking_App ="Reload_Payment_Banking_App";
    public static final String Reload_Payment_Search_Banking_App ="Reload_Payment_Search_Banking_App";
    public static final String Reload_Payment_Open_Banking_App ="Reload_Payment_Open_Banking_App";
    public static final String Reload_Payment_Mastercard_Card ="Reload_Payment_Mastercard_Card";
    public static final String Reload_Payment_Visa_Card ="Reload_Payment_Visa_Card";
    /**
     * The capitalised form differs from the lower-case mastercard constant declared earlier. Java
     * equals is case-sensitive, so the two never match.
     */
    public static final String Mastercard = "Mastercard";



    public static final String Dashboard_Manage_My_Products ="Dashboard_Manage_My_Products";

    /**
     * The WiFi values mirror the explicit mobile-data authentication values: per-step failures, a
     * start and a success. Only the prefix differs, "WiFi_" instead of "Mobile_Data_".
     */
    public static final String WiFi_Explicit_Auth_Failed_Step1 = "WiFi_Explicit_Auth_Failed_Step1";
    public static final String WiFi_Explicit_Auth_Failed_Step2 = "WiFi_Explicit_Auth_Failed_Step2";
    public static final String WiFi_Explicit_Auth_Start = "WiFi_Explicit_Auth_Start";
    public static final String WiFi_Explicit_Success = "WiFi_Explicit_Success";

    public static final String Forum_Tribe = "Forum_Tribe";

    public static final String Shops_Detail_Call = "Shops_Detail_Call";

    public static final String Shops_Search = "Shops_Search";

    // FAQ and VIVR

    public static final String FAQ = "FAQ";
    public static final String FAQ_VIVR_Call_Belgium = "FAQ_VIVR_Call_Belgium";
    public static final String FAQ_VIVR_Call_Abroad = "FAQ_VIVR_Call_Abroad";

    /**
     * The Monocard values parallel the Multicard values declared earlier, with the Internet and
     * Internet_Tv variants following the same suffix order.
     */
    public static final String B2B_Non_Split_Biller = "B2B_Non_Split_Biller";
    public static final String B2B_Split_Biller = "B2B_Split_Biller";
    public static final String Postpaid_Monocard = "Postpaid_Monocard";
    public static final String Postpaid_Monocard_Internet = "Postpaid_Monocard_Internet";
    public static final String Postpaid_Monocard_Internet_Tv = "Postpaid_Monocard_Internet_Tv";

    /**
     * Dashboard entry values all start with "Dashboard_". Dashboard_Latest_Invoice and
     * Dashboard_Manage_My_Products, declared earlier, share that prefix.
     */
    public static final String Dashboard_OTY_Banner = "Dashboard_OTY_Banner";
    public static final String Dashboard_OTY_Default = "Dashboard_OTY_Default";
    public static final String Dashboard_Help_Support = "Dashboard_Help_Support";
    public static final String Dashboard_Store = "Dashboard_Store";
    public static final String Dashboard_Sms_Call_Me_Back = "Dashboard_Sms_Call_Me_Back";
    public static final String Dashboard_Orange_Network = "Dashboard_Orange_Network";
    public static final String Dashboard_Usage = "Dashboard_Usage";
    public static final String Dashboard_NBA_Banner = "Dashboard_NBA_Banner";

    /**
     * The value "Understanding_Invoices" does not reflect the field name, so a search by text has
     * to use the value.
     */
    public static final String check_invoice_video = "Understanding_Invoices";

    /**
     * The network values share the "Network_" prefix. The FAQ value ends in the capitalised
     * "FAQs", unlike the lower-case faqs in its field name.
     */
    public static final String Network_Coverage = "Network_Coverage";
    public static final String Network_WiFi_Solutions = "Network_WiFi_Solutions";
    public static final String Network_4G5G_Solutions = "Network_4G5G_Solutions";
    public static final String Network_SpeedTest = "Network_SpeedTest";
    public static final String Network_faqs = "Network_FAQs";

    public static final String Network_Forum = "Network_Forum";
    public static final String Network_Location_Granted = "Network_Location_Granted";
    public static final String Network_Location_Denied = "Network_Location_Denied";

    /**
     * The values add a word between "DCB_" and the entry name that the field names leave out, for
     * example "DCB_Angular_Invoice_Entry".
     */
    public static final String DCB_INVOICE_ENTRY = "DCB_Angular_Invoice_Entry";
    public static final String DCB_MORE_INFO_ENTRY = "DCB_Angular_MoreInfo_Entry";

    public static final String Usage_Refresh = "Usage_Refresh";
    public static final String Home_Refresh = "Home_Refresh";

    /**
     * Unlike the other network location values, this one has a lower-case word, "approx". Matching
     * by case has to use the exact text "Network_approx_Location_Granted".
     */
    public static final String Network_approx_Location_Granted = "Network_approx_Location_Granted";
}
