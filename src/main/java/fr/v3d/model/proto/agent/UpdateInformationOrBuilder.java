package fr.v3d.model.proto.agent;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read-only view shared by UpdateInformation and its Builder. A field that was never set reads as
 * its default, not null: dqaId is "", timestamp is 0, hash is ByteString.EMPTY, and each repeated
 * field is an empty list. The list getters on a built message return the message's own list, while
 * the Builder wraps it as unmodifiable. Index getters throw on an index outside 0..count-1.
 */
public interface UpdateInformationOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string dqaId = 1;</code>
     * @return The dqaId.
     */

    String getDqaId();

    /**
     * <code>string dqaId = 1;</code>
     * @return The bytes for dqaId.
     */

    ByteString
            getDqaIdBytes();

    /**
     * <code>int32 timestamp = 2;</code>
     * @return The timestamp.
     */

    int getTimestamp();

    /**
     * <code>bytes hash = 3;</code>
     * @return The hash.
     */

    ByteString getHash();

    /**
     * <code>repeated InformationString informationString = 4;</code>
     */
    List<InformationString>
            getInformationStringList();
    /**
     * <code>repeated InformationString informationString = 4;</code>
     */

    InformationString getInformationString(int index);
    /**
     * <code>repeated InformationString informationString = 4;</code>
     */

    int getInformationStringCount();

    /**
     * <code>repeated InformationInt informationInt = 5;</code>
     */
    List<InformationInt>
            getInformationIntList();
    /**
     * <code>repeated InformationInt informationInt = 5;</code>
     */

    InformationInt getInformationInt(int index);
    /**
     * <code>repeated InformationInt informationInt = 5;</code>
     */

    int getInformationIntCount();

    /**
     * <code>repeated InformationDouble informationDouble = 6;</code>
     */
    List<InformationDouble>
            getInformationDoubleList();
    /**
     * <code>repeated InformationDouble informationDouble = 6;</code>
     */

    InformationDouble getInformationDouble(int index);
    /**
     * <code>repeated InformationDouble informationDouble = 6;</code>
     */

    int getInformationDoubleCount();
}
