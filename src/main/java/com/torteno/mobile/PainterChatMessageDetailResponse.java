/*
 * Declares an empty class with no fields or methods.
 */
package com.torteno.mobile;

public class PainterChatMessageDetailResponse {
}
