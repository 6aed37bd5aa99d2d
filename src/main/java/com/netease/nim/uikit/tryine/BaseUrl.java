/*
 * Holds one base address string, the same value as Constants.BASE.
 */
package com.netease.nim.uikit.tryine;

public class BaseUrl {
    public static final String BASE = "https://app.clinic.example/index.php?";
}
