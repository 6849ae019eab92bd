/*
 * Builds the user metric processor for a bearer metric id. It takes the best-customer bearer cube
 * from the cube database and wires it into a processor with a cellular attachment filter, a
 * max-integer calculator, a boot KPI notifier and the processor context.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.cube.exception.NotInitializedException;
import com.v3d.equalcore.internal.services.usermetrics.cubes.bearer.BestCustomerBearerMetricCube;
import com.v3d.equalcore.internal.services.usermetrics.cubes.bearer.BestCustomerBearerMetricCubeSelector;
import com.v3d.equalcore.internal.services.usermetrics.processors.bearer.BearerMetricProcessor;

public class BearerMetricProcessorFactory {

    public final SdkCubeDatabase serviceRegistry;
    public final KpiProviderHost processorContext;

    public BearerMetricProcessorFactory(SdkCubeDatabase serviceRegistry, KpiProviderHost processorContext) {
        this.serviceRegistry = serviceRegistry;
        this.processorContext = processorContext;
    }

    /**
     * Returns null for every id other than 0, so callers must check the result.
     */
    public UserMetricProcessor createProcessor(int bearerMetricId) throws NotInitializedException {
        // Only metric 0 has a processor
        switch (bearerMetricId) {
            case 0:
                // The selector is built from this same cube's definition, which keeps the cube and
                // the selector matched.
                BestCustomerBearerMetricCube cube = (BestCustomerBearerMetricCube) serviceRegistry.getCube(BestCustomerBearerMetricCube.class);
                return new BearerMetricProcessor(new CellularAttachmentFilter(), new MaxIntegerCalculator(), cube, new BestCustomerBearerMetricCubeSelector(cube.getDefinition()), new BootKpiNotifier(), processorContext);
            default:
                return null;
        }
    }
}
