package com.v3d.equalcore;

/**
 * Marks a manager that runs a component of its own beside the kernel (such as the Anite client's
 * local server).
 */
public interface ManagedComponent {
}
