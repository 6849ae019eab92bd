/*
 * Abstract base for Google API method calls: the constructor binds each call to Common.API and the
 * given client.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.service.Common;

public abstract class CommonApiMethod extends BaseImplementation.ApiMethodImpl {
  public CommonApiMethod(GoogleApiClient client) {
    super(Common.API, client);
  }
}
