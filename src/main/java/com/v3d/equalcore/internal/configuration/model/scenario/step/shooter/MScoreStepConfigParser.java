package com.v3d.equalcore.internal.configuration.model.scenario.step.shooter;

import androidx.annotation.NonNull;

import com.v3d.android.library.gateway.model.GatewayDataFetcherConfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Parser for a source configuration string of the gateways configurations given to configure the shooter step.
 */
public class MScoreStepConfigParser implements Serializable {

    /**
     * Generates a new {@link GatewayDataFetcherConfiguration} from a source configuration one.
     *
     * @param source the source configuration.
     * @return null if error in source refers to the source configuration String format, a new {@link GatewayDataFetcherConfiguration} otherwise.
     */
    public GatewayDataFetcherConfiguration parseGatewayConfiguration(String source) {

        // a candidate source is a string starting with a type_protocol_address
        String[] protocol_address_split = source.split(",", -1);

        // there should at least a type
        if (protocol_address_split.length <= 0 || protocol_address_split[0].isEmpty()) {
            // Limit -1 keeps trailing empty fields, so "type,proto," yields three entries and an
            // empty address is skipped below rather than shifting indexes.
            return null;
        }

        // init the configuration builder with the given type
        GatewayDataFetcherConfiguration.Builder builder = new GatewayDataFetcherConfiguration.Builder();
        // The type is set before the protocol is checked; if parsing then fails the builder is
        // simply dropped.
        builder.setType(protocol_address_split[0]);

        // there should at least a protocol.
        if (protocol_address_split.length <= 1 || protocol_address_split[1] == null) {
            // A source with only a type, such as "wifi", is rejected because a protocol is
            // mandatory.
            return null;
        }

        // identify the Protocol and set it
        GatewayDataFetcherConfiguration.Protocol protocol = GatewayDataFetcherConfiguration.Protocol.getProtocol(protocol_address_split[1]);

        //check it was a valid value and initialize the builder
        if (protocol == null) {
            // An unrecognised protocol name rejects the whole source rather than building a
            // partial configuration.
            return null;
        } else {
            builder.setProtocol(protocol);
        }

        //if address was given, set it in the builder. if not, no need
        if (protocol_address_split.length > 2 && !protocol_address_split[2].isEmpty()) {
            // Fields beyond the third are ignored, so "a,b,c,d" keeps only "c" as the address.
            builder.setAddress(protocol_address_split[2]);
        }

        return builder.build();
    }

    /**
     * Returns the {@link List} of {@link GatewayDataFetcherConfiguration} generated from the given step configuration.
     *
     * @param gatewayConfigurations the String describing the configurations.
     * @return the {@link List} of {@link GatewayDataFetcherConfiguration} generated from the given step configuration.
     */
    @NonNull
    public List<GatewayDataFetcherConfiguration> getGatewayDataFetcherConfigurations(@NonNull String gatewayConfigurations) {

        List<GatewayDataFetcherConfiguration> result = new ArrayList<>();
        // Sources are separated by ";"; an empty input still yields one empty source, which is
        // rejected, so the result is an empty list.
        for (String source : gatewayConfigurations.split(";")) {
            GatewayDataFetcherConfiguration config = parseGatewayConfiguration(source);
            // Malformed sources are dropped silently, so the list can be shorter than the number
            // of ";"-separated entries.
            if (config != null) {
                result.add(config);
            }
        }
        return result;
    }

}
