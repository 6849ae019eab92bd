/*
 * Reports a data load's outcome: typed data, a coded failure, an auth error, or a raw map.
 */
package com.orange.general.interfaces;

import java.util.HashMap;

public interface DataListener<DataType> {
    void onDataAvailable(DataType data);
    void onDataFailedToLoad(int code, String errorMsg);
    void onAuthError();
    void passResultToSuper(HashMap<String, Object> data);

}
