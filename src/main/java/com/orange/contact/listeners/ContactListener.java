/*
 * Callback a list row uses to report which contact option was tapped.
 */
package com.orange.contact.listeners;

import com.orange.models.ContactModel;

public interface ContactListener {

    public void onContactSelected(ContactModel model);
}
