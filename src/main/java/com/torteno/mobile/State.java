/*
 * Read-only state record that Gson fills from the keys id and state.
 */
package com.torteno.mobile;

public class State {
    private int id;
    private String state;

    public int getId() { return id; }
    public String getState() { return state; }
}
