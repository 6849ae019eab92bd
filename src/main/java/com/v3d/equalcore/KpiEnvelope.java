package com.v3d.equalcore;

/**
 * A KPI on its way to the spooler, with the parameters of the message it came in.
 */
public class KpiEnvelope extends BundledValue {

    /**
     * A null message throws here; its object and its params become the bundled value.
     */
    public KpiEnvelope(KpiMessage message) {
        super(message.getObject(), message.getParams());
    }
}
