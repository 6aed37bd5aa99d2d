/*
 * Declares an empty class that holds no fields or methods.
 */
package com.garriro.iceriver.mynew.bean;

public class DataBean {}
