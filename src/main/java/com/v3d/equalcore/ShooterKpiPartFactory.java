package com.v3d.equalcore;

import com.v3d.equalcore.internal.kpi.part.ShooterKpiPart;

/**
 * Builds the shooter part of a KPI for a test that ended without results: the configured test
 * (server, port, sockets, direction, size, module) with its end code and termination message.
 */
public class ShooterKpiPartFactory {

    public ShooterKpiPart createShooterKpiPart(TestParameters config, String terminationMessage, int endId) {
        ShooterKpiPart part = new ShooterKpiPart();
        part.setUrl(config.getName());
        part.setPort(config.getPort());
        part.setNumberSocketsConfiguration(config.getSocketCount());
        // The direction's data key fills both the direction and the throughput type, so in this
        // part the two always match. The session id is stored as the score module.
        part.setDirection(config.getDirection().getDataKey());
        part.setThroughputTypeId(config.getDirection().getDataKey());
        part.setSize(config.getVolume());
        part.setScoreModule(config.getSessionId());
        part.setEndId(endId);
        part.setTerminaisonCode(terminationMessage);
        return part;
    }
}
