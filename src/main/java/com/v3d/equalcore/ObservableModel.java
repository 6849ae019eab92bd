/*
 * Abstract java.util.Observable base; subclasses inherit observer registration and notification
 * without added state.
 */
package com.v3d.equalcore;

import java.util.Observable;

public abstract class ObservableModel extends Observable {

    public ObservableModel() {
    }
}
