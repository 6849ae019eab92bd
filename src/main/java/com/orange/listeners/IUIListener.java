/*
 * Declares one callback that receives a map of values for updating the UI.
 */
package com.orange.listeners;

import java.util.HashMap;

public interface IUIListener {
    public void onUpdateUI(HashMap<String, Object> updateUiMsgMap);
}
