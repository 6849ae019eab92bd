package unnamed;

import com.google.gson.Gson;
import com.v3d.equalcore.NetworkKpiRecord;

/**
 * Serializes a network KPI snapshot to JSON, one property per field; null fields are left out.
 */
public class KpiSnapshotSerializer {

    /**
     * A default Gson: null fields are skipped and field names are used as written.
     */
    public final Gson gson = new Gson();

    public String serialize(NetworkKpiRecord networkKpiRecord) {
        return gson.toJson(networkKpiRecord);
    }
}
