/*
 * Stand-in for the app's backend, which is out of reach: a small HTTP server (the JDK's
 * com.sun.net.httpserver) on a loopback port. It answers POST /admin/android/<path> for the paths
 * the app calls, working on an in-memory store seeded from seed.json beside this file, and serves
 * the information pages. Requests are form-encoded; "appID" carries the same fields as JSON,
 * AES-encrypted with the key the app's native library hands out (AppProject). Every reply is HTTP
 * 200 JSON with string values: "status" "1" for success, other codes as each caller reads them,
 * and "msg" for the text.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StandInServer {
    private static final String PREFIX = "/admin/android/";

    private final HttpServer http;
    private final String key;
    private final SecureRandom random = new SecureRandom();

    final JSONObject seed;
    /** Registered users, each a JSON object of the fields the app sent and the server keeps. */
    final List<JSONObject> users = new ArrayList<>();
    /** The OTP last sent to each mobile number. */
    final Map<String, String> otps = new HashMap<>();
    /** Posts, newest last; post_status 2 active, 3 expired, 4 sold, 5 cancelled, 6 rejected. */
    final List<JSONObject> posts = new ArrayList<>();
    /** Uploaded and seeded images by path under the base URL. */
    final Map<String, byte[]> images = new HashMap<>();
    /** What users did: favourites, views, calls, shares, reports and ad counts. */
    final List<JSONObject> events = new ArrayList<>();

    public StandInServer(String key) throws IOException {
        this.key = key;
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException("seed.json", e);
        }
        try {
            JSONObject seeded = seed.getJSONObject("images");
            for (java.util.Iterator<String> names = seeded.keys(); names.hasNext(); ) {
                String name = names.next();
                images.put(name, Base64.getDecoder().decode(seeded.getString(name)));
            }
        } catch (JSONException e) {
            throw new IOException("seed.json images", e);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** The app's BASE_URL for this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        http.stop(0);
    }

    private void exchange(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=UTF-8";
        int code = 200;
        try {
            String route = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
            String page;
            byte[] image;
            synchronized (this) {
                page = page(route);
                image = images.get(route);
            }
            if (image != null) {
                type = route.endsWith(".png") ? "image/png" : "image/jpeg";
                body = image;
            } else if (page != null) {
                type = "text/html; charset=UTF-8";
                body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + page + "</body></html>")
                        .getBytes(StandardCharsets.UTF_8);
            } else {
                Map<String, String> params = params(exchange.getRequestBody().readAllBytes());
                JSONObject reply;
                synchronized (this) {
                    reply = handle(route, params);
                }
                if (reply == null) {
                    code = 404;
                    reply = fail("0", "No such path: " + route);
                }
                body = reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            code = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=UTF-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Answers one request, or null for a path the server does not serve. */
    JSONObject handle(String route, Map<String, String> p) throws JSONException {
        switch (route) {
            case "get-language-list":
                return ok().put("language_list", seed.getJSONArray("language_list"));
            case "get-user-cat-state-list":
                return ok().put("user_category_list", select("user_category_list", null, null))
                        .put("state_list", seed.getJSONArray("state_list"));
            case "get-district-list":
                return list("district_list", select("district_list", "state_id", p.get("state_id")), "No district available");
            case "get-tahsils-list":
                // The app reads the taluka list under "district_list".
                return list("district_list", select("tahsil_list", "district_id", p.get("district_id")), "No taluka available");
            case "user-login-send-otp":
                return loginOtp(p);
            case "send-otp":
                return registrationOtp(p);
            case "user-login-action":
                return login(p);
            case "user-registration-action":
                return register(p);
            case "forgot-password-action":
                return forgotPassword(p);
            case "show_custom_Popup":
                return popup(p);
            case "user-referral-code-update":
                return referral(p);
            case "get-user-details":
                return userDetails(p);
            case "user-update-action":
                return updateUser(p);
            case "user-update-profile-pic":
                JSONObject photo = uploadImage(new HashMap<String, String>() {{
                    put("user_id", p.getOrDefault("user_id", ""));
                    put("image", p.getOrDefault("profile_pic", ""));
                }}, "profile");
                if (photo.getString("status").equals("1")) {
                    userById(p.get("user_id")).put("profile_pic_path", photo.getString("image_path"));
                    photo.put("profile_pic_path", baseUrl() + photo.getString("image_path"));
                }
                return photo;
            case "get-pincode-list":
                return list("pincode_list", select("pincode_list", "tahsils_id", p.get("tahsils_id")), "No pin code available");
            case "get-user-category":
                return ok().put("user_category_list", seed.getJSONArray("user_category_list"));
            case "user-logout-action":
                return logout(p);
            case "location_validation":
                return locationValidation(p);
            case "get-product-category-home":
            case "get-product-category":
                return ok().put("base_url", baseUrl()).put("category_list", categories());
            case "check-new-used-type":
                JSONObject category = find("category_list", "category_id", p.get("category_id"));
                return category == null ? fail("0", "No such category") : ok().put("used_new_applicable", category.getString("used_new_applicable"));
            case "create-new-post":
                return savePost(p);
            case "get-post-list":
                return postList(p);
            case "view-post-details":
                return postDetails(p);
            case "get-labels":
                return ok().put("data", new JSONArray().put(seed.getJSONObject("labels")));
            case "make-favourite-post":
                return favourite(p, true);
            case "make-unfavourite-post":
                return favourite(p, false);
            case "advertise-impress-click":
            case "report-this-post":
            case "save-calls":
                return record(route, p).put("msg", "Saved");
            case "post-business-share-history":
                return record(route, p).put("post_data", new JSONObject());
            case "save-subscription":
                return saveSubscription(p);
            case "get-state-list":
                return ok().put("state_list", seed.getJSONArray("state_list"));
            case "post-upload-image":
                return uploadImage(p, "post");
            case "view-my-posts-details":
                return myPostDetails(p);
            case "get-my-posts-list":
                return myPostList(p);
            case "renew-my-posts":
                return moveMyPost(p, "3", "2", "Your post is active again");
            case "sold-my-posts":
                return moveMyPost(p, "2", "4", "Your post is marked as sold");
            case "cancel-my-posts":
                return moveMyPost(p, "2", "5", "Your post is cancelled");
            case "delete-my-posts":
                return moveMyPost(p, null, "0", "Your post is deleted");
            case "add-chat-message":
                return addChatMessage(p);
            case "get-user-category-home":
                JSONArray userCategories = new JSONArray();
                for (int i = 0; i < seed.getJSONArray("user_category_list").length(); i++) {
                    JSONObject userCategory = seed.getJSONArray("user_category_list").getJSONObject(i);
                    userCategories.put(new JSONObject().put("user_cat_id", userCategory.getString("user_cat_id"))
                            .put("user_category", userCategory.getString("user_category")).put("image", userCategory.getString("image")).put("selected_image", userCategory.getString("selected_image")));
                }
                return ok().put("base_url", baseUrl()).put("user_category_list", userCategories);
            case "get-sallerbuyer-list":
                return directory(p);
            case "view-sellerbuyer-details":
                return sellerDetails(p);
            case "news-list":
                return newsList(p);
            case "change-password-action":
                return changePassword(p);
            case "change-language-code":
                JSONObject speaker = userById(p.get("user_id"));
                if (speaker == null || find("language_list", "language_code", p.get("language_code")) == null) {
                    return fail("0", "No such language");
                }
                speaker.put("language_code", p.get("language_code"));
                return ok().put("msg", "Language changed");
            case "get-subscription-plans-list":
                return plans(p);
            case "save-daily-subscription-visit":
                return userById(p.get("user_id")) == null ? fail("0", "No such user") : record(route, p);
            case "favourite-interest-posts-list":
                return favouriteInterestList(p);
            case "delete-interested-post":
                return userById(p.get("user_id")) == null || postById(p.get("post_id")) == null ? fail("0", "No such post")
                        : record(route, p).put("msg", "Removed from your interests");
            case "chat-list":
                return chatList(p);
            case "user-notification-list":
                return notificationList(p);
            case "delete-chat-notifications":
            case "delete-news-custom-notifications":
                return userById(p.get("user_id")) == null ? fail("0", "No such user") : record(route, p);
            default:
                return null;
        }
    }

    private JSONObject loginOtp(Map<String, String> p) throws JSONException {
        JSONObject user = user(p.get("mobile_no"));
        if (user == null) {
            return fail("2", "This mobile number is not registered");
        }
        if (!user.getString("status").equals("1")) {
            return fail("10", "This account is inactive");
        }
        return ok().put("otp", otp(p)).put("msg", "OTP sent");
    }

    private JSONObject registrationOtp(Map<String, String> p) throws JSONException {
        String mobile = p.getOrDefault("mobile_no", "");
        if (mobile.length() < 10) {
            return fail("0", "Invalid mobile number");
        }
        if (user(mobile) != null) {
            return fail("2", "This mobile number is already registered");
        }
        return ok().put("otp", otp(p)).put("msg", "OTP sent");
    }

    /** A new 4-digit OTP for the mobile, or the same one again when the app resends it. */
    private String otp(Map<String, String> p) {
        String mobile = p.get("mobile_no");
        String previous = otps.get(mobile);
        if (previous == null || !previous.equals(p.get("otp"))) {
            otps.put(mobile, String.valueOf(1000 + random.nextInt(9000)));
        }
        return otps.get(mobile);
    }

    private JSONObject login(Map<String, String> p) throws JSONException {
        JSONObject user = user(p.get("mobile_no"));
        if (user == null) {
            return fail("4", "This mobile number is not registered");
        }
        if (!user.getString("status").equals("1")) {
            return fail("10", "This account is inactive");
        }
        user.put("mobile_token", p.getOrDefault("mobile_token", ""));
        return userReply(user);
    }

    private JSONObject register(Map<String, String> p) throws JSONException {
        String mobile = p.getOrDefault("mobile_no", "");
        String name = p.getOrDefault("full_name", "");
        JSONObject category = find("user_category_list", "user_cat_id", p.get("user_cat_id"));
        if (mobile.length() < 10 || name.length() < 2 || category == null) {
            return fail("0", "Please fill the name, mobile number and user type");
        }
        if (user(mobile) != null) {
            return fail("2", "This mobile number is already registered");
        }
        JSONObject user = new JSONObject();
        for (Map.Entry<String, String> field : p.entrySet()) {
            if (!field.getKey().equals("appID")) {
                user.put(field.getKey(), field.getValue());
            }
        }
        user.put("user_id", String.valueOf(users.size() + 1))
                .put("group_type", category.getString("group_type"))
                .put("status", "1")
                .put("password", "")
                .put("profile_pic_path", "")
                .put("created", System.currentTimeMillis())
                .put("own_referral_number", String.valueOf(100000 + random.nextInt(900000)));
        users.add(user);
        return userReply(user);
    }

    private JSONObject forgotPassword(Map<String, String> p) throws JSONException {
        JSONObject user = user(p.get("mobile_no"));
        if (user == null) {
            return fail("3", "This mobile number is not registered");
        }
        if (!user.getString("status").equals("1")) {
            return fail("10", "This account is inactive");
        }
        // The new password would go out by SMS; the store keeps it for the password change.
        user.put("password", String.valueOf(100000 + random.nextInt(900000)));
        return ok().put("msg", "A new password has been sent to your mobile number");
    }

    /** The server's message, shown once to each user until the message changes. */
    private JSONObject popup(Map<String, String> p) throws JSONException {
        JSONObject popup = seed.getJSONObject("custom_popup");
        JSONObject user = userById(p.get("user_id"));
        boolean show = user != null && !user.optBoolean("popup_seen");
        if (show) {
            user.put("popup_seen", true);
        }
        JSONObject reply = ok().put("ShowMsgFlag", show ? "yes" : "no");
        for (String name : new String[]{"MsgHeading", "MsgBody", "PosButtonName", "NegButtonName", "MsgAction", "MsgActionData"}) {
            reply.put(name, popup.getString(name));
        }
        return reply;
    }

    /** Sets the message every user sees once at the next start, as the backend's administrators would. */
    public synchronized void popup(String heading, String action, String actionData) throws JSONException {
        seed.getJSONObject("custom_popup").put("MsgHeading", heading).put("MsgAction", action).put("MsgActionData", actionData);
        for (JSONObject user : users) {
            user.remove("popup_seen");
        }
    }

    private JSONObject referral(Map<String, String> p) throws JSONException {
        JSONObject user = userById(p.get("user_id"));
        String code = p.getOrDefault("referral_code", "");
        if (user == null || code.isEmpty()) {
            return fail("0", "No referral number");
        }
        for (JSONObject other : users) {
            if (other != user && other.getString("own_referral_number").equals(code)) {
                user.put("referred_by", code);
                return ok().put("msg", "Referral number saved");
            }
        }
        return fail("0", "No user has this referral number");
    }

    private JSONObject userDetails(Map<String, String> p) throws JSONException {
        JSONObject user = userById(p.get("user_id"));
        if (user == null) {
            return fail("0", "No such user");
        }
        JSONObject reply = ok();
        for (java.util.Iterator<String> keys = user.keys(); keys.hasNext(); ) {
            String name = keys.next();
            if (!name.equals("password") && !name.equals("popup_seen")) {
                reply.put(name, user.getString(name));
            }
        }
        JSONObject language = find("language_list", "language_code", user.optString("language_code", "en"));
        return reply.put("share_msg", String.format(seed.getString("share_msg"), user.getString("own_referral_number")))
                .put("base_url", baseUrl()).put("language", language == null ? "English" : language.getString("language"))
                .put("user_category", find("user_category_list", "user_cat_id", user.getString("user_cat_id")).getString("user_category"))
                .put("state_name", name("state_list", "state_id", "state_name", user.optString("state_id"), user.optString("state_id")))
                .put("district_name", name("district_list", "district_id", "district_name", user.optString("district_id"), user.optString("district_id")))
                .put("tahsil_name", name("tahsil_list", "tahsils_id", "tahsil_name", user.optString("tahsils_id"), user.optString("pin_code")));
    }

    /** Saves the profile fields the app sends; the reply carries what the session keeps. */
    private JSONObject updateUser(Map<String, String> p) throws JSONException {
        JSONObject user = userById(p.get("user_id"));
        if (user == null) {
            return fail("4", "No such user");
        }
        if (!user.getString("status").equals("1")) {
            return fail("10", "This account is inactive");
        }
        JSONObject category = find("user_category_list", "user_cat_id", p.getOrDefault("user_cat_id", user.getString("user_cat_id")));
        if (p.getOrDefault("full_name", "").trim().length() < 2 || category == null) {
            return fail("0", "Please fill the name and user type");
        }
        for (String field : new String[]{"full_name", "phone_no", "email_id", "alternate_mobile_number", "business_name", "shop_name", "website",
                "address_line", "city", "pin_code", "age", "items", "short_description", "long_description", "referrednumber", "location",
                "latitude", "longitude", "language_code", "state_id", "district_id", "tahsils_id", "user_cat_id"}) {
            if (p.containsKey(field)) {
                user.put(field, p.get(field));
            }
        }
        user.put("group_type", category.getString("group_type"));
        JSONObject language = find("language_list", "language_code", user.optString("language_code", "en"));
        return userReply(user).put("language", language == null ? "English" : language.getString("language")).put("msg", "Your profile is saved");
    }

    private JSONObject logout(Map<String, String> p) throws JSONException {
        JSONObject user = userById(p.get("user_id"));
        if (user == null) {
            return fail("4", "No such user");
        }
        if (!user.getString("status").equals("1")) {
            return fail("10", "This account is inactive");
        }
        user.put("mobile_token", "");
        return ok().put("msg", "Logged out");
    }

    /** A location is valid once the user's taluka is one the server knows. */
    private JSONObject locationValidation(Map<String, String> p) throws JSONException {
        JSONObject user = userById(p.get("user_id"));
        if (user == null) {
            return fail("0", "No such user");
        }
        boolean valid = find("tahsil_list", "tahsils_id", user.optString("tahsils_id")) != null
                || find("tahsil_list", "tahsil_name", user.optString("pin_code")) != null;
        return ok().put("isValidlocation", valid ? "1" : "0");
    }

    private JSONArray categories() throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray seeded = seed.getJSONArray("category_list");
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject category = seeded.getJSONObject(i);
            list.put(new JSONObject().put("category_id", category.getString("category_id"))
                    .put("category_name", category.getString("category_name")).put("language_category_name", "")
                    .put("category_image", category.getString("category_image"))
                    .put("category_selected_image", category.getString("category_selected_image")));
        }
        return list;
    }

    /** Creates a post, or updates the user's own post named by post_id. */
    private JSONObject savePost(Map<String, String> p) throws JSONException {
        JSONObject user = userById(p.get("user_id"));
        if (user == null) {
            return fail("0", "No such user");
        }
        if (p.getOrDefault("post_name", "").isEmpty() || p.getOrDefault("category_id", "").isEmpty()) {
            return fail("0", "Please fill the post name and category");
        }
        JSONObject post = postById(p.get("post_id"));
        if (post != null && !post.getString("user_id").equals(user.getString("user_id"))) {
            return fail("0", "This is not your post");
        }
        if (post == null) {
            post = new JSONObject().put("pk_id", String.valueOf(posts.size() + 1)).put("user_id", user.getString("user_id"))
                    .put("post_status", "2").put("created_at", now()).put("valid_until", System.currentTimeMillis() + days("post_validity_days"))
                    .put("post_img1_path", "null").put("post_img2_path", "null").put("post_img3_path", "null");
            posts.add(post);
        }
        for (String field : new String[]{"post_name", "price", "description", "category_id", "post_type", "used_new_type", "state_id",
                "district_id", "tahsils_id", "location", "latitude", "longitude", "post_img1_path", "post_img2_path", "post_img3_path"}) {
            if (p.containsKey(field)) {
                post.put(field, p.get(field).isEmpty() && field.startsWith("post_img") ? "null" : p.get(field));
            }
        }
        return ok().put("post_id", post.getString("pk_id")).put("msg", "Post saved");
    }

    /** Active posts of other users, newest first, by category, post type and search text, a page of 10. */
    private JSONObject postList(Map<String, String> p) throws JSONException {
        String userId = p.getOrDefault("user_id", "");
        String search = p.getOrDefault("search_term", "").trim().toLowerCase();
        List<JSONObject> found = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            JSONObject post = expire(posts.get(i));
            if (post.getString("post_status").equals("2") && !post.getString("user_id").equals(userId)
                    && matches(p.get("category_id"), post.optString("category_id"))
                    && matches(p.get("post_type"), post.optString("post_type"))
                    && (post.getString("post_name") + " " + post.optString("description")).toLowerCase().contains(search)) {
                found.add(post);
            }
        }
        int offset = Integer.parseInt(p.getOrDefault("offset", "0"));
        JSONArray page = new JSONArray();
        for (int i = offset; i < Math.min(found.size(), offset + 10); i++) {
            JSONObject post = found.get(i);
            JSONObject owner = userById(post.getString("user_id"));
            page.put(new JSONObject().put("pk_id", post.getString("pk_id")).put("post_name", post.getString("post_name"))
                    .put("price", post.optString("price")).put("full_name", owner.getString("full_name"))
                    .put("location", post.optString("location")).put("profile_pic_path", owner.getString("profile_pic_path"))
                    .put("post_img1_path", post.getString("post_img1_path")).put("post_img2_path", post.getString("post_img2_path"))
                    .put("post_img3_path", post.getString("post_img3_path"))
                    .put("isfavourite", isFavourite(userId, post.getString("pk_id")) ? "1" : "0"));
        }
        return ok().put("base_url", baseUrl()).put("total_posts", String.valueOf(found.size())).put("post_list", page)
                .put("ads_list", seed.getJSONArray("ads_list"));
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    /** A post for its detail screen; the view goes into the viewer's recently viewed list. */
    private JSONObject postDetails(Map<String, String> p) throws JSONException {
        JSONObject post = postById(p.get("post_id"));
        JSONObject viewer = userById(p.get("user_id"));
        if (post == null || viewer == null) {
            return fail("0", "This post is no longer available");
        }
        expire(post);
        JSONObject owner = userById(post.getString("user_id"));
        if (!post.getString("user_id").equals(viewer.getString("user_id"))) {
            record("view-post-details", p);
        }
        JSONObject category = find("category_list", "category_id", post.optString("category_id"));
        JSONObject ownerCategory = find("user_category_list", "user_cat_id", owner.getString("user_cat_id"));
        JSONObject data = new JSONObject().put("pk_id", post.getString("pk_id")).put("created_at", post.getString("created_at"))
                .put("post_name", post.getString("post_name")).put("post_image", post.getString("post_img1_path").equals("null") ? "No" : "Yes")
                .put("price", post.optString("price")).put("description", post.optString("description"))
                .put("business_name", owner.optString("business_name")).put("language_user_category", "")
                .put("user_category", ownerCategory.getString("user_category")).put("post_type", post.optString("post_type"))
                .put("user_id", owner.getString("user_id")).put("user_category_id", owner.getString("user_cat_id"))
                .put("interested_cnt", String.valueOf(interested(post.getString("pk_id")).size()))
                .put("full_name", owner.getString("full_name")).put("mobile_no", owner.getString("mobile_no"))
                .put("location", post.optString("location")).put("distance", distance(viewer, post))
                .put("used_new_type", post.optString("used_new_type")).put("favourite_cnt", isFavourite(viewer.getString("user_id"), post.getString("pk_id")) ? "1" : "0")
                .put("profile_pic_path", owner.getString("profile_pic_path"))
                .put("post_img1_path", post.getString("post_img1_path")).put("post_img2_path", post.getString("post_img2_path"))
                .put("post_img3_path", post.getString("post_img3_path"));
        return ok().put("post_data", data).put("sharepostdata", seed.getJSONObject("sharepostdata"))
                .put("used_new_applicable", category == null ? "no" : category.getString("used_new_applicable"))
                .put("pin_code", owner.optString("pin_code")).put("base_url", baseUrl())
                .put("user_subscription", new JSONObject().put("user_subscription_status", subscriptionStatus(viewer)));
    }

    /** Kilometres between the viewer's and the post's places, "0" when either is unknown. */
    private static String distance(JSONObject viewer, JSONObject post) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(viewer.getString("latitude")));
            double lat2 = Math.toRadians(Double.parseDouble(post.getString("latitude")));
            double dLng = Math.toRadians(Double.parseDouble(post.getString("longitude")) - Double.parseDouble(viewer.getString("longitude")));
            double c = Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng)));
            return String.format(java.util.Locale.ROOT, "%.3f", 6371 * c);
        } catch (Exception e) {
            return "0";
        }
    }

    private JSONObject favourite(Map<String, String> p, boolean favourite) throws JSONException {
        if (userById(p.get("user_id")) == null || postById(p.get("post_id")) == null) {
            return fail("0", "No such post");
        }
        if (isFavourite(p.get("user_id"), p.get("post_id")) == favourite) {
            return fail("2", favourite ? "Already a favourite" : "Not a favourite");
        }
        record(favourite ? "make-favourite-post" : "make-unfavourite-post", p);
        return ok().put("msg", favourite ? "Added to favourites" : "Removed from favourites");
    }

    boolean isFavourite(String userId, String postId) throws JSONException {
        boolean favourite = false;
        for (JSONObject event : events) {
            if (event.optString("user_id").equals(userId) && event.optString("post_id").equals(postId)) {
                if (event.getString("route").equals("make-favourite-post")) {
                    favourite = true;
                } else if (event.getString("route").equals("make-unfavourite-post")) {
                    favourite = false;
                }
            }
        }
        return favourite;
    }

    /** Stores what a user did, with the request's fields. */
    JSONObject record(String route, Map<String, String> p) throws JSONException {
        JSONObject event = new JSONObject().put("route", route).put("time", System.currentTimeMillis());
        for (Map.Entry<String, String> field : p.entrySet()) {
            if (!field.getKey().equals("appID")) {
                event.put(field.getKey(), field.getValue());
            }
        }
        events.add(event);
        return ok();
    }

    /** The stored events of a kind, as the backend's reports would show them. */
    public synchronized List<JSONObject> events(String route) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject event : events) {
            if (event.optString("route").equals(route)) {
                found.add(event);
            }
        }
        return found;
    }


    /** Stores a Base64 image under the base URL and answers its path. */
    JSONObject uploadImage(Map<String, String> p, String kind) throws JSONException {
        if (userById(p.get("user_id")) == null) {
            return fail("0", "No such user");
        }
        byte[] image;
        try {
            image = Base64.getDecoder().decode(p.getOrDefault("image", ""));
        } catch (IllegalArgumentException e) {
            return fail("0", "The image could not be read");
        }
        if (image.length == 0) {
            return fail("0", "No image");
        }
        String path = "uploads/" + kind + "-" + java.util.UUID.randomUUID() + ".jpg";
        images.put(path, image);
        return ok().put("image_path", path);
    }

    /** The owner's post with everything the edit form and the owner's detail screen show. */
    private JSONObject myPostDetails(Map<String, String> p) throws JSONException {
        JSONObject post = postById(p.get("post_id"));
        if (post == null || !post.getString("user_id").equals(p.get("user_id"))) {
            return fail("0", "This post is not available");
        }
        expire(post);
        JSONObject category = find("category_list", "category_id", post.optString("category_id"));
        JSONObject state = find("state_list", "state_id", post.optString("state_id"));
        JSONObject district = find("district_list", "district_id", post.optString("district_id"));
        JSONObject taluka = find("tahsil_list", "tahsils_id", post.optString("tahsils_id"));
        JSONObject data = new JSONObject();
        for (String name : new String[]{"pk_id", "post_name", "price", "description", "category_id", "post_type", "used_new_type",
                "state_id", "district_id", "tahsils_id", "location", "latitude", "longitude", "post_status", "created_at",
                "post_img1_path", "post_img2_path", "post_img3_path"}) {
            data.put(name, post.optString(name));
        }
        data.put("category_name", category == null ? "" : category.getString("category_name"))
                .put("state_name", state == null ? "" : state.getString("state_name"))
                .put("district_name", district == null ? "" : district.getString("district_name"))
                .put("tahsil_name", taluka == null ? "" : taluka.getString("tahsil_name"))
                .put("interested_cnt", String.valueOf(interested(post.getString("pk_id")).size()));
        JSONArray people = new JSONArray();
        for (String id : interested(post.getString("pk_id"))) {
            JSONObject person = userById(id);
            people.put(new JSONObject().put("user_id", id).put("full_name", person.getString("full_name"))
                    .put("location", person.optString("location")).put("profile_pic_path", person.getString("profile_pic_path")));
        }
        return ok().put("base_url", baseUrl()).put("post_data", data).put("interested_list", people)
                .put("used_new_applicable", category == null ? "no" : category.getString("used_new_applicable"));
    }

    /** Moves the owner's post from one status (any for null) to another; a renewed post gets a new validity. */
    private JSONObject moveMyPost(Map<String, String> p, String from, String to, String msg) throws JSONException {
        JSONObject post = postById(p.get("post_id"));
        if (post == null || !post.getString("user_id").equals(p.get("user_id")) || post.getString("post_status").equals("0")) {
            return fail("0", "This post is not available");
        }
        if (from != null && !expire(post).getString("post_status").equals(from)) {
            return fail("0", "This cannot be done to the post now");
        }
        post.put("post_status", to);
        if (to.equals("2")) {
            post.put("valid_until", System.currentTimeMillis() + days("post_validity_days"));
        }
        return ok().put("msg", msg);
    }

    /** Lets a post's validity end now, as time would. */
    public synchronized void expireNow(String postId) throws JSONException {
        postById(postId).put("valid_until", System.currentTimeMillis() - 1);
    }

    /** The user's posts of one status, newest first, a page of 10. */
    private JSONObject myPostList(Map<String, String> p) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            JSONObject post = expire(posts.get(i));
            if (post.getString("user_id").equals(p.get("user_id")) && post.getString("post_status").equals(p.get("post_status"))) {
                found.add(post);
            }
        }
        int offset = Integer.parseInt(p.getOrDefault("offset", "0"));
        JSONArray page = new JSONArray();
        for (int i = offset; i < Math.min(found.size(), offset + 10); i++) {
            JSONObject post = found.get(i);
            JSONObject category = find("category_list", "category_id", post.optString("category_id"));
            page.put(new JSONObject().put("pk_id", post.getString("pk_id")).put("post_name", post.getString("post_name"))
                    .put("language_category_name", "").put("category_name", category == null ? "" : category.getString("category_name"))
                    .put("location", post.optString("location")).put("price", post.optString("price"))
                    .put("interested_cnt", String.valueOf(interested(post.getString("pk_id")).size()))
                    .put("post_img1_path", post.getString("post_img1_path")).put("post_img2_path", post.getString("post_img2_path"))
                    .put("post_img3_path", post.getString("post_img3_path")));
        }
        return ok().put("base_url", baseUrl()).put("total_posts", String.valueOf(found.size())).put("post_list", page);
    }

    /**
     * The user's recently viewed posts ("latest_view"), favourites ("favourite", paged) or the
     * posts the user chatted about as a buyer ("interest"), most recent first.
     */
    private JSONObject favouriteInterestList(Map<String, String> p) throws JSONException {
        String userId = p.getOrDefault("user_id", "");
        if (userById(userId) == null) {
            return fail("0", "No such user");
        }
        String which = p.getOrDefault("which_list", "");
        java.util.LinkedHashSet<String> ids = new java.util.LinkedHashSet<>();
        for (int i = events.size() - 1; i >= 0; i--) {
            JSONObject event = events.get(i);
            String postId = event.optString("post_id");
            if (!event.optString("user_id").equals(userId) && !(which.equals("interest") && event.optString("chat_user_id").equals(userId))) {
                continue;
            }
            String route = event.getString("route");
            if (which.equals("latest_view") && route.equals("view-post-details")
                    || which.equals("favourite") && route.equals("make-favourite-post") && isFavourite(userId, postId)
                    || which.equals("interest") && route.equals("add-chat-message") && event.getString("chat_user_id").equals(userId)
                    && lastTime("delete-interested-post", userId, postId) < event.getLong("time")) {
                JSONObject post = postById(postId);
                if (post != null && !post.getString("post_status").equals("0")) {
                    ids.add(postId);
                }
            }
        }
        List<String> found = new ArrayList<>(ids);
        int offset = Integer.parseInt(p.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(p.getOrDefault("limit", "10"));
        JSONArray page = new JSONArray();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
            JSONObject post = postById(found.get(i));
            JSONObject owner = userById(post.getString("user_id"));
            page.put(new JSONObject().put("post_id", post.getString("pk_id")).put("post_name", post.getString("post_name"))
                    .put("price", post.optString("price")).put("full_name", owner.getString("full_name"))
                    .put("user_location", post.optString("location")).put("user_profile_pic", owner.getString("profile_pic_path"))
                    .put("isfavourite", isFavourite(userId, post.getString("pk_id")) ? "1" : "0")
                    .put("post_img1_path", post.getString("post_img1_path")).put("post_img2_path", post.getString("post_img2_path"))
                    .put("post_img3_path", post.getString("post_img3_path")));
        }
        return ok().put("base_url", baseUrl()).put("total_posts", String.valueOf(found.size())).put("post_list", page);
    }

    private long lastTime(String route, String userId, String postId) throws JSONException {
        long last = 0;
        for (JSONObject event : events) {
            if (event.getString("route").equals(route) && event.optString("user_id").equals(userId) && event.optString("post_id").equals(postId)) {
                last = event.getLong("time");
            }
        }
        return last;
    }

    /** Registered users other than the requester, by user category and search text, a page of 10. */
    private JSONObject directory(Map<String, String> p) throws JSONException {
        String search = p.getOrDefault("search_term", "").trim().toLowerCase();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject user : users) {
            String text = (user.getString("full_name") + " " + user.optString("business_name") + " " + user.optString("short_description")
                    + " " + user.optString("items")).toLowerCase();
            if (!user.getString("user_id").equals(p.get("user_id")) && user.getString("status").equals("1")
                    && matches(p.get("user_cat_id"), user.getString("user_cat_id")) && text.contains(search)) {
                found.add(user);
            }
        }
        int offset = Integer.parseInt(p.getOrDefault("offset", "0"));
        JSONArray page = new JSONArray();
        for (int i = offset; i < Math.min(found.size(), offset + 10); i++) {
            JSONObject user = found.get(i);
            page.put(new JSONObject().put("pk_id", user.getString("user_id")).put("full_name", user.getString("full_name"))
                    .put("business_name", user.optString("business_name")).put("short_description", user.optString("short_description"))
                    .put("city", user.optString("city")).put("tahsil_name", name("tahsil_list", "tahsils_id", "tahsil_name", user.optString("tahsils_id"), user.optString("pin_code")))
                    .put("district_name", name("district_list", "district_id", "district_name", user.optString("district_id"), user.optString("district_id")))
                    .put("profile_pic_path", user.getString("profile_pic_path")));
        }
        return ok().put("base_url", baseUrl()).put("total_users", String.valueOf(found.size())).put("sellerbuyer_list", page);
    }

    /** The name of a seeded place by its id, or the text the user gave where it is not an id. */
    String name(String list, String idField, String nameField, String id, String text) throws JSONException {
        JSONObject place = find(list, idField, id);
        return place != null ? place.getString(nameField) : text;
    }

    private JSONObject sellerDetails(Map<String, String> p) throws JSONException {
        JSONObject viewer = userById(p.get("user_id"));
        JSONObject seller = userById(p.get("seller_id"));
        if (viewer == null) {
            return fail("4", "No such user");
        }
        JSONArray data = new JSONArray();
        if (seller != null) {
            JSONObject category = find("user_category_list", "user_cat_id", seller.getString("user_cat_id"));
            data.put(new JSONObject().put("pk_id", seller.getString("user_id")).put("full_name", seller.getString("full_name"))
                    .put("user_category_id", seller.getString("user_cat_id")).put("mobile_no", seller.getString("mobile_no"))
                    .put("language_user_category", "").put("user_category", category.getString("user_category"))
                    .put("website", seller.optString("website")).put("alternate_mobile_number", seller.optString("alternate_mobile_number"))
                    .put("email_id", seller.optString("email_id")).put("business_name", seller.optString("business_name"))
                    .put("address_line", seller.optString("address_line")).put("city", seller.optString("city"))
                    .put("tahsil_name", name("tahsil_list", "tahsils_id", "tahsil_name", seller.optString("tahsils_id"), seller.optString("pin_code")))
                    .put("district_name", name("district_list", "district_id", "district_name", seller.optString("district_id"), seller.optString("district_id")))
                    .put("pin_code", seller.optString("pin_code")).put("state_name", name("state_list", "state_id", "state_name", seller.optString("state_id"), seller.optString("state_id")))
                    .put("long_description", seller.optString("long_description")).put("short_description", seller.optString("short_description"))
                    .put("profile_pic_path", seller.getString("profile_pic_path")));
        }
        return ok().put("base_url", baseUrl()).put("sellerbuyer_data", data)
                .put("sharepostdata", new JSONObject(seed.getJSONObject("sharepostdata").toString()).put("seller_id", p.getOrDefault("seller_id", "")))
                .put("user_subscription", new JSONObject().put("user_subscription_status", subscriptionStatus(viewer)));
    }

    /** The news, newest first, by search text, a page of 10. */
    private JSONObject newsList(Map<String, String> p) throws JSONException {
        String search = p.getOrDefault("search_term", "").trim().toLowerCase();
        JSONArray news = seed.getJSONArray("news");
        List<JSONObject> found = new ArrayList<>();
        for (int i = news.length() - 1; i >= 0; i--) {
            JSONObject item = news.getJSONObject(i);
            if ((item.getString("headline") + " " + item.getString("deatil")).toLowerCase().contains(search)) {
                found.add(item);
            }
        }
        int offset = Integer.parseInt(p.getOrDefault("offset", "0"));
        JSONArray page = new JSONArray();
        for (int i = offset; i < Math.min(found.size(), offset + 10); i++) {
            JSONObject item = found.get(i);
            page.put(new JSONObject().put("pk_id", item.getString("id")).put("type", item.getString("type"))
                    .put("heading", item.getString("headline")).put("description", item.getString("deatil"))
                    .put("created_at", item.getString("date")).put("youtube_link", item.getString("youtube_link"))
                    .put("video_thumbnail", item.getString("video_thumbnail").isEmpty() ? "" : baseUrl() + item.getString("video_thumbnail"))
                    .put("advertisement_img_thumb_path", item.getString("advertisement_img_thumb_path")));
        }
        return ok().put("base_url", baseUrl()).put("total_posts", String.valueOf(found.size())).put("news_list", page);
    }

    /** The old password must match the stored one; "2" when it does not, "4" for an unusable new one. */
    private JSONObject changePassword(Map<String, String> p) throws JSONException {
        JSONObject user = userById(p.get("user_id"));
        if (user == null) {
            return fail("0", "No such user");
        }
        if (!user.getString("password").equals(p.get("old_password"))) {
            return fail("2", "The old password does not match");
        }
        String password = p.getOrDefault("new_password", "");
        if (password.length() < 6 || !password.equals(p.get("new_confrm_password"))) {
            return fail("4", "The new password cannot be used");
        }
        user.put("password", password);
        return ok().put("msg", "Password changed");
    }

    /** The plans, with the user's own marked ACTIVE or EXPIRED, and whether the free plan was used. */
    private JSONObject plans(Map<String, String> p) throws JSONException {
        JSONObject user = userById(p.get("user_id"));
        if (user == null) {
            return fail("0", "No such user");
        }
        JSONArray plans = seed.getJSONArray("subscription_plans");
        JSONArray list = new JSONArray();
        for (int i = 0; i < plans.length(); i++) {
            JSONObject plan = plans.getJSONObject(i);
            list.put(new JSONObject().put("subscription_id", plan.getString("subscription_id")).put("name", plan.getString("name"))
                    .put("status", plan.getString("subscription_id").equals(user.optString("subscription_id")) ? subscriptionStatus(user) : "")
                    .put("validity", plan.getString("validity_days") + " days").put("display_fees", plan.getString("display_fees"))
                    .put("discount_text", plan.getString("discount_text")));
        }
        return ok().put("free_subscription_use", user.optBoolean("free_plan_used") ? "yes" : "no").put("plan_list", list);
    }

    /** The users who chatted about the post, other than its owner. */
    java.util.Set<String> interested(String postId) throws JSONException {
        java.util.Set<String> found = new java.util.LinkedHashSet<>();
        for (JSONObject event : events) {
            if (event.getString("route").equals("add-chat-message") && event.optString("post_id").equals(postId)) {
                found.add(event.getString("chat_user_id"));
            }
        }
        return found;
    }

    /** Stores a message of the thread between the post's owner and chat_user_id, and tells the other one. */
    private JSONObject addChatMessage(Map<String, String> p) throws JSONException {
        JSONObject sender = userById(p.get("user_id"));
        JSONObject post = postById(p.get("post_id"));
        if (sender == null || post == null || userById(p.get("chat_user_id")) == null) {
            return fail("0", "This chat is not available");
        }
        String owner = post.getString("user_id");
        String senderId = sender.getString("user_id");
        if (!senderId.equals(owner) && !senderId.equals(p.get("chat_user_id"))) {
            return fail("0", "This chat is not yours");
        }
        if (p.getOrDefault("remark", "").isEmpty() && p.getOrDefault("price", "").isEmpty()) {
            return fail("4", "Empty message");
        }
        record("add-chat-message", p);
        String receiver = senderId.equals(owner) ? p.get("chat_user_id") : owner;
        events.add(new JSONObject().put("route", "notification").put("user_id", receiver).put("redirecttype", "chat")
                .put("message", sender.getString("full_name") + " sent you a message about " + post.getString("post_name"))
                .put("post_id", post.getString("pk_id")).put("msg_by", senderId).put("post_user_id", owner)
                .put("time", System.currentTimeMillis()));
        return ok().put("msg", "Message sent");
    }

    /** A page of 10 of the thread, counted back from the newest and given oldest first. */
    private JSONObject chatList(Map<String, String> p) throws JSONException {
        JSONObject post = postById(p.get("post_id"));
        JSONObject user = userById(p.get("user_id"));
        JSONObject chatUser = userById(p.get("chat_user_id"));
        if (post == null || user == null || chatUser == null) {
            return fail("0", "This chat is not available");
        }
        JSONObject other = user.getString("user_id").equals(post.getString("user_id")) ? chatUser : userById(post.getString("user_id"));
        List<JSONObject> thread = new ArrayList<>();
        for (JSONObject event : events) {
            if (event.getString("route").equals("add-chat-message") && event.getString("post_id").equals(post.getString("pk_id"))
                    && event.getString("chat_user_id").equals(chatUser.getString("user_id"))) {
                thread.add(0, event);
            }
        }
        int offset = Integer.parseInt(p.getOrDefault("offset", "0"));
        JSONArray page = new JSONArray();
        for (int i = Math.min(thread.size(), offset + 10) - 1; i >= offset; i--) {
            JSONObject message = thread.get(i);
            page.put(new JSONObject().put("chat_originated_by_id", message.getString("user_id"))
                    .put("remark", message.optString("remark")).put("price", message.optString("price"))
                    .put("chat_datetime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT)
                            .format(new java.util.Date(message.getLong("time")))));
        }
        JSONObject category = find("category_list", "category_id", post.optString("category_id"));
        return ok().put("base_url", baseUrl()).put("post_status", expire(post).getString("post_status"))
                .put("chat_user_category_id", other.getString("user_cat_id"))
                .put("post_user_data", new JSONObject().put("post_name", post.getString("post_name")).put("language_category_name", "")
                        .put("category_name", category == null ? "" : category.getString("category_name")).put("price", post.optString("price"))
                        .put("post_img1_path", post.getString("post_img1_path")).put("post_img2_path", post.getString("post_img2_path"))
                        .put("post_img3_path", post.getString("post_img3_path")))
                .put("chat_user_data", new JSONObject().put("full_name", other.getString("full_name"))
                        .put("post_location", other.optString("location")).put("mobile_no", other.getString("mobile_no"))
                        .put("chat_user_id", other.getString("user_id")).put("profile_pic_path", other.getString("profile_pic_path")))
                .put("chat_data", page);
    }

    /** The user's chat notifications, and the news and the administrators' notifications, newest first. */
    private JSONObject notificationList(Map<String, String> p) throws JSONException {
        String userId = p.getOrDefault("user_id", "");
        if (userById(userId) == null) {
            return fail("0", "No such user");
        }
        long chatsDeleted = lastTime("delete-chat-notifications", userId);
        long newsDeleted = lastTime("delete-news-custom-notifications", userId);
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject event : events) {
            if (event.getString("route").equals("notification") && event.getString("user_id").equals(userId)
                    && event.getLong("time") > chatsDeleted) {
                all.add(0, notification(event, event.getLong("time")));
            }
        }
        long created = userById(userId).optLong("created", 0);
        if (newsDeleted == 0) {
            JSONArray news = seed.getJSONArray("news");
            for (int i = 0; i < news.length(); i++) {
                all.add(notification(new JSONObject().put("message", news.getJSONObject(i).getString("headline"))
                        .put("redirecttype", "news").put("news_id", news.getJSONObject(i).getString("id")), created));
            }
            JSONArray custom = seed.getJSONArray("custom_notifications");
            for (int i = 0; i < custom.length(); i++) {
                all.add(notification(new JSONObject().put("message", custom.getJSONObject(i).getString("title"))
                        .put("redirecttype", "custom_notification").put("custom_notification_id", custom.getJSONObject(i).getString("id")), created));
            }
        }
        int offset = Integer.parseInt(p.getOrDefault("offset", "0"));
        JSONArray page = new JSONArray();
        for (int i = offset; i < Math.min(all.size(), offset + 10); i++) {
            page.put(all.get(i));
        }
        return ok().put("notificationData", page);
    }

    private static JSONObject notification(JSONObject from, long time) throws JSONException {
        JSONObject item = new JSONObject();
        for (String name : new String[]{"message", "post_id", "msg_by", "redirecttype", "custom_notification_id", "news_id", "post_user_id"}) {
            item.put(name, from.optString(name));
        }
        return item.put("notification_datetime", new java.text.SimpleDateFormat("dd-MM-yyyy hh:mm a", java.util.Locale.ENGLISH)
                .format(new java.util.Date(time)));
    }

    private long lastTime(String route, String userId) throws JSONException {
        long last = 0;
        for (JSONObject event : events) {
            if (event.getString("route").equals(route) && event.optString("user_id").equals(userId)) {
                last = event.getLong("time");
            }
        }
        return last;
    }

    /** The free plan activates at once; a paid plan needs a payment, which the stand-in never takes. */
    private JSONObject saveSubscription(Map<String, String> p) throws JSONException {
        JSONObject user = userById(p.get("user_id"));
        JSONObject plan = find("subscription_plans", "subscription_id", p.get("subscription_id"));
        if (user == null || plan == null) {
            return fail("0", "No such plan");
        }
        if (!plan.getString("fees").equals("0") && !paid) {
            return fail("3", "Payment not received");
        }
        if (plan.getString("fees").equals("0") && user.optBoolean("free_plan_used")) {
            return fail("2", "The free plan has already been used");
        }
        user.put("free_plan_used", user.optBoolean("free_plan_used") || plan.getString("fees").equals("0"))
                .put("subscription_id", plan.getString("subscription_id"))
                .put("subscription_until", System.currentTimeMillis() + Long.parseLong(plan.getString("validity_days")) * 86400000L);
        return ok().put("msg", "Subscription saved");
    }

    /** Whether the payment service answers paid; off here, since the app has no payment code. */
    boolean paid;

    String subscriptionStatus(JSONObject user) throws JSONException {
        if (!user.has("subscription_until")) {
            return "";
        }
        return user.getLong("subscription_until") > System.currentTimeMillis() ? "ACTIVE" : "EXPIRED";
    }

    /** Moves an active post past its validity to expired. */
    JSONObject expire(JSONObject post) throws JSONException {
        if (post.getString("post_status").equals("2") && post.getLong("valid_until") < System.currentTimeMillis()) {
            post.put("post_status", "3");
        }
        return post;
    }

    long days(String setting) throws JSONException {
        return Long.parseLong(seed.getString(setting)) * 86400000L;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date());
    }

    JSONObject postById(String id) {
        for (JSONObject post : posts) {
            if (post.optString("pk_id").equals(id)) {
                return post;
            }
        }
        return null;
    }

    JSONObject userById(String id) {
        for (JSONObject user : users) {
            if (user.optString("user_id").equals(id)) {
                return user;
            }
        }
        return null;
    }

    /** The user fields that login and registration answer. */
    private JSONObject userReply(JSONObject user) throws JSONException {
        return ok().put("user_id", user.getString("user_id"))
                .put("user_category_id", user.getString("user_cat_id"))
                .put("full_name", user.getString("full_name"))
                .put("mobile_no", user.getString("mobile_no"))
                .put("district_id", user.optString("district_id"))
                .put("tahsil_id", user.optString("tahsils_id"))
                .put("location", user.optString("location"))
                .put("latitude", user.optString("latitude"))
                .put("longitude", user.optString("longitude"))
                .put("profile_pic_path", user.getString("profile_pic_path"))
                .put("language_code", user.optString("language_code", "en"))
                .put("group_type", user.getString("group_type"))
                .put("own_referral_number", user.getString("own_referral_number"));
    }

    /** The OTP last sent to the mobile, as the SMS would carry it. */
    public synchronized String sentOtp(String mobile) {
        return otps.get(mobile);
    }

    /** The password last set for the mobile, as the SMS would carry it. */
    public synchronized String sentPassword(String mobile) throws JSONException {
        return user(mobile).getString("password");
    }

    /** Marks a user inactive, as the backend's administrators would. */
    public synchronized void deactivate(String mobile) throws JSONException {
        user(mobile).put("status", "0");
    }

    JSONObject user(String mobile) {
        for (JSONObject user : users) {
            if (user.optString("mobile_no").equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    /** The seed entries of a list whose field equals the value; all of them for a null field. */
    JSONArray select(String list, String field, String value) throws JSONException {
        JSONArray all = seed.getJSONArray(list);
        JSONArray out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (field == null || all.getJSONObject(i).getString(field).equals(value)) {
                out.put(all.getJSONObject(i));
            }
        }
        return out;
    }

    JSONObject find(String list, String field, String value) throws JSONException {
        JSONArray found = select(list, field, value);
        return found.length() == 0 ? null : found.getJSONObject(0);
    }

    JSONObject list(String name, JSONArray items, String empty) throws JSONException {
        return items.length() == 0 ? fail("0", empty) : ok().put(name, items);
    }

    static JSONObject ok() throws JSONException {
        return new JSONObject().put("status", "1");
    }

    static JSONObject fail(String status, String msg) throws JSONException {
        return new JSONObject().put("status", status).put("msg", msg);
    }

    /** The body of the web page at the route, or null when the route is not a page. */
    String page(String route) throws JSONException {
        if (seed.getJSONObject("pages").has(route)) {
            return seed.getJSONObject("pages").getString(route);
        }
        String id = route.substring(route.lastIndexOf('/') + 1);
        if (route.startsWith("view-news-page/")) {
            JSONObject news = find("news", "id", id);
            return news == null ? "<p>This news item is no longer available.</p>"
                    : "<h1>" + news.getString("headline") + "</h1><p>" + news.getString("date") + "</p>" + news.getString("deatil");
        }
        if (route.startsWith("view-custom-notification/")) {
            JSONObject notification = find("custom_notifications", "id", id);
            return notification == null ? "<p>This notification is no longer available.</p>"
                    : "<h1>" + notification.getString("title") + "</h1><p>" + notification.getString("message") + "</p>";
        }
        if (route.startsWith("reports-referral-dashboard/")) {
            JSONObject user = userById(id);
            StringBuilder referred = new StringBuilder();
            int count = 0;
            for (JSONObject other : users) {
                if (user != null && other.optString("referred_by").equals(user.getString("own_referral_number"))) {
                    referred.append("<li>").append(other.getString("full_name")).append("</li>");
                    count++;
                }
            }
            return "<h1>Your referrals</h1><p>Users who registered with your referral number: " + count + "</p><ul>" + referred + "</ul>";
        }
        return null;
    }

    /** The form fields, with those inside appID added where the form does not carry them. */
    private Map<String, String> params(byte[] body) throws Exception {
        Map<String, String> params = new HashMap<>();
        String form = new String(body, StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        if (params.containsKey("appID")) {
            JSONObject app = new JSONObject(decrypt(params.get("appID")));
            for (java.util.Iterator<String> keys = app.keys(); keys.hasNext(); ) {
                String name = keys.next();
                params.putIfAbsent(name, app.getString(name));
            }
        }
        return params;
    }

    /** Reverses the app's appID: '_' and '-' back to '+' and '/', Base64, IV then AES-CBC text. */
    private String decrypt(String appId) throws Exception {
        byte[] input = Base64.getDecoder().decode(appId.replace('_', '+').replace('-', '/'));
        byte[] secret = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret, "AES"), new IvParameterSpec(Arrays.copyOfRange(input, 0, 16)));
        return new String(cipher.doFinal(input, 16, input.length - 16), StandardCharsets.UTF_8);
    }
}
