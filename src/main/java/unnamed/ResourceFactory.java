package unnamed;

import android.content.Context;

import com.v3d.equalcore.FollowUpQuestionnaireCounter;
import com.v3d.equalcore.JsonFileStore;
import com.v3d.equalcore.SharedPreferencesHelper;
import com.v3d.equalcore.WrappedTask;

/**
 * Opens the private shared preferences of the given name; the event questionnaires keep their
 * follow-up counters in a JSON file of that name instead.
 */
public class ResourceFactory {
    public SharedPreferencesHelper create(Context context, String name) {
        // Only this exact name is redirected. Its data lives in
        // "event_questionnaire_manager.json", not in shared preferences.
        if ("event_questionnaire_manager".equals(name)) {
            return new WrappedTask(new FollowUpQuestionnaireCounter(new JsonFileStore(context, name + ".json")));
        }
        return new SharedPreferencesHelper(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
