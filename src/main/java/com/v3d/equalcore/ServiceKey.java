/*
 * Holds an immutable service name, id and enabled flag. It accepts another key only when all three
 * match.
 */
package com.v3d.equalcore;

public class ServiceKey implements Acceptor {

    public final String name;
    public final boolean enabled;
    public final int id;


    public ServiceKey(String name, boolean enabled,int id) {
        this.name = name;
        this.enabled = enabled;
        this.id = id;
    }

    public String getName(){
        return name;
    }
    public int getId(){
        return id;
    }
    public boolean isEnabled(){
        return enabled;
    }

    @Override
    public boolean accepts(Acceptor key) {

        // Compares all three fields. A key with the same name and id but a different enabled flag
        // is rejected, and a null name here throws NullPointerException.
        if ((key instanceof ServiceKey) &&
                (name.equals(((ServiceKey)key).name))
                && (id == ((ServiceKey)key).id)
                && (enabled == ((ServiceKey)key).enabled)){
            return true;
        }
        return false;
    }
}
