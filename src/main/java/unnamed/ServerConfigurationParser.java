/*
 * Turns a server configuration read as XML into a ServerConfiguration object.
 * parseServerConfiguration converts the stream to a JSON tree through XmlToJson, using key
 * mappings from the steps and information deserializers, then runs two in-place cleanup passes
 * over response.configuration. wrapSurveyTest drops non-object slm entries and turns a lone
 * surveytest object into a one-element array. removeNonObjectSections drops listed sections whose
 * value is not an object. The cleaned tree is then bound by Gson, with custom deserializers
 * registered per model type.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.OcmFieldTestDeserializer;
import com.v3d.equalcore.RoamingModeDeserializer;
import com.v3d.equalcore.RuleDeserializer;
import com.v3d.equalcore.RulesDeserializer;
import com.v3d.equalcore.TimeBasedMonitoringDeserializer;
import com.v3d.equalcore.EventQuestionnaireDeserializer;
import com.v3d.equalcore.SchedulingDeserializer;
import com.v3d.equalcore.ApplicationStatisticsDeserializer;
import com.v3d.equalcore.XmlToJson;
import com.v3d.equalcore.ApplicationStatisticsServicesDeserializer;
import com.v3d.equalcore.FtptestDeserializer;
import com.v3d.equalcore.ThroughputTestDeserializer;
import com.v3d.equalcore.StepsDeserializer;
import com.v3d.equalcore.external.ClusterStatus;
import com.v3d.equalcore.TransitionDeserializer;
import com.v3d.equalcore.internal.configuration.server.model.Informations;
import com.v3d.equalcore.internal.configuration.server.model.OcmChainedTest;
import com.v3d.equalcore.internal.configuration.server.model.OcmFieldTest;
import com.v3d.equalcore.internal.configuration.server.model.Scheduling;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.configuration.server.model.SsmChainedTest;
import com.v3d.equalcore.internal.configuration.server.model.Steps;
import com.v3d.equalcore.internal.configuration.server.model.Transition;
import com.v3d.equalcore.internal.configuration.server.model.Transitions;
import com.v3d.equalcore.internal.configuration.server.model.event.questionnaire.EventQuestionnaire;
import com.v3d.equalcore.internal.configuration.server.model.event.questionnaire.EventQuestionnaireTrigger;
import com.v3d.equalcore.internal.configuration.server.model.event.questionnaire.EventQuestionnaires;
import com.v3d.equalcore.internal.configuration.server.model.slm.Slm;
import com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats.ApplicationStatisticsParameters;
import com.v3d.equalcore.internal.configuration.server.model.slm.applicationstats.ApplicationStatisticsServices;
import com.v3d.equalcore.internal.configuration.server.model.slm.applicationusage.ApplicationParams;
import com.v3d.equalcore.internal.configuration.server.model.slm.voice.Rule;
import com.v3d.equalcore.internal.configuration.server.model.slm.voice.Rules;
import com.v3d.equalcore.internal.configuration.server.model.steps.Ftptest;
import com.v3d.equalcore.internal.configuration.server.model.steps.MscoreServers;
import com.v3d.equalcore.internal.configuration.server.model.steps.Throughputtest;
import com.v3d.equalcore.internal.configuration.server.model.survey.Survey;
import com.v3d.equalcore.internal.configuration.server.model.survey.Surveys;
import com.v3d.equalcore.internal.configuration.server.model.tbm.TimeBasedMonitoring;
import com.v3d.equalcore.SlmDeserializer;
import com.v3d.equalcore.MscoreServersDeserializer;
import com.v3d.equalcore.TransitionsDeserializer;
import com.v3d.equalcore.SurveyDeserializer;
import com.v3d.equalcore.SurveysDeserializer;
import com.v3d.equalcore.OcmChainedTestDeserializer;
import com.v3d.equalcore.SsmChainedTestDeserializer;
import com.v3d.equalcore.EventQuestionnaireTriggerDeserializer;
import com.v3d.equalcore.ApplicationParamsDeserializer;
import com.v3d.equalcore.ClusterStatusDeserializer;
import com.v3d.equalcore.EventQuestionnairesDeserializer;
import com.v3d.equalcore.InformationsDeserializer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerConfigurationParser {


    /**
     * JSONException comes from the cleanup passes; errors raised while Gson binds the text surface
     * as Gson's own runtime exceptions.
     */
    public ServerConfiguration parseServerConfiguration(InputStream inputStream) throws JSONException {
        // Merged key mapping handed to XmlToJson; because the second putAll runs last, an
        // InformationsDeserializer entry replaces a StepsDeserializer entry with the same key.
        HashMap mStepKeysMap = new HashMap<>();
        mStepKeysMap.putAll(StepsDeserializer.getStepTypeMapping());
        mStepKeysMap.putAll(InformationsDeserializer.getTypeMapping());

        JSONObject jsonObject = XmlToJson.toJsonObject(inputStream, mStepKeysMap);
        // Each pass edits the tree in place and returns the same object it was given.
        jsonObject = wrapSurveyTest(jsonObject);
        jsonObject = removeNonObjectSections(jsonObject);

        // Each adapter takes over deserialization of its type wherever Gson meets it in the model,
        // nested fields included; unregistered types use Gson's default reflective binding.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Surveys.class, new SurveysDeserializer());
        gsonBuilder.registerTypeAdapter(Survey.class, new SurveyDeserializer());
        gsonBuilder.registerTypeAdapter(Rule.class, new RuleDeserializer());
        gsonBuilder.registerTypeAdapter(Rules.class, new RulesDeserializer());
        gsonBuilder.registerTypeAdapter(EventQuestionnaires .class, new EventQuestionnairesDeserializer());
        gsonBuilder.registerTypeAdapter(EventQuestionnaire.class, new EventQuestionnaireDeserializer());
        gsonBuilder.registerTypeAdapter(EventQuestionnaireTrigger.class, new EventQuestionnaireTriggerDeserializer());
        gsonBuilder.registerTypeAdapter(ApplicationParams.class, new ApplicationParamsDeserializer());
        gsonBuilder.registerTypeAdapter(Scheduling.class, new SchedulingDeserializer());
        gsonBuilder.registerTypeAdapter(TimeBasedMonitoring.class, new TimeBasedMonitoringDeserializer());
        gsonBuilder.registerTypeAdapter(Transitions.class, new TransitionsDeserializer());
        gsonBuilder.registerTypeAdapter(Transition.class, new TransitionDeserializer());
        gsonBuilder.registerTypeAdapter(OcmChainedTest.class, new OcmChainedTestDeserializer());
        gsonBuilder.registerTypeAdapter(SsmChainedTest.class, new SsmChainedTestDeserializer());
        gsonBuilder.registerTypeAdapter(OcmFieldTest.class, new OcmFieldTestDeserializer());
        gsonBuilder.registerTypeAdapter(ApplicationStatisticsParameters.class, new ApplicationStatisticsDeserializer());
        gsonBuilder.registerTypeAdapter(Steps.class, new StepsDeserializer());
        gsonBuilder.registerTypeAdapter(Slm.class, new SlmDeserializer());
        gsonBuilder.registerTypeAdapter(ApplicationStatisticsServices.class, new ApplicationStatisticsServicesDeserializer());
        gsonBuilder.registerTypeAdapter(Throughputtest.class, new ThroughputTestDeserializer());
        gsonBuilder.registerTypeAdapter(Ftptest.class, new FtptestDeserializer());
        gsonBuilder.registerTypeAdapter(MscoreServers.class, new MscoreServersDeserializer());
        gsonBuilder.registerTypeAdapter(ClusterStatus.class, new ClusterStatusDeserializer());
        gsonBuilder.registerTypeAdapter(RoamingMode.class, new RoamingModeDeserializer());
        gsonBuilder.registerTypeAdapter(Informations.class, new InformationsDeserializer());


        Gson gson = gsonBuilder.create();
        // Gson does not read org.json objects, so the cleaned tree is rendered to text and parsed
        // again into ServerConfiguration.
        return gson.fromJson(jsonObject.toString(), ServerConfiguration.class);
    }


    /**
     * Normalizes the slm child of each object-valued section so Gson sees either no slm or an
     * object whose surveytest is an array. Example: a section {"slm":{"surveytest":{"id":"1"}}}
     * becomes {"slm":{"surveytest":[{"id":"1"}]}}, while a surveytest that is already an array is
     * left as is.
     */
    public final JSONObject wrapSurveyTest(JSONObject jsonObject) throws JSONException {
        // getJSONObject throws JSONException when the key is missing or its value is not an
        // object, which aborts parseServerConfiguration.
        JSONObject configData = jsonObject.getJSONObject("response").getJSONObject("configuration");

        // wrap slm / surveytest object under "slm / surveytest" array if needed.
        Iterator<String> iterator = configData.keys();
        // Only nested objects are edited inside this loop, never configData's own keys, so the key
        // iterator is not disturbed by the removals.
        while (iterator.hasNext()) {
            String currentKey = iterator.next();
            // Sections whose value is a string or an array are skipped here;
            // removeNonObjectSections deletes them if they are in its list.
            if (configData.get(currentKey) instanceof JSONObject) {
                // An slm that is not an object (an empty element read as a string, or several
                // elements read as an array) is dropped, as removeNonObjectSections drops sections.
                if (configData.getJSONObject(currentKey).has("slm") && configData.getJSONObject(currentKey).optJSONObject("slm") == null) {
                    configData.getJSONObject(currentKey).remove("slm");
                }
                if (configData.getJSONObject(currentKey).optJSONObject("slm") != null) {
                    if (configData.getJSONObject(currentKey).getJSONObject("slm").has("surveytest")) {
                        JSONObject slmObject = configData.getJSONObject(currentKey).getJSONObject("slm");
                        Object obj = slmObject.get("surveytest");
                        // A surveytest that is already an array, or any other non-object value,
                        // stays unchanged.
                        if (obj != null && obj instanceof JSONObject) {
                            JSONArray jsonArray = new JSONArray();
                            jsonArray.put(obj);
                            // put replaces the existing key, so the original object now exists
                            // only as element 0 of the new array.
                            slmObject.put("surveytest", jsonArray);
                        }
                    }
                }
            }
        }
        return jsonObject;
    }

    /**
     * Deletes from response.configuration each listed section whose value is present but not a
     * JSON object, such as "gps":"" or "voice":[...], so the object deserializers never receive a
     * primitive or array for them. Absent sections and unlisted keys are untouched.
     */
    public final JSONObject removeNonObjectSections(JSONObject jsonObject) throws JSONException {
        JSONObject configData = jsonObject.getJSONObject("response").getJSONObject("configuration");

        // sections that must be JSON objects when present
        for (String excludedSection : new ArrayList<String>() {{
            add("license");
            add("comlink");
            add("spooler");
            add("boot");
            add("spoolerlimit");
            add("gps");
            add("batteryprotection");
            add("smsenrichment");
            add("scheduling");
            add("transitions");
            add("datacollect");
            add("voice");
            add("throughput");
            add("data");
            add("ftp");
            add("web");
            add("sms");
            add("mms");
            add("isho");
            add("coverage");
            add("netstat");
            add("application");
            add("video");
            add("timebasedmonitoring");
            add("event_questionnaires");
            add("ticket");
            add("application_statistics");
            add("scenarios");
            add("chainedtests");
            add("mscore");
            add("surveys");
            add("information");
        }}) {
            // drop the section if it is not a JSON object
            if (configData.has(excludedSection) && !(configData.get(excludedSection) instanceof JSONObject)) {
                configData.remove(excludedSection);
            }
        }

        // The same instance is returned, now with the non-object sections removed.
        return jsonObject;
    }
}
