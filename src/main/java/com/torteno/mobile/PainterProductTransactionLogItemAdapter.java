/*
 * Declares a public class in this package that has no members.
 */
package com.torteno.mobile;

public class PainterProductTransactionLogItemAdapter {
}
