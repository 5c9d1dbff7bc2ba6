package com.torteno.mobile;

/**
 * One complaint thread in the admin's list: the same user row as SpecialRequestUsersItemModel,
 * keyed by ComplainKeyId.
 */
public class ComplaintUsersItemModel extends SpecialRequestUsersItemModel {
    public String ComplainKeyId;
}
