/*
 * Empty interface that declares no endpoints or methods.
 */
package com.torteno.mobile;

public interface PainterChatCustomerPageApiInterface{
}
