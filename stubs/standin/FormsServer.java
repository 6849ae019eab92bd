package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the forms server of the feedback-form SDK (com.lorrovia.sdk.ubform, string
 * lorrovia_api_url, default port 8089 under /lorrovia, setting "standin.forms.port"). It serves
 * the form definitions it holds at /lorrovia/apps/{appId}/forms/{formId}, in the JSON that FormModel
 * reads, and stores the answers posted to .../forms/{formId}/feedback after checking them against
 * the form. State is in memory.
 */
public class FormsServer extends StandIn {

    public static final int DEFAULT_PORT = 8089;
    static final String BASE = "/lorrovia/apps/";

    private final Map<String, JsonObject> forms = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> answers = new ConcurrentHashMap<>();

    public FormsServer(int port) {
        super(port);
        forms.put("feedback", feedbackForm());
    }

    public FormsServer() {
        this(portSetting("standin.forms.port", DEFAULT_PORT));
    }

    /** The form the app asks for (string feedback_form_id): a rating, a choice and a comment. */
    static JsonObject feedbackForm() {
        JsonObject form = new JsonObject();
        form.addProperty("id", "feedback");
        form.addProperty("buttonText", "Send");
        JsonArray fields = new JsonArray();
        fields.add(field("satisfaction", "rating", "How satisfied are you with the app?", true, null));
        fields.add(field("topic", "choice", "What is it about?", false, new String[] {"Invoices", "Options", "Network", "Other"}));
        fields.add(field("comment", "text", "Your comment", false, null));
        JsonObject page = new JsonObject();
        page.add("fields", fields);
        JsonArray pages = new JsonArray();
        pages.add(page);
        form.add("pages", pages);
        return form;
    }

    static JsonObject field(String id, String type, String title, boolean required, String[] options) {
        JsonObject field = new JsonObject();
        field.addProperty("id", id);
        field.addProperty("type", type);
        field.addProperty("title", title);
        field.addProperty("required", required);
        if (options != null) {
            JsonArray array = new JsonArray();
            for (String o : options) {
                array.add(o);
            }
            field.add("options", array);
        }
        if ("rating".equals(type)) {
            field.addProperty("stars", 5);
        }
        return field;
    }

    /** The answers stored for a form of an app. */
    public List<JsonObject> answers(String appId, String formId) {
        return answers.getOrDefault(appId + "/" + formId, new ArrayList<>());
    }

    @Override
    public void mount(HttpServer server) {
        server.createContext(BASE, exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 400, "application/json", error(String.valueOf(e.getMessage())));
            }
        });
    }

    private void handle(HttpExchange exchange) throws IOException {
        // apps/{appId}/forms/{formId}[/feedback]
        String[] parts = exchange.getRequestURI().getRawPath().substring(BASE.length()).split("/");
        if (parts.length < 3 || !"forms".equals(parts[1])) {
            send(exchange, 404, "application/json", error("not found"));
            return;
        }
        String appId = URLDecoder.decode(parts[0], StandardCharsets.UTF_8);
        String formId = URLDecoder.decode(parts[2], StandardCharsets.UTF_8);
        JsonObject form = forms.get(formId);
        if (form == null) {
            send(exchange, 404, "application/json", error("no form " + formId));
            return;
        }
        String method = exchange.getRequestMethod();
        if (parts.length == 3 && "GET".equals(method)) {
            JsonObject served = form.deepCopy();
            served.addProperty("answered", answers(appId, formId).size());
            send(exchange, 200, "application/json", served.toString());
        } else if (parts.length == 4 && "feedback".equals(parts[3]) && "POST".equals(method)) {
            JsonObject answer = JsonParser.parseString(new String(body(exchange), StandardCharsets.UTF_8)).getAsJsonObject();
            String problem = check(form, answer);
            if (problem != null) {
                send(exchange, 400, "application/json", error(problem));
                return;
            }
            List<JsonObject> list = answers.computeIfAbsent(appId + "/" + formId, k -> new ArrayList<>());
            int count;
            synchronized (list) {
                list.add(answer);
                count = list.size();
            }
            JsonObject result = new JsonObject();
            result.addProperty("status", "ok");
            result.addProperty("formId", formId);
            result.addProperty("answers", count);
            send(exchange, 201, "application/json", result.toString());
        } else {
            send(exchange, 405, "application/json", error("method not allowed"));
        }
    }

    /** Null when every required field is answered and every answer names a field of the form. */
    static String check(JsonObject form, JsonObject answer) {
        if (!answer.has("entries") || !answer.get("entries").isJsonObject()) {
            return "no entries";
        }
        JsonObject entries = answer.getAsJsonObject("entries");
        List<String> ids = new ArrayList<>();
        for (JsonElement page : form.getAsJsonArray("pages")) {
            for (JsonElement f : page.getAsJsonObject().getAsJsonArray("fields")) {
                JsonObject field = f.getAsJsonObject();
                String id = field.get("id").getAsString();
                ids.add(id);
                if (field.get("required").getAsBoolean() && (!entries.has(id) || entries.get(id).isJsonNull()
                        || entries.get(id).toString().equals("\"\""))) {
                    return "missing answer: " + id;
                }
            }
        }
        for (String key : entries.keySet()) {
            if (!ids.contains(key)) {
                return "unknown field: " + key;
            }
        }
        return null;
    }

    static String error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error.toString();
    }
}
