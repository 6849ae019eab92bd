package com.v3d.equalcore;

/**
 * A trigger only accepts instances of the same type if :
 * <ul>
 * <li>they have the same name
 * <li>they have the same priority
 * <li>their @link #enabled flag are the same
 * @see Acceptor
 */
public class UsageDurationTrigger implements Acceptor
{
    /**
     * A string identifying the trigger
     */
    public final String name;
    /**
     * The enabled flag of the trigger
     */
    public final boolean enabled;
    /**
     * The priority of the trigger
     */
    public final int priority;


    /**
     * @param name the trigger name
     * @param enabled the enabled flag
     * @param priority the trigger priority
     */
    public UsageDurationTrigger(String name, boolean enabled, int priority)
    {
        this.name = name;
        this.enabled = enabled;
        this.priority = priority;
    }


    /**
     * @return the name of the trigger
     */
    public String getName()
    {
        return name;
    }


    /**
     * @return the trigger priority
     */
    public int getPriority()
    {
        return priority;
    }


    /**
     * @return the enabled flag of the trigger
     */
    public boolean isEnabled()
    {
        return enabled;
    }


    /**
     *
     * @param another an instance of generic acceptor to compare with
     * @return true if other and this trigger have the same name, priority and enabled flag
     */
    @Override
    public boolean accepts(Acceptor another)
    {
        // Returns false for any other Acceptor type, including null.
        if (another instanceof UsageDurationTrigger)
        {
            UsageDurationTrigger collectTimeTrigger = (UsageDurationTrigger) another;

            // Throws NullPointerException if this trigger's name is null.
            return name.equals(collectTimeTrigger.name) &&
                priority == collectTimeTrigger.priority &&
                enabled == collectTimeTrigger.enabled;
        }
        else
        {
            return false;
        }
    }
}
