/*
 * Empty class with no fields or methods; it holds no data.
 */
package com.torteno.mobile;

public class CustomerPainterListItemModel {}
