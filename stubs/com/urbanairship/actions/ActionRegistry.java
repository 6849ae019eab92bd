// Stand-in for Urban Airship's ActionRegistry (not served): the actions a push may name, each with an
// optional predicate that decides whether it runs. It holds the two that the app sets up, which open
// their value as a link.
package com.urbanairship.actions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActionRegistry {

    public interface Predicate {
        boolean apply(ActionArguments arguments);
    }

    public static final class Entry {

        private final Context context;
        private volatile Predicate predicate;

        Entry(Context context) {
            this.context = context;
        }

        public void setPredicate(Predicate predicate) {
            this.predicate = predicate;
        }

        /**
         * Runs unless the predicate refuses: the value, a link, is opened. The predicate is asked in every
         * situation, but a link opens only on the user's tap, not when the push arrives.
         */
        void run(ActionArguments arguments) {
            Predicate current = predicate;
            if ((current != null && !current.apply(arguments))
                    || arguments.getSituation() == ActionArguments.SITUATION_PUSH_RECEIVED) {
                return;
            }
            String link = arguments.getValue() == null ? null : arguments.getValue().getString();
            if (link == null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.w("ActionRegistry", "No activity opens " + link);
            }
        }
    }

    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    public ActionRegistry(Context context) {
        entries.put("open_external_url_action", new Entry(context));
        entries.put("deep_link_action", new Entry(context));
    }

    public Entry getEntry(String name) {
        return entries.get(name);
    }

    /**
     * Runs the named action with the value; an action that is not registered is skipped.
     */
    public void run(String name, ActionValue value, int situation) {
        Entry entry = entries.get(name);
        if (entry == null) {
            Log.w("ActionRegistry", "No action registered under " + name);
            return;
        }
        entry.run(new ActionArguments(situation, value));
    }
}
