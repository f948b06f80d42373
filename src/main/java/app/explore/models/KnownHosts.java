/*
 * Holds a fixed array of four host names for other code to read.
 */
package app.explore.models;

public final class KnownHosts {

    public final static String[] hosts = new String[]{
            "login.gym.example",
            "electrolyte.gym.example",
            "my.gym.example",
            "app.gym.example"
    };

}
