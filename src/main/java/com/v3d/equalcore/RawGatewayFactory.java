package com.v3d.equalcore;

import com.v3d.android.library.gateway.model.raw.RawGateway;

import java.util.List;

/**
 * Interface used to create RawGateway objects from a list.
 */
public interface RawGatewayFactory {

    /**
     * Builds a {@link RawGateway} from the given list.
     *
     * @param hops Input list
     * @return The created gateway.
     */
    RawGateway createGateway(List hops);

}
