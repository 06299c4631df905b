/*
 * Holds app-wide constants: string keys, server endpoint URLs, a timeout value, a few mutable
 * static fields and one email check. Every URL constant is BASE_URL followed by a relative path.
 * All of them are computed once when the class loads, so a base URL property set after that has no
 * effect on them. The static fields are shared by every caller in the process, with no locking
 * around them.
 */
package taltaria.post.agro.com.taltaria.Utility;

import taltaria.post.agro.com.taltaria.Activity.DashboardActivity;

import android.util.Patterns;

public class Constants {

    /**
     * Ends with a slash, so every path below is appended without a leading one. The system
     * property taltaria.base_url points the app at another server.
     */
    public static final String BASE_URL = System.getProperty("taltaria.base_url", "https://www.marketplace.example/admin/android/");

    /**
     * Each key's value is its own name, so the keys in this block are distinct strings. Changing a
     * value changes the key that every caller looks up.
     */
    public static final String USER_ID = "USER_ID";
    public static final String USER_FULLNAME = "USER_FULLNAME";
    public static final String USER_MOBILE = "USER_MOBILE";
    public static final String USER_EMAIL = "USER_EMAIL";
    public static final String USER_PASSWORD = "USER_PASSWORD";
    public static final String USER_GROUP_TYPE = "USER_GROUP_TYPE";
    public static final String USER_CATEGORY_ID = "USER_CATEGORY_ID";
    public static final String USER_PROFILE = "USER_PROFILE";
    public static final String USER_LOCATION = "USER_LOCATION";
    public static final String USER_DISTRICT = "USER_DISTRICT";
    public static final String USER_TALUKA = "USER_TALUKA";
    public static final String USER_LATITUDE = "USER_LATITUDE";
    public static final String USER_LONGITUDE = "USER_LONGITUDE";
    public static final String USER_LANGUAGE_NAME = "USER_LANGUAGE_NAME";
    public static final String USER_TEMP_LANGUAGE_NAME = "USER_TEMP_LANGUAGE_NAME";
    public static final String USER_LANGUAGE_CODE = "USER_LANGUAGE_CODE";

    /**
     * Same pattern as the keys above: the value repeats the name, mixed case included.
     */
    public static final String USER_own_referral_number="USER_own_referral_number";



    /**
     * Two more keys whose values repeat their names, though PageloadCnt breaks the upper-case
     * naming used elsewhere.
     */
    public static final String IS_NOTIFICATION_RECEIVED = "IS_NOTIFICATION_RECEIVED";
    public static final String PageloadCnt = "PageloadCnt";

    /**
     * Each endpoint is BASE_URL plus a path with no leading slash, because BASE_URL already ends
     * in one. With the default base, this one is the base followed directly by send-otp. BASE_URL
     * must stay declared above these fields, since Java rejects a static initializer that refers
     * to a static field declared later.
     */
    public static final String URL_SEND_OTP = BASE_URL + "send-otp";
    public static final String URL_REGISTRATION = BASE_URL + "user-registration-action";
    public static final String URL_FORGOT_PASSWORD = BASE_URL + "forgot-password-action";
    public static final String URL_LOGOUT = BASE_URL + "user-logout-action";
    public static final String URL_HELP = BASE_URL + "cms-faq";
    public static final String URL_PRIVACY_POLICY = BASE_URL + "cms/privacy-policy";
    public static final String URL_TERMS = BASE_URL + "cms/terms-conditions";
    public static final String URL_SAFETY_TIPS = BASE_URL + "cms/safety-tips";
    public static final String URL_CAREERS = BASE_URL + "cms/career";
    public static final String URL_ABOUT_US = BASE_URL + "cms/about-us";
    public static final String URL_CONTACT_US = BASE_URL + "cms-contact-us";
    public static final String URL_CHANGE_LANGUGE_CODE = BASE_URL + "change-language-code";

    public static final String URL_USER_DETAILS = BASE_URL + "get-user-details";
    public static final String URL_UPDATE_USER_DETAILS = BASE_URL + "user-update-action";
    public static final String URL_UPDATE_USER_PROFILE_PIC = BASE_URL + "user-update-profile-pic";
    public static final String URL_CHANGE_PASSWORD = BASE_URL + "change-password-action";


    public static final String URL_ADV_IMPRESSION_CLICK = BASE_URL + "advertise-impress-click";
    /**
     * Unlike most endpoints, these two end in a slash, so any segment a caller appends lands after
     * it.
     */
    public static final String URL_VIEW_CUSTOM_NEWS_DETAILS = BASE_URL + "view-custom-notification/";
    public static final String URL_VIEW_NEWS_DETAILS = BASE_URL + "view-news-page/";


    public static final String URL_NEWS_DETAIL = BASE_URL + "view-news-details";
    public static final String URL_USER_NOTIFICATION_LIST = BASE_URL + "user-notification-list";
    public static final String URL_NEWS_LIST = BASE_URL + "news-list";
    public static final String URL_CUSTOM_NOTIFICATION = BASE_URL + "custom-notification-details";


    public static final String URL_READ_USERNOTIFICATION_LIST = BASE_URL + "read-user-notification-list";
    public static final String URL_DELETE_NEWS_NOTIFICATION = BASE_URL + "delete-news-custom-notifications";
    public static final String URL_DELETE_CHAT_NOTIFICATION = BASE_URL + "delete-chat-notifications";


