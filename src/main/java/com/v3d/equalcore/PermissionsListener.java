package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.EQManagerInterface;

import com.v3d.equalcore.external.manager.ticket.EQPermissionsGroup;

/**
 * Permission listener interface.
 *
 * To be implemented if you need to be aware of asynchronous (un-)grant of core permissions.
 *
 * @see EQPermissionsGroup
 */
public interface PermissionsListener extends EQPermissionsGroup, EQManagerInterface {

  /**
   * Method is called when the grant status of core permissions has been changed.
   */
  void onPermissionsChanged();

}
