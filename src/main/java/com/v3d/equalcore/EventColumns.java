/*
 * Lists the ten column names shared by every event row, beginning with DATE.
 */
package com.v3d.equalcore;

public interface EventColumns {

  //COMMON EVENT COLUMNS
  String[] columnNames =
      new String[] {
        "DATE",
        "UID",
        "PACKAGE_NAME",
        "APP_VERSION",
        "APP_NAME",
        "EVENT_ID",
        "NETWORK_GENERATION",
        "ROAMING",
        "SUBSCRIBER_ID",
        "SUBSCRIPTION_ID"
      };
}
