/*
 * Empty class with no fields or methods; its instances carry no state.
 */
package com.torteno.mobile;

public class CustomerPainterListItemAdapter {}
