/*
 * Extends EQManagerInterface without declaring any members of its own.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.EQManagerInterface;

public interface ManagerContract extends EQManagerInterface
{
}
