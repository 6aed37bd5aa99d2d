/*
 * Holds one string, set once in the constructor and read through its public final field.
 */
package com.garriro.iceriver.mynew.IndexBar;

public class friend {

    public final String friend;

    public friend(String friend) {
        this.friend=friend;
    }

}
