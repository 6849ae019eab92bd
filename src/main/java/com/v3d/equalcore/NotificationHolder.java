/*
 * Mutable pair of an Android Notification and the integer id that goes with it, set together by
 * the constructor.
 */
package com.v3d.equalcore;

import android.app.Notification;

public class NotificationHolder
{
    
    public int notificationId;

	public Notification notification;

	public NotificationHolder(Notification pNotification, int pNotificationId)
	{
		this.notification = pNotification;
		this.notificationId = pNotificationId;
	}

}
