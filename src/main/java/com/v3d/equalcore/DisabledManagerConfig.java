package com.v3d.equalcore;

/**
 * This class is used to guarantee that a manager with explicitly-disabled configuration should match with any other configuration.
 */
public class DisabledManagerConfig implements Matchable
{
    @Override
    public boolean isValid()
    {
        return false;
    }

    @Override
    public boolean matches(Matchable other)
    {
        return true;
    }
}
