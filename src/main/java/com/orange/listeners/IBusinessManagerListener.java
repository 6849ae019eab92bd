/*
 * Declares a callback for received request maps and two sendRequest forms, one also carrying an
 * OTP string.
 */
package com.orange.listeners;

import java.util.HashMap;

public interface IBusinessManagerListener {
    public void onDataReceived(HashMap<String, Object> requestMsgMap);
    public void sendRequest(HashMap<String, Object> requestMsgMap, String otp);
    public void sendRequest(HashMap<String, Object> requestMsgMap);
}
