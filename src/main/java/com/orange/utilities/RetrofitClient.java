/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.orange.utilities;

public class RetrofitClient {
}
