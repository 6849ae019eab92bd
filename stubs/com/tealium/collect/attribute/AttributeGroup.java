// Stand-in for Tealium's AttributeGroup (com.tealium, not served): the attributes of one kind in a visitor
// profile, by id.
package com.tealium.collect.attribute;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeGroup<T extends Attribute> implements Iterable<T> {

    private final Map<String, T> attributes = new LinkedHashMap<>();

    public AttributeGroup(Collection<T> attributes) {
        for (T attribute : attributes) {
            this.attributes.put(attribute.getId(), attribute);
        }
    }

    public T get(String id) {
        return attributes.get(id);
    }

    public int size() {
        return attributes.size();
    }

    @Override
    public Iterator<T> iterator() {
        return attributes.values().iterator();
    }
}
