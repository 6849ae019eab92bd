/*
 * handle merges the query and any JSON body into one string map and serves the sign-in,
 * payment-page, shop and checkout paths without a session. Any other path takes the line from a
 * bearer token or session cookie, or from the network or preference exceptions, then may switch to
 * a named sibling line. answer or api then builds the reply under the server's lock, changing the
 * loaded account objects in place; a null reply becomes 404 and a RuntimeException 500. One random
 * key made per instance signs tokens and payment hashes and keys the AES token, so none outlives
 * the instance.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the self-care app's backend (com.orange.utils.MobistarConstants, string
 * backend_base_url, default port 8080 under /myorange/, setting "standin.backend.port"). It loads a
 * few accounts (prepaid, postpaid, hybrid) from a data file (setting "standin.backend.data", default
 * stubs/standin/accounts.json) and answers in the shapes that com.orange.database.JSONParser reads.
 * Login by phone sends a six-digit one-time code that it generates and then checks; a valid code opens
 * a session (cookie). Writes (options, e-bill address) change the accounts in memory. A request that
 * names a sibling line (secondaryMsisdn) is answered for that line; the Retrofit calls (api/) read a
 * refusal from the HTTP status (400). The operator's network recognises a device on its mobile data
 * (X-SOURCE TELCO): for the line it sees (setting "standin.backend.network", none by default) the
 * implicit sign-in (authenticate) opens a session.
 */
public class BackendServer extends StandIn {

    public static final int DEFAULT_PORT = 8080;
    static final String BASE = "/myorange/";
    static final String COOKIE = "MYORANGE_SESSION";
    static final long OTP_VALIDITY_MS = 5 * 60 * 1000;

    private final JsonObject data;
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    /** Hosted checkouts (payments) by id: what was asked, and the status. */
    private final Map<String, JsonObject> checkouts = new ConcurrentHashMap<>();
    private final byte[] jwtKey = new byte[32];
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** The number of the line the network sees on its mobile data, or null. */
    public volatile String network = System.getProperty("standin.backend.network");

    public BackendServer(int port, Path data) throws IOException {
        super(port);
        try (Reader reader = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            this.data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement account : this.data.getAsJsonArray("accounts")) {
            accounts.put(account.getAsJsonObject().get("MSISDN").getAsString(), account.getAsJsonObject());
        }
        random.nextBytes(jwtKey);
    }

    public BackendServer() throws IOException {
        this(portSetting("standin.backend.port", DEFAULT_PORT),
                Paths.get(System.getProperty("standin.backend.data", "stubs/standin/accounts.json")));
    }

    /** The one-time code last sent to a number (what the SMS would carry), or null. */
    public String lastCode(String msisdn) {
        String[] code = codes.get(normalize(msisdn));
        return code == null ? null : code[0];
    }

    public synchronized JsonObject account(String msisdn) {
        return accounts.get(normalize(msisdn));
    }

    /** Digits only, national 0 replaced by the country code 32. */
    static String normalize(String msisdn) {
        String digits = msisdn == null ? "" : msisdn.replaceAll("[^0-9]", "");
        return digits.startsWith("0") ? "32" + digits.substring(1) : digits;
    }

