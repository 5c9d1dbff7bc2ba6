package com.torteno.mobile;

/**
 * Has no fields or methods, so it carries no behavior.
 */
public class ProgreesRequestBody2 {
}
