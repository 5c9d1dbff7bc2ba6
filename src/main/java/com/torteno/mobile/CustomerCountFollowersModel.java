package com.torteno.mobile;

/**
 * A {success, message} reply plus the number of painters followed.
 */
public class CustomerCountFollowersModel extends CustomerForgotPasswordResponseModel {
    private int followers;

    public int getFollowers() {
        return followers;
    }
}
