/*
 * Class with no fields or methods, so an instance carries no data.
 */
package com.torteno.mobile;

public class CustomerChatMessageDetailResponse {
}
