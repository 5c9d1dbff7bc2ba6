package com.torteno.mobile;

/**
 * The same {success, unreadchats, message} reply as PainterCustomerUnreadChatModel.
 */
public class PainterUnreadChatModel extends PainterCustomerUnreadChatModel {
}
