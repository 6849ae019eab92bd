/*
 * Maps six HTTP status codes to their reason phrases; every other code, valid or not, yields
 * "Unknown".
 */
package com.v3d.equalcore;

public abstract class HttpStatus {

  public static String getStatusMessage(int code) {
    switch (code) {
      case 400: return "Bad Request";
      case 401: return "Unauthorized";
      case 404: return "Not Found";
      case 429: return "Too Many Requests";
      case 500: return "Internal Server Error";
      case 501: return "Not Implemented";
    }
    return "Unknown";
  }

}
