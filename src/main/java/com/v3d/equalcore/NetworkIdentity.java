/*
 * Immutable triple of a network name, priority and weight.
 */
package com.v3d.equalcore;

public class NetworkIdentity {

    public final String name;
    public final int priority;
    public final int weight;

    public NetworkIdentity(String name, int priority, int weight) {
        this.name = name;
        this.priority = priority;
        this.weight = weight;
    }

    public int getPriority() {
        return priority;
    }

    public String getName() {
        return name;
    }

    public int getWeight() {
        return weight;
    }

    public boolean matches(NetworkIdentity obj) {

        // All three fields must be equal. Both the name and obj must be non-null, or this throws
        // NullPointerException.
        return name.equals(obj.getName()) &&
                priority == obj.getPriority() &&
                weight == obj.getWeight();
    }
}
