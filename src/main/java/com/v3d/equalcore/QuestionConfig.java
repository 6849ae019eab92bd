/*
 * Question configuration of an id, a name and an ordered answer list; matches compares two
 * questions.
 */
package com.v3d.equalcore;

import java.util.ArrayList;
import java.util.Iterator;

public class QuestionConfig {

    public final int id;
    public final String name;
    public final ArrayList items;

    public QuestionConfig(int id, String name, ArrayList items) {
        this.id = id;
        this.name = name;
        this.items = items;
    }


    public ArrayList<AnswerConfig> getItems() {
        return this.items;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public boolean matches(QuestionConfig o) {
        // Either the same id or the same name is enough to go on; a null argument gives false, and
        // a null name throws only when the ids differ.
        if (o != null && (this.id == o.id || this.name.equals(o.name))) {
            if (this.items.size() != o.items.size()) {
                return false;
            } else {
                int i = 0;

                // Items are compared by position, so the same answers in another order do not
                // match; for example [A, B] against [B, A] gives false.
                for (Iterator iterator = this.items.iterator(); iterator.hasNext(); ++i) {
                    AnswerConfig item = (AnswerConfig) iterator.next();
                    if (!item.matches((AnswerConfig) o.getItems().get(i))) {
                        return false;
                    }
                }

                return true;
            }
        } else {
            return false;
        }
    }

}
