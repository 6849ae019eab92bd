/*
 * Generic holder that keeps a single KSerializer for type T in a final field.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder<T> {
    public final KSerializer<T> serializer;

    public SerializerHolder(KSerializer<T> serializer) {
        this.serializer = serializer;
    }
}
