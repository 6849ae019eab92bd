/*
 * Builds a questionnaire task from JSON and writes one back to JSON, with each trigger converted
 * by the serializer that EventQuestionnaireTriggerSerializerFactory picks for it. Reading is
 * all-or-nothing: the parsed task is returned only when every trigger in the array resolved, and
 * otherwise a default QuestionnaireTask is returned. Writing is lenient, so triggers without a
 * serializer are dropped from the output array.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds QuestionnaireTask objects from their JSON text and back, with each trigger handled by the
 * serializer that EventQuestionnaireTriggerSerializerFactory picks for it.
 */
public class QuestionnaireTaskSerializer {

    /**
     * Never returns null; malformed JSON, a missing numeric key or an unresolved trigger all yield
     * new QuestionnaireTask().
     */
    public QuestionnaireTask fromJson(String jsonFormat) {

        ArrayList<Acceptor> triggerList = new ArrayList<>();

        JSONObject json_data;
        try {
            // Create top level JSON Object
            json_data = new JSONObject(jsonFormat);

            // Get List of trigger objects
            JSONArray triggersJSONArray = json_data.getJSONArray("event_questionnaire_trigger");

            // Get trigger objects from list
            for(int cptamount = 0; cptamount < triggersJSONArray.length(); cptamount++)
            {
                // Get trigger String
                String triggerJsonFormat = triggersJSONArray.getString(cptamount);

                // Find appropriate serializer
                TypeResolver triggerEntitySerializer = new EventQuestionnaireTriggerSerializerFactory().deserializeString(triggerJsonFormat);

                // A trigger whose text no serializer recognises is logged and skipped, which makes
                // the size check below fail.
                if (triggerEntitySerializer != null) {

                    // Add trigger to the list
                    triggerList.add(triggerEntitySerializer.resolveType(triggerJsonFormat));

                }else {
                    EQLog.w("TaskEntitySerializer", "Couldn't find a EventQuestionnaireTriggerEntitySerializer for trigger : "
                            + "[" + triggerJsonFormat + "]");
                }
            }

            // Check all succeeded
            if (triggerList.size() == triggersJSONArray.length()) {
                // Instantiate the task with the parsed values
                return new QuestionnaireTask(
                        json_data.getInt("identifier"),
                        json_data.getInt("survey_identifier"),
                        json_data.getInt("redisplay_delay"),
                        json_data.getInt("validity_duration"),
                        json_data.getInt("maximum_surveys"),
                        triggerList
                );
            } else {
                // For example, with three triggers in the array and only two resolved, 2 != 3, so
                // all parsed values are discarded.
                return new QuestionnaireTask();
            }
        } catch (JSONException e) {
            EQLog.w("TaskEntitySerializer", e.getMessage());
            return new QuestionnaireTask();
        }
    }

    public String toJson(QuestionnaireTask task) {

        JSONObject json_tasks = new JSONObject();
        JSONArray triggersJSONArray = new JSONArray();

        try {

            json_tasks.put("identifier", task.getIdentifier());
            json_tasks.put("survey_identifier", task.getSurveyIdentifier());
            json_tasks.put("redisplay_delay", task.getRedisplayDelay());
            json_tasks.put("validity_duration", task.getValidityDuration());
            json_tasks.put("maximum_surveys", task.getMaximumSurveys());

            // A trigger with no serializer is silently left out, so the written array can be
            // shorter than getTriggers(), and reading it back then succeeds with fewer triggers.
            for (Acceptor triggerEntity : task.getTriggers()) {
                TypeResolver triggerEntitySerializer = new EventQuestionnaireTriggerSerializerFactory()
                        .createFromTrigger(triggerEntity);
                if (triggerEntitySerializer != null) {
                    triggersJSONArray.put(triggerEntitySerializer.resolveName(triggerEntity));
                }
            }

            json_tasks.put("event_questionnaire_trigger", triggersJSONArray);

        } catch (JSONException e) {
            // On failure the string returned below holds only the keys put before the exception.
            EQLog.w("TaskEntitySerializer", e.getLocalizedMessage());
        }

        return json_tasks.toString();
    }

}