    public static final String URL_STATE_LIST = BASE_URL + "get-state-list";
    public static final String URL_DISTRICT_LIST = BASE_URL + "get-district-list";
    public static final String URL_TALUKA_LIST = BASE_URL + "get-tahsils-list";
    public static final String URL_PIN_LIST = BASE_URL + "get-pincode-list";
    public static final String URL_USER_CATEGORY = BASE_URL + "get-user-category";
    public static final String URL_USERTYPE_SELLER_BUYER_LIST = BASE_URL + "sellerbuyer-user-categories";
    public static final String URL_PRODUCT_CATEGORY_LIST = BASE_URL + "get-product-category";
    public static final String URL_USER_CATEGORY_HOME = BASE_URL + "get-user-category-home";
    public static final String URL_USERTYPE_STATE_LIST = BASE_URL + "get-user-cat-state-list";
    public static final String URL_PRODUCT_CATEGORY_LIST_HOME = BASE_URL + "get-product-category-home";
    public static final String URL_GET_LABELS = BASE_URL + "get-labels";
    public static final String URL_SELLER_BUYER_LIST = BASE_URL + "get-sallerbuyer-list";
    public static final String URL_LANGUAGE_LIST = BASE_URL + "get-language-list";

    /**
     * Post creation and image upload have separate endpoints.
     */
    public static final String URL_CREATE_NEW_POST = BASE_URL + "create-new-post";
    public static final String URL_CREATE_NEW_POST_UPLOAD_IMAGE = BASE_URL + "post-upload-image";

    public static final String URL_GET_MY_POST_LIST = BASE_URL + "get-my-posts-list";
    public static final String URL_MY_POST_DETAIL = BASE_URL + "view-my-posts-details";
    public static final String URL_RENEW_MY_POST = BASE_URL + "renew-my-posts";
    public static final String URL_SOLD_MY_POST = BASE_URL + "sold-my-posts";
    public static final String URL_DELETE_MY_POST = BASE_URL + "delete-my-posts";
    public static final String URL_CANCEL_MY_POST = BASE_URL + "cancel-my-posts";
    public static final String URL_BUYER_SELLER_DETAIL = BASE_URL + "view-sellerbuyer-details";

    public static final String URL_GET_POST_LIST = BASE_URL + "get-post-list";
    public static final String URL_MAKE_FAVOURITE_POST = BASE_URL + "make-favourite-post";
    public static final String URL_MAKE_UN_FAVOURITE_POST = BASE_URL + "make-unfavourite-post";
    public static final String URL_VIEW_POST_DETAIL = BASE_URL + "view-post-details";
    public static final String URL_LOG_SHARE_POST_DETAIL = BASE_URL + "post-business-share-history";
    public static final String URL_CHAT_LIST = BASE_URL + "chat-list";
    public static final String URL_FAV_INTEREST_LIST = BASE_URL + "favourite-interest-posts-list";
    public static final String URL_REPORT_THIS_POST = BASE_URL + "report-this-post";
    public static final String URL_DELETE_INTERESTED_POST = BASE_URL + "delete-interested-post";

    public static final String URL_ADD_CHAT_MSG = BASE_URL + "add-chat-message";
    public static final String URL_GET_MASTER_PARAMETER = BASE_URL + "get-master-paramter";
    public static final String URL_NEW_USED_TYPE_CHECK = BASE_URL + "check-new-used-type";

    public static final String URL_CUSTOM_POPUP = BASE_URL + "show_custom_Popup";
    public static final String URL_LOGIN = BASE_URL + "user-login-action";
    public static final String URL_LOGIN_OTP = BASE_URL + "user-login-send-otp";
    public static final String URL_location_validation = BASE_URL + "location_validation";

    public static final String URL_save_subscription = BASE_URL + "save-subscription";

    public static final String URL_subscription_list = BASE_URL + "get-subscription-plans-list";

    public static final String URL_save_subscription_visit = BASE_URL + "save-daily-subscription-visit";

    public static final String URL_ReferralCodeUpdate = BASE_URL + "user-referral-code-update";

    public static final String URL_SAVE_CALLS = BASE_URL + "save-calls";

    /**
     * This one also ends in a slash, like the two news-view endpoints.
     */
    public static final String URL_ShareAppCount = BASE_URL + "reports-referral-dashboard/";



    /**
     * A plain int rather than a key string like its neighbours.
     */
    public static final int KEY_TIME_OUT = 60000;
    public static final String KEY_FCM_ID = "KEY_FCM_ID";
    public static final String KEY_REMEMBER_ME = "KEY_REMEMBER_ME";

    public static final String FIRST_LOGIN_FLAG = "FIRST_LOGIN_FLAG";







    /**
     * These fields are not final. MasterParameter starts at 0 and mDashboardActivity at null until
     * some caller assigns them, and any class can read or replace either.
     */
    public static int MasterParameter;
    public static DashboardActivity mDashboardActivity;

    /**
     * Public and mutable, and starts at 0.
     */
    public static int addresscount=0;

    public static boolean isValidEmail(CharSequence target) {
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

}
