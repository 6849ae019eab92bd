/*
 * Supplies the CONTACT key for voice results. Any marker other than a voice result gives null, and
 * a call gives a one-element list.
 */
package unnamed;

import com.v3d.equalcore.AbstractDataProvider;
import com.v3d.equalcore.KpiMarker;
import com.v3d.equalcore.external.manager.result.data.full.EQVoiceData;

import java.util.Collections;
import java.util.List;

/**
 * Key column of the Voice cube: the remote party of the call.
 */
public abstract class CommonColumns {

    public static final AbstractDataProvider primaryKey = new AbstractDataProvider("CONTACT", "") {
        @Override
        public List getItems(KpiMarker marker) {
            if (!(marker instanceof EQVoiceData)) {
                return null;
            }
            String contact = ((EQVoiceData) marker).getRemotePnum();
            // A call with a null remote number falls back to getDefaultValue().
            return Collections.singletonList(contact != null ? contact : (String) getDefaultValue());
        }
    };
}
