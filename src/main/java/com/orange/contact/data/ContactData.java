/*
 * Builds the contact-option lists shown on the contact screen from three parallel static arrays,
 * where index i of title, description and image together describe one option. Each getter walks
 * the arrays in order and copies every entry into a new ContactModel, skipping the options that do
 * not apply to one kind of user, so a list's order always follows the array order.
 */
package com.orange.contact.data;

import com.orange.models.ContactModel;
import com.orange.myorange.obe.R;

import java.util.ArrayList;

public class ContactData {

    /**
     * Keep title, description and image the same length and in the same order, because the loops
     * read all three with the title index.
     */
    public static int[] title = {R.string.title_community_forum, R.string.title_call_us, R.string.title_send_us_email,
            R.string.title_tweet_us, R.string.title_facebook, R.string.title_orange_shops};

    public static int[] description = {R.string.desc_community_forum, R.string.desc_call_us,R.string.desc_send_us_email,
            R.string.desc_tweet_us, R.string.desc_facebook, R.string.desc_orange_shops};

    public static int[] image = {R.drawable.community_forum, R.drawable.call_us, R.drawable.email,
            R.drawable.x_logo, R.drawable.facebook, R.drawable.orange_shop};

    public static ArrayList<ContactModel> getContactData() {
        ArrayList<ContactModel> data = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            // Drops only the email option, so five of the six entries remain.
            if(title[i] == R.string.title_send_us_email)
                continue;
            ContactModel model = new ContactModel();
            model.setTitle(title[i]);
            model.setDescription(description[i]);
            model.setImage(image[i]);
            data.add(model);
        }
        return data;
    }

    public static ArrayList<ContactModel> getNonAuthContactData() {
        ArrayList<ContactModel> data = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            // Drops only the call option, so the email option stays in this list.
            if (title[i] == R.string.title_call_us)
                continue;
            ContactModel model = new ContactModel();
            model.setTitle(title[i]);
            model.setDescription(description[i]);
            model.setImage(image[i]);
            data.add(model);
        }
        return data;
    }

    public static ArrayList<ContactModel> getB2BContactData() {
        ArrayList<ContactModel> data = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            // Drops both the forum and the Facebook entry, leaving four of the six.
            if(title[i] == R.string.title_community_forum || title[i] == R.string.title_facebook)
                continue;
            ContactModel model = new ContactModel();
            model.setTitle(title[i]);
            model.setDescription(description[i]);
            model.setImage(image[i]);
            data.add(model);
        }
        return data;
    }

}
