/*
 * Declares one callback that receives a response as a key-value map.
 */
package com.orange.listeners;

import java.util.HashMap;

public interface IRequestResponseListener {
    public void onDataReceived(HashMap<String, Object> responseMsgMap);
}
