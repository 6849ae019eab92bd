// Stand-in for Tealium's BadgeAttribute (com.tealium, not served): a badge of the visitor profile.
package com.tealium.collect.attribute;

public class BadgeAttribute extends Attribute {

    public BadgeAttribute(String id) {
        super(id);
    }
}
