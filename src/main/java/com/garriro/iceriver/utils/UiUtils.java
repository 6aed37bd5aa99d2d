/*
 * Declares an empty utility class with no fields or methods.
 */
package com.garriro.iceriver.utils;

public class UiUtils {
}
