// Stand-in for Tealium's visitor-profile attribute (com.tealium, not served): an attribute known by its id.
package com.tealium.collect.attribute;

public abstract class Attribute {

    private final String id;

    protected Attribute(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