    @Override
    public void mount(HttpServer server) {
        server.createContext(BASE, exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, "application/json", failure(-1, "MSE_SAL_500", String.valueOf(e)).toString());
            }
        });
        server.createContext("/prepaid-to-postpaid", this::prepaidToPostpaidPage);
    }

    /**
     * The web shop's page that moves a prepaid line to a postpaid plan: it knows the line by the
     * token of its ng-auth cookie (jwtToken's), else it asks to sign in.
     */
    private void prepaidToPostpaidPage(HttpExchange exchange) throws IOException {
        String msisdn = null;
        for (String cookie : String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")).split(";")) {
            String[] kv = cookie.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("ng-auth")) {
                msisdn = verify(kv[1]);
            }
        }
        String title = msisdn == null ? "Sign in" : "Postpaid plans for " + msisdn;
        send(exchange, 200, "text/html", "<html><head><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + (msisdn == null ? "Sign in to change to a postpaid plan." : "Choose the postpaid plan for your line.") + "</p></body></html>");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE.length());
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        if (!"GET".equals(exchange.getRequestMethod())) {
            byte[] body = body(exchange);
            if (body.length > 0) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        }
        if (path.equals("login/phone")) {
            loginPhone(exchange, params);
            return;
        }
        if (path.equals("login/otp")) {
            loginOtp(exchange, params);
            return;
        }
        if (path.equals("wl/pay")) {
            worldLinePage(exchange, params);
            return;
        }
        if (path.equals("shops")) {
            JsonObject shops = ok();
            shops.add("shopList", content("shopList"));
            send(exchange, 200, "application/json", shops.toString());
            return;
        }
        if (path.startsWith("checkout/")) {
            checkoutPage(exchange, path.substring("checkout/".length()), params);
            return;
        }
        String msisdn = session(exchange);
        if (msisdn == null && path.equals("authenticate") && "TELCO".equals(exchange.getRequestHeaders().getFirst("X-SOURCE"))
                && accounts.containsKey(normalize(network))) {
            msisdn = openSession(exchange, normalize(network));
        }
        if (msisdn == null && path.equals("loyalty/offerPreferences") && accounts.containsKey(normalize(params.get("msisdn")))) {
            msisdn = normalize(params.get("msisdn"));
        }
        if (msisdn == null) {
            send(exchange, 401, "application/json", failure(-2, "SAL_0084", "Not signed in").toString());
            return;
        }
        if (path.equals("api/contract/v1/pdf")) {
            send(exchange, 200, "application/pdf", contract(accounts.get(msisdn), params));
            return;
        }
        // a request naming one of the account's sibling lines is answered for that line
        String secondary = normalize(params.get("secondaryMsisdn"));
        if (accounts.get(msisdn).has("siblings") && accounts.get(msisdn).getAsJsonArray("siblings").contains(new com.google.gson.JsonPrimitive(secondary))) {
            msisdn = secondary;
        }
        JsonElement result;
        boolean retrofit = path.startsWith("api/") || path.startsWith("tmf-api/");
        synchronized (this) {
            result = retrofit ? api(path, accounts.get(msisdn), params, exchange)
                    : answer(path, accounts.get(msisdn), params, exchange);
        }
        if (result == null) {
            send(exchange, 404, "application/json", failure(-1, "MSE_SAL_404", "No such service: " + path).toString());
            return;
        }
        if (path.equals("moreInfoContent")) {
            // the app reads this body as a gzip stream of its own (HomeDataManager.decodeData)
            java.io.ByteArrayOutputStream zipped = new java.io.ByteArrayOutputStream();
            try (java.util.zip.GZIPOutputStream gzip = new java.util.zip.GZIPOutputStream(zipped)) {
                gzip.write(result.toString().getBytes(StandardCharsets.UTF_8));
            }
            send(exchange, 200, "application/octet-stream", zipped.toByteArray());
            return;
        }
        // the Retrofit clients read a refusal from the HTTP status
        boolean refused = result.isJsonObject() && result.getAsJsonObject().has("responseCode") && result.getAsJsonObject().get("responseCode").getAsInt() == -1;
        send(exchange, retrofit && refused ? 400 : 200, "application/json", result.toString());
    }

    /** Sends a new six-digit code for a known number; the message carries it after the colon. */
    private void loginPhone(HttpExchange exchange, Map<String, String> params) throws IOException {
        String msisdn = normalize(params.get("msisdn"));
        if (!accounts.containsKey(msisdn)) {
            send(exchange, 200, "application/json", failure(-1, "SAL_0085", "This number is not an Orange customer").toString());
            return;
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(msisdn, new String[] {code, String.valueOf(System.currentTimeMillis() + OTP_VALIDITY_MS)});
        JsonObject ok = ok();
        ok.addProperty("sendOTPMessage", "Your My Orange code:" + code);
        send(exchange, 200, "application/json", ok.toString());
    }

    /** Checks the code once; a right one opens a session. */
    private void loginOtp(HttpExchange exchange, Map<String, String> params) throws IOException {
        String msisdn = normalize(params.get("msisdn"));
        String[] code = codes.get(msisdn);
        String otp = params.get("otp") == null ? "" : params.get("otp").trim();
        if (code == null || Long.parseLong(code[1]) < System.currentTimeMillis() || !code[0].equals(otp)) {
            send(exchange, 200, "application/json", failure(-1, "MSE_SAL_OTP", "Wrong or expired code").toString());
            return;
        }
        codes.remove(msisdn);
        openSession(exchange, msisdn);
        JsonObject ok = ok();
        ok.addProperty("msisdn", msisdn);
        send(exchange, 200, "application/json", ok.toString());
    }

    /** Opens a session for the line; its cookie goes with the answer. */
    private String openSession(HttpExchange exchange, String msisdn) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        sessions.put(token, msisdn);
        exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + token + "; Path=/; HttpOnly");
        return msisdn;
    }

    /** The number of the session: the cookie of the login, or a bearer token that this server signed. */
    private String session(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null && authorization.startsWith("Bearer ")) {
            return verify(authorization.substring(7).trim());
        }
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies == null) {
            return null;
        }
        for (String cookie : cookies.split(";")) {
            String[] kv = cookie.trim().split("=", 2);
            if (kv.length == 2 && COOKIE.equals(kv[0])) {
                return sessions.get(kv[1]);
            }
        }
        return null;
    }

    private JsonObject answer(String path, JsonObject account, Map<String, String> params, HttpExchange exchange) {
        JsonObject ok = ok();
        switch (path) {
            case "authenticate": {
                JsonObject user = new JsonObject();
                user.addProperty("msisdn", account.get("MSISDN").getAsString());
                ok.add("authUserResponse", user);
                return ok;
            }
            case "userProfile": {
                JsonObject profile = new JsonObject();
                JsonObject info = new JsonObject();
                for (String key : new String[] {"MSISDN", "BSCS_ID", "PAYMENT_TYPE", "FIRST_NAME", "CCEMAIL", "ZIP_CODE", "CONTRACT_STATUS", "BIRTHDATE"}) {
                    profile.add(key, account.get(key));
                    info.add(key, account.get(key));
                }
                for (String key : new String[] {"status", "customerType", "customerGroup", "tariffPlan", "tpDisplayName", "tariffPlanDescription", "tariffFlagList", "paymentResponsible"}) {
                    profile.add(key, account.get(key));
                }
                JsonArray infos = new JsonArray();
                infos.add(info);
                profile.add("userProfileInfo", infos);
                ok.add("userProfile", profile);
                return ok;
            }
            case "prepaidBalance": {
                JsonArray balances = account.getAsJsonArray("prepaidBalanceList").deepCopy();
                for (JsonElement balance : balances) {
                    // the amount with its unit, as the app splits it ("12.50 EUR", "2048 MB")
                    JsonObject b = balance.getAsJsonObject();
                    b.addProperty("balanceUnitDisplayString", b.get("value").getAsString() + " " + ("euro".equals(b.get("unit").getAsString()) ? "EUR" : b.get("unit").getAsString()));
                }
                ok.add("prepaidBalanceList", balances);
                return ok;
            }
            case "postpaidBalance":
                ok.add("postpaidBalance", account.get("postpaidBalance"));
                return ok;
            case "invoices":
                ok.add("invoices", account.get("invoices"));
                return ok;
            case "invoices/pdf": {
                JsonObject invoice = invoice(account, params.get("invoiceNumber"));
                if (invoice == null) {
                    return failure(-1, "MSE_SAL_INVOICE", "No such invoice");
                }
                JsonObject file = new JsonObject();
                file.addProperty("fileName", invoice.get("billInternalNo").getAsString() + ".pdf");
                file.addProperty("fileContent", Base64.getEncoder().encodeToString(pdf(account, invoice)));
                ok.add("invoiceFileDetail", file);
                return ok;
            }
            case "invoices/email":
                ok.add("emailId", account.get("CCEMAIL"));
                ok.addProperty("emailStatus", account.has("ebill") && account.get("ebill").getAsBoolean() ? "ACTIVE" : "INACTIVE");
                return ok;
            case "einvoice/activate":
            case "einvoice/update": {
                String email = params.get("emailAddress");
                if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return failure(-1, "MSE_SAL_EMAIL", "Invalid e-mail address");
                }
                account.addProperty("CCEMAIL", email);
                account.addProperty("ebill", true);
                ok.addProperty("emailId", email);
                ok.addProperty("emailStatus", "ACTIVE");
                return ok;
            }
            case "options/activated":
                ok.add("offeredOptions", account.get("activatedOptions"));
                return ok;
            case "options/prepaidActivated":
                ok.add("prepaidActiveOptions", account.get("activatedOptions"));
                return ok;
            case "options/offered": {
                JsonArray groups = new JsonArray();
                Map<String, JsonObject> byCategory = new LinkedHashMap<>();
                for (JsonElement option : account.getAsJsonArray("offeredOptions")) {
                    String category = option.getAsJsonObject().get("displayCategory").getAsString();
                    JsonObject group = byCategory.computeIfAbsent(category, c -> {
                        JsonObject g = new JsonObject();
                        g.addProperty("displayCategory", c);
                        g.add("options", new JsonArray());
                        groups.add(g);
                        return g;
                    });
                    group.getAsJsonArray("options").add(option);
                }
                ok.add("offeredOptions", groups);
                return ok;
            }
            case "options/add":
                return move(account, "offeredOptions", "activatedOptions", params.get("offerId"), ok);
            case "options/deactivate":
                return move(account, "activatedOptions", "offeredOptions", params.get("offerId"), ok);
            case "reload/info": {
                JsonObject reloaded = params.containsKey("otherMsisdn") ? accounts.get(normalize(params.get("otherMsisdn"))) : account;
                boolean prepaid = false;
                for (JsonElement balance : reloaded == null ? new JsonArray() : reloaded.getAsJsonArray("prepaidBalanceList")) {
                    prepaid |= "MAIN".equals(balance.getAsJsonObject().get("balanceId").getAsString());
                }
                ok.addProperty("reloadEligibility", prepaid);
                ok.addProperty("customerIdentified", reloaded != null);
                ok.add("reloadAmounts", prepaid ? content("reloadAmounts") : new JsonArray());
                if (!prepaid) {
                    ok.add("errorInfo", failure(0, "SAL_RELOAD", reloaded == null ? "This number is not an Orange customer"
                            : "This number has a subscription: it cannot be topped up").get("errorInfo"));
                }
                return ok;
            }
            case "reload/help":
                ok.add("reloadHelp", content("reloadHelp"));
                return ok;
            case "customerService":
                ok.add("customerServicesContent", content("customerServicesContent"));
                return ok;
            case "about":
                ok.add("aboutAppContent", content("aboutAppContent"));
                return ok;
            case "faq":
                ok.add("faqCategories", content("faqCategories"));
                return ok;
            case "siblingAccounts": {
                JsonArray profiles = new JsonArray();
                if (account.has("siblings")) {
                    for (JsonElement sibling : account.getAsJsonArray("siblings")) {
                        JsonObject other = accounts.get(sibling.getAsString());
                        JsonObject profile = new JsonObject();
                        profile.add("msisdn", other.get("MSISDN"));
                        profile.add("bscsId", other.get("BSCS_ID"));
                        for (String key : new String[] {"customerType", "tariffPlan", "tpDisplayName", "tariffPlanDescription", "tariffFlagList", "comercialServices"}) {
                            profile.add(key, other.get(key));
                        }
                        profiles.add(profile);
                    }
                }
                ok.add("siblingAccountsProfile", profiles);
                ok.addProperty("pageNumber", 1);
                ok.addProperty("noofPages", 1);
                return ok;
            }
            case "loyalty/program": {
                JsonObject loyalty = account.has("loyalty") ? account.getAsJsonObject("loyalty") : null;
                ok.addProperty("status", loyalty == null ? "NOT_MEMBER" : loyalty.get("status").getAsString());
                ok.addProperty("description", loyalty == null ? "" : loyalty.get("description").getAsString());
                return ok;
            }
            case "loyalty/extendedRewards":
                ok.add("campaigns", account.has("loyalty") ? account.getAsJsonObject("loyalty").get("campaigns") : new JsonArray());
                return ok;
            case "loyalty/orangeBoxOffers": {
                JsonObject box = account.has("loyalty") && account.getAsJsonObject("loyalty").has("orangeBox")
                        ? account.getAsJsonObject("loyalty").getAsJsonObject("orangeBox") : null;
                if (box == null) {
                    return ok;
                }
                JsonObject header = box.deepCopy();
                header.remove("offers");
                ok.add("orangeBox", header);
                ok.add("orangeBoxOffers", box.get("offers"));
                return ok;
            }
            case "loyalty/acceptOffer": {
                JsonObject boxOffer = boxOffer(account, params.get("offerId"));
                if (boxOffer != null) {
                    if (!"false".equals(boxOffer.get("purchased").getAsString())) {
                        return failure(-1, "MSE_SAL_OFFER", "This treat was already taken");
                    }
                    boxOffer.addProperty("purchased", "true");
                    JsonObject voucher = new JsonObject();
                    voucher.addProperty("code", base64Url(java.nio.ByteBuffer.allocate(8).putLong(random.nextLong()).array()).toUpperCase(java.util.Locale.ROOT));
                    voucher.add("type", boxOffer.get("type"));
                    JsonObject taken = new JsonObject();
                    taken.add("offerId", boxOffer.get("offerId"));
                    taken.add("offerName", boxOffer.get("offerName"));
                    taken.add("description", boxOffer.get("description"));
                    ok.add("voucher", voucher);
                    ok.add("offer", taken);
                    return ok;
                }
                JsonObject offer = offer(account, params.get("offerId"));
                if (offer == null || !"AVAILABLE".equals(offer.get("status").getAsString())) {
                    return failure(-1, "MSE_SAL_OFFER", "This gift cannot be accepted");
                }
                String code = base64Url(java.nio.ByteBuffer.allocate(8).putLong(random.nextLong()).array()).toUpperCase(java.util.Locale.ROOT);
                offer.addProperty("status", "ACCEPTED");
                offer.addProperty("accepteddate", java.time.LocalDate.now().toString());
                offer.addProperty("voucher", code);
                JsonObject voucher = new JsonObject();
                voucher.addProperty("code", code);
                voucher.add("type", offer.get("type"));
                voucher.add("expiryDate", offer.get("enddate"));
                JsonObject accepted = new JsonObject();
                accepted.add("offerId", offer.get("offerId"));
                accepted.add("offerName", offer.get("name"));
                accepted.add("description", offer.get("description"));
                accepted.add("termOfCondition", offer.get("tandc"));
                ok.add("voucher", voucher);
                ok.add("offer", accepted);
                return ok;
            }
            case "loyalty/shareGift": {
                JsonObject offer = offer(account, params.get("offerId"));
                String target = normalize(params.get("targetMsisdn"));
                JsonObject other = accounts.get(target);
                if (offer == null || !"AVAILABLE".equals(offer.get("status").getAsString()) || other == null
                        || !account.has("family") || !account.getAsJsonObject("family").getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(target))) {
                    return failure(-1, "MSE_SAL_SHARE", "This gift cannot be shared with that number");
                }
                offer.addProperty("status", "SHARED");
                offer.addProperty("accepteddate", java.time.LocalDate.now().toString());
                offer.addProperty("transferredToMsisdn", target);
                JsonObject gift = offer.deepCopy();
                gift.addProperty("status", "AVAILABLE");
                gift.remove("accepteddate");
                gift.remove("transferredToMsisdn");
                gift.addProperty("transferredByMsisdn", account.get("MSISDN").getAsString());
                JsonObject campaign = new JsonObject();
                campaign.addProperty("campaignId", "SHARED-" + gift.get("offerId").getAsString());
                campaign.addProperty("name", "shared");
                campaign.addProperty("title", "A gift from " + account.get("FIRST_NAME").getAsString());
                // the receiver's campaign runs as long as the gift (the app counts its days left)
                campaign.add("startdate", gift.get("startdate"));
                campaign.add("enddate", gift.get("enddate"));
                JsonObject reward = new JsonObject();
                reward.addProperty("rewardId", params.getOrDefault("rewardId", ""));
                reward.addProperty("status", "ACTIVE");
                JsonObject offers = new JsonObject();
                JsonArray list = new JsonArray();
                list.add(gift);
                offers.add("offer", list);
                reward.add("offersList", offers);
                campaign.add("reward", reward);
                other.getAsJsonObject("loyalty").getAsJsonArray("campaigns").add(campaign);
                ok.addProperty("successMessage", "Your gift was shared with " + other.get("FIRST_NAME").getAsString());
                return ok;
            }
            case "loyalty/archivedOffers": {
                JsonArray timelines = new JsonArray();
                for (JsonObject offer : offers(account)) {
                    if (offer.has("accepteddate")) {
                        JsonObject archived = offer.deepCopy();
                        archived.add("offerName", offer.get("name"));
                        if (offer.has("voucher")) {
                            JsonObject voucher = new JsonObject();
                            voucher.add("code", offer.get("voucher"));
                            voucher.add("type", offer.get("type"));
                            voucher.add("expiryDate", offer.get("enddate"));
                            archived.add("voucher", voucher);
                        }
                        timelines.add(archived);
                    }
                }
                ok.add("timelines", timelines);
                return ok;
            }
            case "loyalty/extendedBadges": {
                JsonArray badges = new JsonArray();
                int accepted = 0;
                int shared = 0;
                for (JsonObject offer : offers(account)) {
                    accepted += "ACCEPTED".equals(offer.get("status").getAsString()) ? 1 : 0;
                    shared += "SHARED".equals(offer.get("status").getAsString()) ? 1 : 0;
                }
                badges.add(badge("B-FIRST-GIFT", "Gamification", "First gift", "You accepted your first gift", accepted > 0));
                badges.add(badge("B-SHARER", "Gamification", "Generous", "You shared a gift with your family", shared > 0));
                badges.add(badge("B-COLLECTOR", "Gamification", "Collector", "You accepted three gifts", accepted >= 3));
                ok.addProperty("status", account.has("loyalty") ? account.getAsJsonObject("loyalty").get("status").getAsString() : "NOT_MEMBER");
                ok.addProperty("description", accepted + " gifts accepted, " + shared + " shared");
                if (account.has("loyalty")) {
                    java.time.Period tenure = java.time.Period.between(java.time.LocalDate.parse(account.getAsJsonObject("loyalty").get("customerSince").getAsString()), java.time.LocalDate.now());
                    badges.add(badge("B-LOYAL", "Loyalty", "Loyal for " + tenure.getYears() + " years", "You have been with Orange since "
                            + account.getAsJsonObject("loyalty").get("customerSince").getAsString(), true));
                    JsonObject details = new JsonObject();
                    // the stars collected: the gamification badges awarded
                    details.addProperty("gamificationStatus", String.valueOf((accepted > 0 ? 1 : 0) + (shared > 0 ? 1 : 0) + (accepted >= 3 ? 1 : 0)));
                    JsonObject years = new JsonObject();
                    years.addProperty("years", String.valueOf(tenure.getYears()));
                    years.addProperty("months", String.valueOf(tenure.getMonths()));
                    details.add("tenure", years);
                    ok.add("subscriberDetails", details);
                    JsonObject survey = content("offerSurvey").getAsJsonObject();
                    java.util.List<String> chosen = java.util.Arrays.asList(account.has("offerPreferences") ? account.get("offerPreferences").getAsString().split(",") : new String[0]);
                    for (JsonElement category : survey.getAsJsonObject("categories").getAsJsonArray("offerCategory")) {
                        for (JsonElement sub : category.getAsJsonObject().getAsJsonObject("subcategories").getAsJsonArray("subcategory")) {
                            sub.getAsJsonObject().addProperty("subcategorySelected", chosen.contains(sub.getAsJsonObject().get("subcategoryPreference").getAsString()));
                        }
                    }
                    ok.add("offerSurvey", survey);
                }
                ok.add("extendedBadges", badges);
                return ok;
            }
            case "promotions": {
                JsonArray categories = content("promotions").getAsJsonArray();
                for (JsonElement category : categories) {
                    // the products offered to the segment asked for
                    JsonArray products = category.getAsJsonObject().getAsJsonArray("products");
                    for (int i = products.size() - 1; i >= 0; i--) {
                        JsonObject product = products.get(i).getAsJsonObject();
                        if (product.has("segments") && !product.getAsJsonArray("segments").contains(new com.google.gson.JsonPrimitive(
                                params.getOrDefault("customerType", account.get("customerType").getAsString()).toLowerCase(java.util.Locale.ROOT)))) {
                            products.remove(i);
                        }
                    }
                }
                ok.add("categoris", categories);
                return ok;
            }
            case "tariffDescription": {
                JsonObject description = new JsonObject();
                JsonArray mobile = new JsonArray();
                for (JsonElement t : data.getAsJsonArray("tariffs")) {
                    JsonObject tariff = t.getAsJsonObject();
                    JsonObject product = new JsonObject();
                    product.add("tariffid", tariff.get("id"));
                    product.add("tpDisplayName", tariff.get("name"));
                    product.add("tariffPlanName", tariff.get("name"));
                    product.add("tariffDescription", tariff.get("tariffDescription"));
                    product.add("price", tariff.get("price"));
                    mobile.add(product);
                }
                JsonObject internetTv = content("internetTv").getAsJsonObject();
                description.add("mobile", mobile);
                description.add("internet", internetTv.get("internet"));
                description.add("tv", internetTv.get("tv"));
                JsonArray mine = new JsonArray();
                for (JsonElement product : mobile) {
                    if (product.getAsJsonObject().get("tariffid").equals(account.get("tariffPlan"))) {
                        mine.add(product);
                    }
                }
                description.add("viewProducts", mine);
                ok.add("productDescription", description);
                return ok;
            }
            case "productLoyaltyInfo": {
                if (!account.has("products") || account.getAsJsonArray("products").size() == 0) {
                    return ok;
                }
                JsonObject product = account.getAsJsonArray("products").get(0).getAsJsonObject();
                java.time.LocalDate start = java.time.LocalDate.parse(product.get("contractStartDate").getAsString());
                int months = product.get("loyaltyLength").getAsInt();
                JsonObject loyalty = new JsonObject();
                loyalty.add("productCatalogId", product.getAsJsonObject("productOffering").get("id"));
                loyalty.addProperty("loyaltyStartDate", start + "T00:00:00.000Z");
                loyalty.addProperty("loyaltyEndDate", start.plusMonths(months) + "T00:00:00.000Z");
                loyalty.addProperty("loyaltyDuration", String.valueOf(months));
                loyalty.addProperty("loyaltyType", start.plusMonths(months).isAfter(java.time.LocalDate.now()) ? "ACTIVE" : "ENDED");
                loyalty.add("logicalResourceId", account.get("MSISDN"));
                ok.add("productLoyaltyDetail", loyalty);
                return ok;
            }
            case "options/terms": {
                JsonObject option = option(account, params.get("offerId"));
                JsonObject terms = new JsonObject();
                terms.addProperty("termsAndCondition", option == null ? "No such option"
                        : option.get("productName").getAsString() + ": " + option.get("price").getAsString()
                        + " EUR a month, billed from the day it is added, stopped at the end of the month it is removed.");
                ok.add("termsCondition", terms);
                return ok;
            }
            case "options/modifyLimit":
                if (option(account, params.get("offerId")) == null) {
                    return failure(-1, "MSE_SAL_OPTION", "No such option");
                }
                ok.add("modifyLimitForOption", content("optionLimits"));
                return ok;
            case "options/modify": {
                JsonObject option = option(account, params.get("offerId"));
                boolean known = false;
                for (JsonElement limit : content("optionLimits").getAsJsonArray()) {
                    known |= limit.getAsJsonObject().get("planID").getAsString().equals(params.get("modifiedLimit"))
                            || limit.getAsJsonObject().get("planAmount").getAsString().equals(params.get("modifiedLimit"));
                }
                if (option == null || !known) {
                    return failure(-1, "MSE_SAL_OPTION", "This limit cannot be set on this option");
                }
                option.addProperty("prodValue", params.get("modifiedLimit"));
                ok.addProperty("responseMessage", params.get("modifiedLimit"));
                return ok;
            }
            case "loyalty/familyMembers": {
                if (!account.has("family")) {
                    return ok;
                }
                JsonObject family = account.getAsJsonObject("family");
                JsonObject details = new JsonObject();
                details.add("familyId", family.get("familyId"));
                details.addProperty("familyMembersCount", family.getAsJsonArray("members").size() - 1);
                JsonObject members = new JsonObject();
                JsonArray others = family.getAsJsonArray("members").deepCopy();
                others.remove(account.get("MSISDN"));
                members.add("msisdns", others);
                details.add("familyMembers", members);
                ok.add("familyMemberDetails", details);
                return ok;
            }
            case "moreInfoContent": {
                // the texts of the segment, in the language asked for (else English)
                JsonObject content = content("moreInfoContent").getAsJsonObject();
                String lang = params.getOrDefault("languageCode", "EN").toUpperCase(java.util.Locale.ROOT);
                String segment = params.getOrDefault("segment", account.get("customerType").getAsString()).toLowerCase(java.util.Locale.ROOT);
                JsonArray details = new JsonArray();
                for (JsonElement e : content.getAsJsonArray("entries")) {
                    JsonObject entry = e.getAsJsonObject();
                    if (!entry.has("segments") || entry.getAsJsonArray("segments").contains(new com.google.gson.JsonPrimitive(segment))) {
                        JsonObject detail = new JsonObject();
                        detail.add("contentId", entry.get("contentId"));
                        detail.add("content", entry.has(lang) ? entry.get(lang) : entry.get("EN"));
                        details.add(detail);
                    }
                }
                ok.add("moreInfoContentDetails", details);
                ok.add("lastModifiedTimeStamp", content.get("lastModifiedTimeStamp"));
                ok.add("orangeappInfoContent", content.get("orangeappInfoContent"));
                return ok;
            }
            case "invoices/wlHash": {
                String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                String page = "http://" + exchange.getRequestHeaders().getFirst("Host") + BASE + "wl/pay";
                JsonObject details = new JsonObject();
                details.addProperty("wlTimestamp", timestamp);
                details.addProperty("wlHash", base64Url(hmac(account.get("MSISDN").getAsString() + "|" + timestamp)));
                details.addProperty("wlUrl", page);
                details.addProperty("wlReloadUrl", page);
                ok.add("worldLineDetails", details);
                return ok;
            }
            case "invoices/callbackWlHash": {
                String result = params.getOrDefault("feedBackParam", "");
                String expected = base64Url(hmac(result + "|" + params.get("callBackTimestamp")));
                if (!expected.equals(params.get("callBackHash"))) {
                    return failure(-1, "MSE_SAL_HASH", "The payment result could not be verified");
                }
                ok.addProperty("hashValidationMessage", result);
                return ok;
            }
            case "loyalty/offerPreferences":
                if (!params.containsKey("subcategory_preferences")) {
                    return failure(-1, "MSE_SAL_PREFERENCES", "No preferences");
                }
                account.addProperty("offerPreferences", params.get("subcategory_preferences"));
                ok.add("subcategory_preferences", account.get("offerPreferences"));
                return ok;
            case "jwtToken": {
                // for the signed-in line, or the sibling line the request names
                ok.addProperty("authToken", jwt(account.get("MSISDN").getAsString()));
                return ok;
            }
            default:
                return null;
        }
    }

    /** An option the account has or is offered, by product id. */
    private static JsonObject option(JsonObject account, String productId) {
        for (String list : new String[] {"activatedOptions", "offeredOptions"}) {
            for (JsonElement option : account.getAsJsonArray(list)) {
                if (option.getAsJsonObject().get("productId").getAsString().equals(productId)) {
                    return option.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject badge(String id, String category, String name, String description, boolean awarded) {
        JsonObject badge = new JsonObject();
        badge.addProperty("badgeId", id);
        badge.addProperty("name", name);
        badge.addProperty("category", category);
        badge.addProperty("description", description);
        badge.addProperty("display", awarded ? "AWARDED" : "PENDING");
        badge.addProperty("pendingDescription", "Not yet: " + description.toLowerCase(java.util.Locale.ROOT));
        if (awarded) {
            badge.addProperty("awardDate", java.time.LocalDate.now().toString());
        }
        return badge;
    }

    /** Every loyalty offer of the account's campaigns. */
    private static java.util.List<JsonObject> offers(JsonObject account) {
        java.util.List<JsonObject> offers = new java.util.ArrayList<>();
        if (account.has("loyalty")) {
            for (JsonElement campaign : account.getAsJsonObject("loyalty").getAsJsonArray("campaigns")) {
                for (JsonElement offer : campaign.getAsJsonObject().getAsJsonObject("reward").getAsJsonObject("offersList").getAsJsonArray("offer")) {
                    offers.add(offer.getAsJsonObject());
                }
            }
        }
        return offers;
    }

    /** An offer of the account's loyalty box, by id. */
    private static JsonObject boxOffer(JsonObject account, String offerId) {
        if (!account.has("loyalty") || !account.getAsJsonObject("loyalty").has("orangeBox")) {
            return null;
        }
        for (JsonElement offer : account.getAsJsonObject("loyalty").getAsJsonObject("orangeBox").getAsJsonArray("offers")) {
            if (offer.getAsJsonObject().get("offerId").getAsString().equals(offerId)) {
                return offer.getAsJsonObject();
            }
        }
        return null;
    }

    /** A loyalty offer of the account's campaigns, by id. */
    private static JsonObject offer(JsonObject account, String offerId) {
        for (JsonObject offer : offers(account)) {
            if (offer.get("offerId").getAsString().equals(offerId)) {
                return offer;
            }
        }
        return null;
    }

    /** A piece of the data file's shared content (help texts, FAQ, about). */
    private JsonElement content(String name) {
        return data.getAsJsonObject("content").get(name).deepCopy();
    }

    /** An HS256 token for the number, valid one hour, signed with this run's key. */
    String jwt(String msisdn) {
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", msisdn);
        claims.addProperty("iat", System.currentTimeMillis() / 1000);
        claims.addProperty("exp", System.currentTimeMillis() / 1000 + 3600);
        String unsigned = base64Url("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64Url(claims.toString().getBytes(StandardCharsets.UTF_8));
        return unsigned + "." + base64Url(hmac(unsigned));
    }

    /** The number of a token this server signed and that has not expired, else null. */
    String verify(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3 || !java.security.MessageDigest.isEqual(
                base64Url(hmac(parts[0] + "." + parts[1])).getBytes(StandardCharsets.US_ASCII), parts[2].getBytes(StandardCharsets.US_ASCII))) {
            return null;
        }
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        return claims.get("exp").getAsLong() < System.currentTimeMillis() / 1000 ? null : claims.get("sub").getAsString();
    }

    private byte[] hmac(String text) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(jwtKey, "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.US_ASCII));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String base64Url(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** The Retrofit services (paths under api/), which the app calls with the bearer token. */
    private JsonElement api(String path, JsonObject account, Map<String, String> params, HttpExchange exchange) {
        String msisdn = account.get("MSISDN").getAsString();
        if (path.equals("api/featureFlags/v1")) {
            return data.get("featureFlags");
        }
        if (path.equals("api/incidentBanner/v1")) {
            return data.has("incidentBanner") ? data.get("incidentBanner") : new JsonObject();
        }
        if (path.equals("api/callmebackselfcare/v1/callMeBackInformation")) {
            JsonObject info = account.getAsJsonObject("callMeBack").deepCopy();
            info.addProperty("serviceInternalId", account.get("BSCS_ID").getAsString());
            info.addProperty("resetDate", java.time.LocalDate.now().withDayOfMonth(1).plusMonths(1).toString());
            return info;
        }
        if (path.equals("api/callmebackselfcare/v1/callMeBack")) {
            JsonObject callMeBack = account.getAsJsonObject("callMeBack");
            int available = callMeBack.get("availableSMS").getAsInt();
            if (normalize(params.get("msisdn")).isEmpty()) {
                return failure(-1, "MSE_SAL_CALLMEBACK", "A number to call back is needed");
            }
            if (available <= 0) {
                return failure(-1, "MSE_SAL_CALLMEBACK", "No call-me-back message left this month");
            }
            callMeBack.addProperty("availableSMS", available - 1);
            JsonObject sent = ok();
            sent.addProperty("msisdn", params.get("msisdn"));
            sent.add("availableSMS", callMeBack.get("availableSMS"));
            return sent;
        }
        if (path.equals("api/payment/v1/hostedcheckouts")) {
            JsonObject info = params.containsKey("paymentInfo") ? JsonParser.parseString(params.get("paymentInfo")).getAsJsonObject() : new JsonObject();
            String reloaded = normalize(params.getOrDefault("msisdnReloaded", msisdn));
            if (!accounts.containsKey(reloaded) || !info.has("totalAmount") || info.get("totalAmount").getAsDouble() <= 0) {
                return failure(-1, "MSE_SAL_PAYMENT", "Unknown number or no amount");
            }
            String id = base64Url(java.nio.ByteBuffer.allocate(8).putLong(random.nextLong()).array());
            JsonObject checkout = new JsonObject();
            checkout.addProperty("hostedCheckoutId", id);
            checkout.addProperty("merchantReference", "MR-" + reloaded + "-" + (checkouts.size() + 1));
            checkout.addProperty("msisdnReloaded", reloaded);
            checkout.add("paymentInfo", info);
            checkout.addProperty("returnURL", params.getOrDefault("returnURL", ""));
            checkout.addProperty("status", "IN_PROGRESS");
            checkouts.put(id, checkout);
            JsonObject response = new JsonObject();
            response.addProperty("hostedCheckoutId", id);
            response.add("merchantReference", checkout.get("merchantReference"));
            response.addProperty("RETURNMAC", base64Url(hmac(id)));
            response.addProperty("redirectUrl", "http://" + exchange.getRequestHeaders().getFirst("Host") + BASE + "checkout/" + id);
            return response;
        }
        if (path.startsWith("api/payment/v1/") && path.contains("/hostedcheckouts/")) {
            JsonObject checkout = checkouts.get(path.substring(path.lastIndexOf('/') + 1));
            if (checkout == null) {
                return null;
            }
            JsonObject status = new JsonObject();
            for (String key : new String[] {"hostedCheckoutId", "merchantReference", "status", "paymentId"}) {
                if (checkout.has(key)) {
                    status.add(key, checkout.get(key));
                }
            }
            return status;
        }
        if (path.equals("tmf-api/productInventory/v4/product")) {
            return account.has("products") ? account.get("products") : new JsonArray();
        }
        if (path.equals("api/installedOffers/v1/search")) {
            // the installed products of the line and of its sibling lines, by number
            JsonArray lines = new JsonArray();
            JsonArray numbers = account.has("siblings") ? account.getAsJsonArray("siblings").deepCopy() : new JsonArray();
            numbers.add(msisdn);
            for (JsonElement number : numbers) {
                JsonObject other = accounts.get(number.getAsString());
                JsonObject line = new JsonObject();
                line.addProperty("installedOfferTelNo", number.getAsString());
                line.add("installedProducts", other.has("installedProducts") ? other.get("installedProducts") : new JsonArray());
                lines.add(line);
            }
            JsonArray pages = new JsonArray();
            pages.add(lines);
            return pages;
        }
        if (path.equals("api/tariffSwap/v1")) {
            JsonObject tariff = null;
            for (JsonElement t : data.getAsJsonArray("tariffs")) {
                if (t.getAsJsonObject().get("id").getAsString().equals(params.get("PrimaryOfferId"))
                        && t.getAsJsonObject().get("paymentType").getAsString().equals(account.get("PAYMENT_TYPE").getAsString())) {
                    tariff = t.getAsJsonObject();
                }
            }
            if (tariff == null || !normalize(params.getOrDefault("MSISDN", msisdn)).equals(msisdn)) {
                return failure(-1, "MSE_SAL_TARIFF", "This tariff is not available for this line");
            }
            account.add("tariffPlan", tariff.get("id"));
            account.add("tpDisplayName", tariff.get("name"));
            JsonObject swapped = ok();
            swapped.add("tariffPlan", tariff.get("id"));
            return swapped;
        }
        if (path.equals("api/localPromo/v1")) {
            JsonObject promo = new JsonObject();
            promo.addProperty("customerAccountId", params.getOrDefault("customerAccountId", account.get("BSCS_ID").getAsString()));
            promo.addProperty("logicalResoureID", params.getOrDefault("logicalResourceId", msisdn));
            JsonArray subscriptions = new JsonArray();
            JsonObject subscription = new JsonObject();
            // the line in national form, its tariff's price and its promotions
            subscription.addProperty("msisdn", "0" + msisdn.substring(2));
            subscription.add("offerId", account.get("tariffPlan"));
            subscription.add("planName", account.get("tpDisplayName"));
            subscription.add("category", account.get("PAYMENT_TYPE"));
            subscription.addProperty("isLegacy", false);
            for (JsonElement t : data.getAsJsonArray("tariffs")) {
                if (t.getAsJsonObject().get("id").equals(account.get("tariffPlan"))) {
                    JsonObject price = new JsonObject();
                    price.add("amount", t.getAsJsonObject().get("price"));
                    price.addProperty("unit", "EUR");
                    price.addProperty("chargePeriod", "month");
                    subscription.add("price", price);
                }
            }
            subscription.add("priceAlteration", account.has("promos") ? account.get("promos") : new JsonArray());
            subscriptions.add(subscription);
            promo.add("subscriptions", subscriptions);
            return promo;
        }
        if (path.equals("api/cyan/v1/encryptedJwt")) {
            try {
                byte[] iv = new byte[12];
                random.nextBytes(iv);
                javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(jwtKey, "AES"),
                        new javax.crypto.spec.GCMParameterSpec(128, iv));
                JsonObject token = new JsonObject();
                token.addProperty("token", base64Url(iv) + "." + base64Url(cipher.doFinal(jwt(msisdn).getBytes(StandardCharsets.US_ASCII))));
                return token;
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        if (path.equals("api/callit/v1/callRequest")) {
            JsonObject call = new JsonObject();
            if (params.getOrDefault("zipCode", "").isEmpty() || params.getOrDefault("product", "").isEmpty()) {
                return failure(-1, "MSE_SAL_CALLIT", "Zip code and product are needed");
            }
            if (!account.has("callRequests")) {
                account.add("callRequests", new JsonArray());
            }
            JsonObject request = new JsonObject();
            params.forEach(request::addProperty);
            account.getAsJsonArray("callRequests").add(request);
            call.addProperty("status", "OK");
            call.addProperty("id", "CALL-" + msisdn + "-" + account.getAsJsonArray("callRequests").size());
            call.addProperty("message", "We will call you about " + params.get("product"));
            return call;
        }
        if (path.equals("tmf-api/quoteManagement/v4/quote")) {
            JsonObject quote = new JsonObject();
            JsonArray items = params.containsKey("quoteItem") ? JsonParser.parseString(params.get("quoteItem")).getAsJsonArray() : new JsonArray();
            if (items.size() == 0) {
                return failure(-1, "MSE_SAL_QUOTE", "A quote needs items");
            }
            if (!account.has("quotes")) {
                account.add("quotes", new JsonArray());
            }
            quote.addProperty("id", "Q" + (account.getAsJsonArray("quotes").size() + 1));
            // each item keeps the id the app gave it, priced from its product's description
            JsonObject internetTv = content("internetTv").getAsJsonObject();
            JsonArray products = internetTv.getAsJsonArray("internet").deepCopy();
            products.addAll(internetTv.getAsJsonArray("tv"));
            for (JsonElement item : items) {
                for (JsonElement product : products) {
                    if (product.getAsJsonObject().get("tariffid").equals(item.getAsJsonObject().getAsJsonObject("productOffering").get("id"))) {
                        JsonObject price = JsonParser.parseString("{\"priceType\": \"recurring\", \"recurringChargePeriod\": \"month\", \"price\": {\"taxIncludedAmount\": {\"unit\": \"EUR\"}}}").getAsJsonObject();
                        price.getAsJsonObject("price").getAsJsonObject("taxIncludedAmount").add("value", product.getAsJsonObject().get("price"));
                        JsonArray prices = new JsonArray();
                        prices.add(price);
                        item.getAsJsonObject().add("quoteItemPrice", prices);
                    }
                }
            }
            if (params.containsKey("relatedParty")) {
                quote.add("relatedParty", JsonParser.parseString(params.get("relatedParty")));
            }
            quote.add("quoteItem", items);
            account.getAsJsonArray("quotes").add(quote);
            return quote;
        }
        if (path.equals("tmf-api/resource-order-management/v3/")) {
            String code = base64Url(java.nio.ByteBuffer.allocate(8).putLong(random.nextLong()).array()).toUpperCase(java.util.Locale.ROOT);
            String iccid = "8932" + String.format("%015d", Math.abs(random.nextLong()) % 1_000_000_000_000_000L);
            JsonObject order = new JsonObject();
            order.addProperty("id", "RO-" + code);
            order.addProperty("code", 200);
            order.addProperty("resourceOrderDate", java.time.Instant.now().toString());
            order.addProperty("category", params.getOrDefault("category", "eSIM"));
            JsonObject attachment = new JsonObject();
            attachment.addProperty("attachmentType", "QRCode");
            // the QR code image (PNG, Base64) of the activation code, as a new device scans it
            attachment.addProperty("content", Base64.getEncoder().encodeToString(qrCode("LPA:1$" + exchange.getRequestHeaders().getFirst("Host") + "$" + code)));
            JsonArray attachments = new JsonArray();
            attachments.add(attachment);
            JsonArray characteristics = new JsonArray();
            for (String[] c : new String[][] {{"ICCID", iccid}, {"smdpAddress", exchange.getRequestHeaders().getFirst("Host")}, {"matchingId", code}, {"msisdn", msisdn}}) {
                JsonObject characteristic = new JsonObject();
                characteristic.addProperty("name", c[0]);
                characteristic.addProperty("value", c[1]);
                characteristics.add(characteristic);
            }
            JsonObject resource = new JsonObject();
            resource.addProperty("id", iccid);
            resource.addProperty("operationalState", "enable");
            resource.add("attachment", attachments);
            resource.add("resourceCharacteristic", characteristics);
            JsonObject item = new JsonObject();
            item.addProperty("id", "1");
            item.addProperty("action", "add");
            item.addProperty("quantity", 1);
            item.add("resource", resource);
            JsonArray orderItems = new JsonArray();
            orderItems.add(item);
            order.add("orderItem", orderItems);
            account.addProperty("esimIccid", iccid);
            return order;
        }
        if (path.startsWith("api/payByLink/v1/invoices/") && path.endsWith("/status")) {
            JsonObject invoice = invoice(account, path.split("/")[4]);
            if (invoice == null) {
                return null;
            }
            JsonObject status = new JsonObject();
            status.addProperty("status", outstanding(invoice) > 0 ? "ACTIVE" : "PAID");
            JsonArray list = new JsonArray();
            list.add(status);
            return list;
        }
        return null;
    }

    /**
     * The payment page a checkout redirects to: opening it pays (or, with result=cancel, cancels).
     * A paid reload adds the amount to the prepaid credit; a paid invoice is no longer outstanding.
     */
    private void checkoutPage(HttpExchange exchange, String id, Map<String, String> params) throws IOException {
        JsonObject checkout = checkouts.get(id);
        if (checkout == null) {
            send(exchange, 404, "text/html", "<html><body>No such payment</body></html>");
            return;
        }
        synchronized (this) {
            if ("IN_PROGRESS".equals(checkout.get("status").getAsString())) {
                boolean pay = !"cancel".equals(params.get("result"));
                checkout.addProperty("status", pay ? "PAYMENT_CREATED" : "CANCELLED_BY_CONSUMER");
                if (pay) {
                    checkout.addProperty("paymentId", "P-" + id);
                    JsonObject account = accounts.get(checkout.get("msisdnReloaded").getAsString());
                    JsonObject info = checkout.getAsJsonObject("paymentInfo");
                    double amount = info.get("totalAmount").getAsDouble();
                    pay(account, info.has("billInternalNo") ? invoice(account, info.get("billInternalNo").getAsString()) : null, amount);
                }
            }
        }
        String back = checkout.get("returnURL").getAsString();
        back += (back.contains("?") ? "&" : "?") + "hostedCheckoutId=" + id + "&merchantReference=" + checkout.get("merchantReference").getAsString();
        send(exchange, 200, "text/html", "<html><body><p>Payment " + xml(checkout.get("merchantReference").getAsString()) + ": "
                + checkout.get("status").getAsString() + "</p><a href=\"" + xml(back) + "\">Back to the app</a></body></html>");
    }

    /**
     * The bank payment page (WorldLine) that invoices/wlHash points to: with a valid hash it pays the
     * invoice (invoice_nb) or tops up the number, then sends the browser back to the app's callback
     * with the result, its time and a hash that invoices/callbackWlHash checks.
     */
    private void worldLinePage(HttpExchange exchange, Map<String, String> params) throws IOException {
        String msisdn = normalize(params.get("MSISDN"));
        String timestamp = params.getOrDefault("timestamp", "");
        String result = "KO";
        synchronized (this) {
            JsonObject account = accounts.get(msisdn);
            if (account != null && base64Url(hmac(msisdn + "|" + timestamp)).equals(params.get("hash"))) {
                double amount = Double.parseDouble(params.getOrDefault("amount", "0").replace(',', '.'));
                JsonObject invoice = params.containsKey("invoice_nb") ? invoice(account, params.get("invoice_nb")) : null;
                if (amount > 0) {
                    pay(account, invoice, amount);
                    result = "OK";
                }
            }
        }
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        String back = params.getOrDefault("callbackurl", "myorange://invoices/") + "?feedBackParam=" + result
                + "&callBackTimestamp=" + now + "&callBackHash=" + base64Url(hmac(result + "|" + now));
        exchange.getResponseHeaders().set("Location", back);
        send(exchange, 302, "text/html", "<html><body><a href=\"" + xml(back) + "\">" + result + "</a></body></html>");
    }

    /** A payment: what it pays off an invoice, or else adds to the prepaid credit. */
    private static void pay(JsonObject account, JsonObject invoice, double amount) {
        if (invoice != null) {
            JsonArray left = new JsonArray();
            left.add(Math.max(0, outstanding(invoice) - amount));
            invoice.add("outstandingAmount", left);
            return;
        }
        for (JsonElement balance : account.getAsJsonArray("prepaidBalanceList")) {
            if ("MAIN".equals(balance.getAsJsonObject().get("balanceId").getAsString())) {
                double value = Double.parseDouble(balance.getAsJsonObject().get("value").getAsString()) + amount;
                balance.getAsJsonObject().addProperty("value", String.format(java.util.Locale.ROOT, "%.2f", value));
            }
        }
    }

    /** Moves an option between the account's lists (activate or deactivate it). */
    private static JsonObject move(JsonObject account, String from, String to, String productId, JsonObject ok) {
        JsonArray source = account.getAsJsonArray(from);
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i).getAsJsonObject().get("productId").getAsString().equals(productId)) {
                account.getAsJsonArray(to).add(source.remove(i));
                ok.addProperty("responseMessage", productId);
                return ok;
            }
        }
        return failure(-1, "MSE_SAL_OPTION", "Option " + productId + " is not in " + from);
    }

    /** What is left to pay on an invoice: the sum of its outstanding amounts (a list, as the app reads it). */
    private static double outstanding(JsonObject invoice) {
        double sum = 0;
        for (JsonElement amount : invoice.getAsJsonArray("outstandingAmount")) {
            sum += amount.getAsDouble();
        }
        return sum;
    }

    private static JsonObject invoice(JsonObject account, String number) {
        for (JsonElement invoice : account.getAsJsonArray("invoices")) {
            if (invoice.getAsJsonObject().get("billInternalNo").getAsString().equals(number) || invoice.getAsJsonObject().get("billNo").getAsString().equals(number)) {
                return invoice.getAsJsonObject();
            }
        }
        return null;
    }

    /** A QR code of the text, as a PNG image. */
    static byte[] qrCode(String text) {
        try {
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_BYTE_BINARY);
            for (int x = 0; x < 200; x++) {
                for (int y = 0; y < 200; y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (com.google.zxing.WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A one-page PDF with the invoice's number and amount. */
    static byte[] pdf(JsonObject account, JsonObject invoice) {
        return pdf("Invoice " + invoice.get("billNo").getAsString() + " for "
                + account.get("MSISDN").getAsString() + ": EUR " + invoice.get("billAmount").getAsString());
    }

    /** The contract of an order: its template texts, with the customer's number. */
    static byte[] contract(JsonObject account, Map<String, String> params) {
        StringBuilder text = new StringBuilder("Contract for ").append(account.get("MSISDN").getAsString());
        for (String key : new String[] {"templateHeaderName", "templateBodies", "templateFooterName"}) {
            if (params.containsKey(key)) {
                text.append(" - ").append(params.get(key).replaceAll("[\\[\\]{}\"]", ""));
            }
        }
        return pdf(text.toString());
    }

    /** A one-page PDF showing one line of text. */
    static byte[] pdf(String line) {
        String text = "BT /F1 12 Tf 72 720 Td (" + line.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    static JsonObject ok() {
        JsonObject ok = new JsonObject();
        ok.addProperty("responseCode", 0);
        ok.addProperty("responseMessage", "OK");
        ok.addProperty("httpCode", 200);
        return ok;
    }

    static JsonObject failure(int responseCode, String errorCode, String message) {
        JsonObject failure = new JsonObject();
        failure.addProperty("responseCode", responseCode);
        failure.addProperty("responseMessage", message);
        failure.addProperty("httpCode", 200);
        JsonObject info = new JsonObject();
        info.addProperty("errorCode", errorCode);
        info.addProperty("errorMessage", message);
        JsonArray infos = new JsonArray();
        infos.add(info);
        failure.add("errorInfo", infos);
        return failure;
    }
}
