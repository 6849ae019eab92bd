/*
 * Declares an empty manager class with no fields or methods.
 */
package com.orange.managers;

public class UIManager {
}
