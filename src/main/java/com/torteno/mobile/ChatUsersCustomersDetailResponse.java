/*
 * Declares a class with no fields or methods of its own.
 */
package com.torteno.mobile;

public class ChatUsersCustomersDetailResponse {
}
