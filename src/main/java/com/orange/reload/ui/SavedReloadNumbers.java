/*
 * Holds one saved reload contact, a title and a phone number, and is Serializable so it can be put
 * into bundles, as ReloadPaymentActivity reads it.
 */
package com.orange.reload.ui;

import java.io.Serializable;

public class SavedReloadNumbers implements Serializable {
    public String title;
    public String number;

    public SavedReloadNumbers(String title, String number) {
        this.title = title;
        this.number = number;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj.getClass() != this.getClass()) {
            return false;
        }

        return ((SavedReloadNumbers) obj).getNumber() != null && ((SavedReloadNumbers) obj).getNumber().equals(this.number);

    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
