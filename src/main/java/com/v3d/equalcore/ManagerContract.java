package com.v3d.equalcore;

/**
 * Marker type for managers, with no extra members.
 */
public interface ManagerContract extends Manager
{
}
