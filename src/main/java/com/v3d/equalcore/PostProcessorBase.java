/*
 * Declares an empty abstract base type for post-processors, with no members.
 */
package com.v3d.equalcore;

public abstract class PostProcessorBase {
}
